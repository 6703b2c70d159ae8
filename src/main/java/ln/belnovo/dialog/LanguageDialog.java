/*
 * Shows a language picker with flag icons and OK, Apply and Cancel buttons, and switches the
 * shared data-format context to the chosen language. `display` resets the chooser to the language
 * currently held in the context property before showing, or just raises the window if it is
 * already open. Apply writes the selection into the property and notifies the consumer. OK does
 * the same and then hides the dialog. Cancel and closing the window hide it without applying
 * anything.
 */
package ln.belnovo.dialog;

import com.lucanet.binding.collection.list.I_ObservableList;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_binding.object.SimpleObject;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.locale.DataFormatContext;
import ln.base_data.locale.DefaultDataFormatContext;
import ln.base_data.locale.LanguageTag;
import ln.base_data.locale.UILanguages;
import ln.base_data.locale.format.Format;
import ln.base_data.other.Image;
import ln.base_data.other.Symbol;
import ln.ui_data.geom.Padding;
import ln.ui_layout.VerticalPaneLayout;
import ln.ui_node.UIImageView;
import ln.ui_node.UILayoutUtil;
import ln.ui_node.UINode;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.access.GraphicAccess;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import ln.ui_node.control.chooser.item.DefaultUIChooserModel;
import ln.ui_node.control.chooser.item.UIItemChooser;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.styling.elementstylesheets.HorizontalPaneStyleSheetBuilder;
import ln.ui_node.styling.elementstylesheets.VerticalPaneStyleSheetBuilder;
import ln.ui_node.window.UIWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Set Language Dialog.
 */
final class LanguageDialog extends AbstractConfigDialog<Void> {
    
    // === FIELDS ================================================================
    
    private static final double SCALE = 1.5;
    /**
     * Maps each supported tag to its flag symbol; tags missing from this map are still listed but
     * get no image.
     */
    private final Map<LanguageTag, Symbol> flagIcons = new HashMap<>();
    /**
     * Shared context: it is read to preselect the current language and to carry over the date
     * format, and it is replaced by `setLanguage`.
     */
    private final NotNullProperty<DataFormatContext> contextProperty;
    /**
     * Called on every Apply or OK, even when the chosen language equals the current one and the
     * context is left unchanged.
     */
    private final Consumer<LanguageTag> onLanguageChanged;
    
    /**
     * Root node handed out by `getContent`; it holds the language row above the button row.
     */
    private final UIVerticalPane contentPane;
    private final UIItemChooser<LanguageTag> languageChooser;
    
    
    // === CONSTRUCTORS ==========================================================
    
    /**
     * Creates a new Dialog for setting the current {@link LanguageTag}.
     * @param parent The parent window (or {@code null} for no parent)
     * @param contextProperty The current global {@link DataFormatContext} Property
     * @param onLanguageChanged The {@link Consumer} to notify if the {@link LanguageTag} changed
     */
    LanguageDialog(final @Nullable UIWindow parent,
            final @NotNull NotNullProperty<DataFormatContext> contextProperty,
            final @NotNull Consumer<LanguageTag> onLanguageChanged) {
        
        super(parent, UIText.DE("Sprache ändern"));
        this.onLanguageChanged = onLanguageChanged;
        this.contextProperty = contextProperty;
        // Fills the flag map before the chooser whose image lookup reads it is created.
        initFlags();
        
        contentPane = UIVerticalPane.create();
        languageChooser = createLanguageChooser();
        // `buildUI` uses both `contentPane` and `languageChooser`, so it has to run after both are
        // assigned.
        buildUI();
        
    }
    
    
    // === PUBLIC ================================================================
    
    @Override
    public @NotNull UINode getContent() {
        return contentPane;
    }
    
    @Override
    public @Nullable Void display() {
        // An already visible dialog is only brought forward, so a selection the user has not yet
        // applied is kept.
        if (getDialog().isShowing()) {
            getDialog().toFront();
        } else {
            // On each fresh showing the chooser is reset to the context's language, dropping any
            // earlier pick that was never applied.
            languageChooser.propChosenValue().set(contextProperty.get().getLanguage());
            super.display();
        }
        return null;
    }
    
    
    // === HELPER ================================================================
    
    @Override
    public BooleanSupplier onClose() {
        // Closing the window behaves like Cancel: the dialog hides and the supplier reports false.
        return () -> {
            cancelAndClose();
            return false;
        };
    }
    
