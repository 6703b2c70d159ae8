package ln.belnovo.wizard;

import com.lucanet.base.collection.list.RList;
import com.lucanet.base.collection.map.RMap;
import com.lucanet.base.collection.map.WMap;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.I_ObservableBoolean;
import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.function.NullSafeFunction;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_data.Alignment;
import ln.ui_data.geom.Padding;
import ln.ui_data.keyboard.KeyCode;
import ln.ui_data.keyboard.KeyModifiers;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_layout.HorizontalPaneLayout;
import ln.ui_layout.VerticalPaneLayout;
import ln.ui_node.UINode;
import ln.ui_node.UINodeFactory;
import ln.ui_node.UINodeService;
import ln.ui_node.UIRegion;
import ln.ui_node.UIScrollPane;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UIHyperlink;
import ln.ui_node.control.UILabel;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.pane.UIStackPane;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.styling.elementstylesheets.StackPaneStyleSheetBuilder;
import ln.belnovo.MaxSizePolicy;
import ln.belnovo.MinSizePolicy;
import ln.belnovo.control.Control;

import org.jetbrains.annotations.NotNull;

/**
 * A multi step wizard component that holds all its content.
 * <p>
 * The wizard allows for a linear workflow, where users make choices in several steps. It provides a navigation to
 * go back to an earlier step and redo selections.
 * <p>
 * Each step shows the corresponding selection and validates the users choice.
 * <p>
 * A wizard is composed of several {@link Spell}s, each of them is a step in the workflow and each Spell collects the
 * choices of the user.
 * <p>
 * The wizard itself consists of
 * <ul>
 * <li>a sequential navigation component (breadcrumb)</li>
 * <li>a content panel</li>
 * <li>a button bar for navigation</li>
 * </ul>
 * There is a single button to go backwards and forwards in the workflow for every {@link Spell}. Every spell may
 * change the caption of these buttons. The Spell also controls whether the forward button to advance to the next step
 * is enabled.
 * <p>
 * The content may be configured in the constructor. The config is an object that is passed on to every spell. After
 * the last spell is committed to {@link #advance()} successfully, the wizard calls the {@link #configConsumer}, which
 * consumes the config that has been configured by the user. After that, it resets the
 * config to an empty / default state again by calling the {@link #configSupplier}.
 * <p>
 * (!) The {@link #configConsumer} is <b>not invoked when the wizard gets aborted</b>.
 */
public class Wizard<T extends Config> extends Control {
    private static final ActionIdentifier forwardAction;

    private static final int PADDING = 20;
    private static final double MIN_BUTTON_WIDTH = 165;

    private final RList<Spell<T>> spells;
    private final ObjectProperty<Spell<T>> currentSpell = new SimpleObjectProperty<>(null);
    private final ObjectProperty<T> currentConfig = new SimpleObjectProperty<>(null);

    private final Supplier<T> configSupplier;
    private final Consumer<T> configConsumer;
    private R_ObservableBoolean canProceed;

    static {
        forwardAction = new ActionIdentifier(Identifier.valueOf("WizardForward"), UIText.DE("Weiter"));
        UINodeService.get().getActionManager()
                .registerShortCut(forwardAction.getIdentifier(), KeyStroke.valueOf(KeyCode.ENTER, KeyModifiers.CONTROL));
    }

    /**
     * Constructs a wizard whose {@link #configConsumer} does nothing.
     *
     * @param identifier     ID of the wizard.
     * @param spells         the ordered list of spells that the user can navigate through. Must not be empty.
     * @param configSupplier a creator of a new configuration object.
     */
    public Wizard(@NotNull Identifier identifier, @NotNull RList<Spell<T>> spells, @NotNull Supplier<T> configSupplier) {
        this(identifier, spells, configSupplier, config -> {});
    }

    /**
     * Constructs a wizard
     *
     * @param identifier     ID of the wizard.
     * @param spells         the ordered list of spells that the user can navigate through. Must not be empty.
     * @param configSupplier a creator of a new configuration object. Called when the UI node is created and no config
     *                       exists yet, and again after the wizard has been finished.
     * @param configConsumer a consumer that consumes the filled configuration object. Called in {@link #advance()} after
     *                       the last spell got committed.
     */
    public Wizard(@NotNull Identifier identifier, @NotNull RList<Spell<T>> spells, @NotNull Supplier<T> configSupplier, @NotNull Consumer<T> configConsumer) {
        super(identifier);

        assert !spells.isEmpty() : "Wizard must have at least one Spell.";

        currentSpell.set(spells.first());
        this.spells = spells;
        this.configSupplier = configSupplier;
        this.configConsumer = configConsumer;

        setMaxHeightPolicy(MaxSizePolicy.UNLIMITED);
        setMaxWidthPolicy(MaxSizePolicy.UNLIMITED);
        setMinWidthPolicy(MinSizePolicy.AS_PREFERRED_SIZE);
    }

    @NotNull
    ObjectProperty<T> getConfigProperty() {
        return currentConfig;
    }

    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.WIZARD;
    }

    @Override
    protected @NotNull UINode doCreateUINode() {
        var factory = UINodeService.get().getNodeFactory();

        //<editor-fold desc = "create nodes">
        UIHorizontalPane breadCrumb = factory.newHorizontalPane(this);
        breadCrumb.setElementType(StyleIdentifiers.ELEMENT_TYPE_WIZARD_BREADCRUMB);
        var hyperlinkMap = createBreadcrumbs(breadCrumb);

        // the inner content pane of the currentSpell
        UIStackPane contentWrapper = factory.newStackPane(this);
        contentWrapper.setElementType(StyleIdentifiers.ELEMENT_TYPE_WIZARD_CONTENT_PANE);
        contentWrapper.setIdentifier(Identifier.valueOf("WizardContent"));
        contentWrapper.propSubStyleSheet().set(new StackPaneStyleSheetBuilder().alignment(Alignment.CENTER_CENTER).padding(Padding.valueOf(PADDING)).create());
        contentWrapper.propMaxHeight().set(Double.MAX_VALUE);

        // scroll pane for the inner content pane
        UIScrollPane scrollPane = UIScrollPane.create(contentWrapper);
        scrollPane.setIdentifier(Identifier.valueOf("WizardContentScrollPane"));

        UIButton back = factory.newButton(this);
        UIButton forward = factory.newButton(this);
        UIStackPane separator = factory.newStackPane(this);

        forward.addTags(TagIdentifiers.TAG_PRIMARY);
        separator.addTag(TagIdentifiers.TAG_INNER);

        setButtonMinWidths(forward, back);
        HorizontalPaneLayout.setHGrow(separator.getLayoutPropertiesStore(), true);

        UIHorizontalPane buttonPane = factory.newHorizontalPane(this);
        buttonPane.addAll(back, separator, forward);
        buttonPane.setElementType(StyleIdentifiers.ELEMENT_TYPE_WIZARD_BUTTON_PANE);
        buttonPane.addTag(TagIdentifiers.TAG_INNER);

        // root
        UIVerticalPane verticalPane = UINodeService.get().getNodeFactory().newVerticalPane(this);
        verticalPane.setIdentifier(Identifier.valueOf("WizardRoot"));
        verticalPane.propMaxHeight().set(Double.MAX_VALUE);
        verticalPane.addAll(breadCrumb, scrollPane, buttonPane);
        verticalPane.setElementType(StyleIdentifiers.ELEMENT_TYPE_WIZARD);

        VerticalPaneLayout.setVGrow(scrollPane.getLayoutPropertiesStore(), true);

        //</editor-fold>

        /*
         * listener to change the currentSpell:
         * show the new spell in the contentWrapper
         * and update the breadcrumb when changing the current spell
         */
        ValueChangeListener<Spell<T>> spellListener = (observable, oldSpell, newSpell) -> {
            if (newSpell != null) {
                showSpell(contentWrapper, back, forward, newSpell, hyperlinkMap);
            }
        };

        ValueChangeListener<Bool> enableListener = createEnableListener(verticalPane);

        UINodeService.get().getActionManager().addExecutableActionsTo(verticalPane, new ForwardAction());
        if (currentConfig.get() == null) {
            currentConfig.set(configSupplier.get());
        }
        Spell<T> spell = currentSpell.get();
        assert spell != null : "there is no current spell to show";
        showSpell(contentWrapper, back, forward, spell, hyperlinkMap);

        return register(verticalPane,
                attachedNode -> attachListeners(verticalPane, enableListener, spellListener),
                detachedNode -> detachListeners(verticalPane, enableListener, spellListener));
    }

    private void attachListeners(@NotNull UIRegion uiRegion, @NotNull ValueChangeListener<Bool> enableListener, @NotNull ValueChangeListener<Spell<T>> spellListener) {
        super.attachToSurface(uiRegion, enableListener);
        currentSpell.addChangeListener(spellListener);
    }

    private void detachListeners(@NotNull UIRegion uiRegion, @NotNull ValueChangeListener<Bool> enableListener, @NotNull ValueChangeListener<Spell<T>> spellListener) {
        super.detachFromSurface(uiRegion, enableListener);
        currentSpell.removeChangeListener(spellListener);
    }

    /**
     * Creates the breadcrumbs and adds {@link UIHyperlink}s to them. Every UIHyperlink is mapped to the
     * corresponding Spell in the hyperlinkMap.
     * <p>
     * returns a map containing the {@link Spell}, that is
     * associated with the {@link UIHyperlink} at the position in the {@link UIHorizontalPane}.
     *
     * @return the {@link RMap} containing the {@link Spell} to {@link UIHyperlink}-mapping.
     */
    private RMap<Spell<T>, UIHyperlink> createBreadcrumbs(UIHorizontalPane pane) {
        WMap<Spell<T>, UIHyperlink> hyperlinkMap = WMap.of();
        UINodeFactory factory = UINodeService.get().getNodeFactory();

        for (Spell<T> spell : spells) {
            UIHyperlink hyperlink = factory.newHyperlink(this);
            hyperlink.getStyleOrganizer().setElementType(StyleIdentifiers.ELEMENT_TYPE_WIZARD_HYPERLINK);
            hyperlink.propOnAction().set(actionEvent -> {
                if (!isCurrent(spell)) {
                    goTo(spell);
                }
            });
            hyperlink.propText().set(spell.getTitle());
            hyperlink.propFocusTraversable().set(false);

            if (isLast(spell)) {
                pane.add(hyperlink);
            } else {
                UILabel separator = factory.newLabel(this);
                separator.propText().set(UIText.GLOBAL(" > "));
                pane.addAll(hyperlink, separator);
            }
            hyperlinkMap.inject(spell, hyperlink);
        }
        updateBreadcrumbs(hyperlinkMap);
        return hyperlinkMap;
    }


    private void showSpell(@NotNull UIStackPane contentStack, @NotNull UIButton backButton, @NotNull UIButton forwardButton, @NotNull Spell<T> spell, @NotNull RMap<Spell<T>, UIHyperlink> hyperlinkMap) {
        bindNavButtons(backButton, forwardButton, spell);

        contentStack.propContainerChildren().clear();
        contentStack.add(spell.getContent().createUINode());

        if (isLast(Objects.requireNonNull(currentSpell.get()))) {
            if (forwardButton.isEnabledState().isFalse()) {
                focusWhenEnabled(forwardButton);
            } else {
                forwardButton.requestFocus();
            }
        }

        updateBreadcrumbs(hyperlinkMap);
    }

    private void focusWhenEnabled(@NotNull UIButton forwards) {
        // focuses the forward button as soon as it gets enabled, then stops listening
        var focusChangeListener = new ValueChangeListener<Bool>() {

            @Override
            public void changed(ObservableValue<Bool> observable, Bool oldValue, Bool newValue) {
                if (newValue.isTrue()) {
                    forwards.requestFocus();
                    observable.removeChangeListener(this);
                }
            }
        };
        forwards.propEnableFlag().addChangeListener(focusChangeListener);
    }

    private void updateBreadcrumbs(RMap<Spell<T>, UIHyperlink> hyperlinkMap) {
        spells.forEach(spell -> {
            hyperlinkMap.get(spell).removeTags(TagIdentifiers.TAG_ENABLE, TagIdentifiers.TAG_ACTIVE);
            hyperlinkMap.get(spell).propEnableFlag().set(false);

            if (isBeforeCurrent(spell) && spell.isSkipped().isFalse()) {
                hyperlinkMap.get(spell).addTag(TagIdentifiers.TAG_ENABLE);
                hyperlinkMap.get(spell).propEnableFlag().set(true);
            }
            if (isCurrent(spell)) {
                hyperlinkMap.get(spell).addTags(TagIdentifiers.TAG_ENABLE, TagIdentifiers.TAG_ACTIVE);
                hyperlinkMap.get(spell).propEnableFlag().set(true);
            }
        });
    }

    private void bindNavButtons(@NotNull UIButton backButton, @NotNull UIButton forwardButton, @NotNull Spell<T> spell) {
        backButton.propText().releaseIfBoundOrSynchronized();
        backButton.propVisible().releaseIfBoundOrSynchronized();
        forwardButton.propText().releaseIfBoundOrSynchronized();
        forwardButton.propVisible().releaseIfBoundOrSynchronized();
        forwardButton.propEnableFlag().releaseIfBoundOrSynchronized();

        backButton.propOnAction().set(actionEvent -> back());
        backButton.propText().bindTo(spell.getBackwardsText().boxedNotNull(textOrNilMapper()));
        backButton.propVisible().bindTo(spell.getBackwardsText().isEqualTo(UIText.NIL).not().and(I_ObservableBoolean.of(spells.indexOf(spell) > 0)));
        canProceed = spell.enter(this);

        forwardButton.propOnAction().set(actionEvent -> advance());
        forwardButton.propText().bindTo(spell.getForwardText().boxedNotNull(textOrNilMapper()));
        forwardButton.propVisible().bindTo(spell.getForwardText().isEqualTo(UIText.NIL).not());
        forwardButton.propEnableFlag().bindTo(canProceed);
    }

    @NotNull
    private NullSafeFunction<UIText, Data> textOrNilMapper() {
        return text -> text == null ? UIText.NIL : text;
    }

    private void setButtonMinWidths(@NotNull UIButton... buttons) {
        for (UIButton button : buttons) {
            button.propMinWidth().set(MIN_BUTTON_WIDTH);
        }
    }


    /**
     * Dismisses current Spell and goes back to the previous one.
     * {@link Spell#abort()} gets invoked on the current Spell.
     */
    public void back() {
        Spell<T> spell = currentSpell.get();
        assert spell != null;
        var currentIndex = spells.indexOf(spell);
        if (currentIndex == 0) {
            throw new IllegalStateException("back is not allowed for the first item");
        }
        spell.abort();

        // if a spell is skipped, then it’s skipped regardless of the direction.
        var previousSpell = spells.get(currentIndex - 1);
        while (previousSpell.isSkipped().isTrue() && spells.indexOf(previousSpell) > 0) {
            previousSpell = spells.get(spells.indexOf(previousSpell) - 1);
        }
        currentSpell.set(previousSpell);
    }

    private void advance() {
        if (canProceed == null || canProceed.isFalse()) {
            return;
        }
        Spell<T> spell = currentSpell.get();
        assert spell != null;
        if (spell.commit()) {
            var nextIndex = spells.indexOf(spell) + 1;
            while (nextIndex < spells.size() && spells.get(nextIndex).isSkipped().isTrue()) {
                nextIndex++;
            }
            if (nextIndex == spells.size()) {
                // Wizard is finished
                /*
                 * config is consumed,
                 * as soon as the wizard is finished and the last spell is committed.
                 */
                configConsumer.accept(currentConfig.get());
                currentConfig.set(configSupplier.get());
                currentSpell.set(null);
                currentSpell.set(spells.first());
            } else {
                //Advance
                currentSpell.set(spells.get(nextIndex));
            }
        }
    }

    private void goTo(@NotNull Spell<T> newSpell) {
        var currentIndex = spells.indexOf(currentSpell.get());
        var index = spells.indexOf(newSpell);
        if (index > currentIndex) {
            throw new IllegalArgumentException("it is not allowed to jump forward with the goTo method");
        }
        while (spells.indexOf(currentSpell.get()) > index) {
            back();
        }
    }

    private boolean isCurrent(@NotNull Spell<T> spell) {
        return spell.equals(currentSpell.get());
    }

    private boolean isLast(@NotNull Spell<T> spell) {
        return spells.indexOf(spell) == spells.size() - 1;
    }

    private boolean isBeforeCurrent(@NotNull Spell<T> spell) {
        assert currentSpell.get() != null;
        var currentIndex = spells.indexOf(currentSpell.get());
        var index = spells.indexOf(spell);
        return index < currentIndex;
    }

    private final class ForwardAction extends AbstractAction {
        private ForwardAction() {
            super(forwardAction);
        }

        @Override
        protected void doExecute(@NotNull ActionContext actionContext) {
            advance();
        }
    }
}