    private void initFlags() {
        flagIcons.put(LanguageTag.de_DE, Symbol.LANGUAGE_DE);
        flagIcons.put(LanguageTag.en_US, Symbol.LANGUAGE_EN);
        flagIcons.put(LanguageTag.fr_FR, Symbol.LANGUAGE_FR);
        flagIcons.put(LanguageTag.nl_NL, Symbol.LANGUAGE_NL);
        flagIcons.put(LanguageTag.zh_CN, Symbol.LANGUAGE_ZH);
        flagIcons.put(LanguageTag.ru_RU, Symbol.LANGUAGE_RU);
        flagIcons.put(LanguageTag.es_ES, Symbol.LANGUAGE_ES);
        flagIcons.put(LanguageTag.it_IT, Symbol.LANGUAGE_IT);
        flagIcons.put(LanguageTag.pl_PL, Symbol.LANGUAGE_PL);
    }
    
    private void buildUI() {
        final UIVerticalPane langPane = UIVerticalPane.create();
        final UILabel langLabel = UILabel.create(UIText.DE("Sprache:"));
        final UIHorizontalPane ctrlButtons = createControlButtons();
        
        // layout
        langPane.addTag(TagIdentifiers.TAG_INNER);
        langPane.propElementStyleSheet().set(new VerticalPaneStyleSheetBuilder().padding(Padding.EIGHT).create());
        contentPane.propSubStyleSheet().set(new VerticalPaneStyleSheetBuilder().padding(Padding.TEN).create());
        contentPane.setPrefWidth(300);
        VerticalPaneLayout.setVGrow(langPane.getLayoutPropertiesStore(), true);
        langPane.add(UILayoutUtil.asInnerRow(langLabel, languageChooser));
        
        // compose the content
        contentPane.addAll(langPane, ctrlButtons);
    }
    
    private @NotNull UIItemChooser<LanguageTag> createLanguageChooser() {
        // Takes every language from `UILanguages` except the NIL tag, which is passed to the
        // chooser model separately below.
        final I_ObservableList<LanguageTag> items = I_ObservableList.ofAll(UILanguages
                .getAllLanguages()
                .filter(l -> !l.isNIL()));
        
        final GraphicAccess<LanguageTag> imageAccess = tag -> {
            final Symbol flag = flagIcons.get(tag);
            // A tag with no flag entry yields a holder with a null image view instead of failing.
            final UIImageView imageView = flag == null ? null : UIImageView.create(Image.valueOf(flag));
            return new SimpleObject<>(imageView);
        };
        // The chooser shows each tag by its own name string.
        final UINameAccess<LanguageTag> textAccess = tag -> new SimpleNotNull<>(UIName.GLOBAL(tag.getName().stringValue()));
        
        return UIItemChooser.create(new DefaultUIChooserModel<>(
                items,
                LanguageTag.NIL,
                imageAccess,
                textAccess,
                UITextAccess.withoutComment()
        ));
    }
    
    /**
     * OK applies first and then hides, so the context and consumer are updated before the dialog
     * goes away.
     */
    private void confirmAndClose() {
        applySelection();
        hide();
    }
    
    /**
     * Shared by Apply, which leaves the dialog open, and by OK.
     */
    private void applySelection() {
        final LanguageTag selectedLang = languageChooser.propChosenValue().get();
        // This check only runs when assertions are enabled; otherwise a null would reach
        // `setLanguage`.
        assert selectedLang != null :
                "Language must be set";
        setLanguage(selectedLang);
        onLanguageChanged.accept(selectedLang);
    }
    
    private void cancelAndClose() {
        hide();
    }
    
    private void setLanguage(final @NotNull LanguageTag newLanguage) {
        // A new context is built only when the language actually changes. For example, with the
        // current context on de_DE and en_US chosen, the new context gets en_US, the en_US
        // dictionary and the old date format. Choosing de_DE again leaves the property untouched.
        if (!newLanguage.equals(contextProperty.get().getLanguage())) {
            final Format dateFormat = contextProperty.get().getDateFormat();
            final DataFormatContext context = DefaultDataFormatContext.of(
                    newLanguage,
                    DefaultDataFormatContext.loadDictionary(newLanguage),
                    dateFormat);
            contextProperty.set(context);
        }
    }
    
    private @NotNull UIHorizontalPane createControlButtons() {
        final UIButton okButton = UIButton.create(UIText.DE("OK"), (event) -> confirmAndClose());
        okButton.addTag(TagIdentifiers.TAG_PRIMARY);
        final UIButton applyButton = UIButton.create(UIText.DE("Übernehmen"), (event) -> applySelection());
        final UIButton cancelButton = UIButton.create(UIText.DE("Abbrechen"), (event) -> cancelAndClose());
        
        // The buttons are placed in the order Apply, Cancel, OK and aligned to the right. OK
        // carries the primary tag.
        final UIHorizontalPane buttonPane = UILayoutUtil.asInnerRow(applyButton, cancelButton, okButton);
        buttonPane.propSubStyleSheet().set(HorizontalPaneStyleSheetBuilder.HORIZONTAL_PANE_RIGHT);
        
        return buttonPane;
    }
    
}
