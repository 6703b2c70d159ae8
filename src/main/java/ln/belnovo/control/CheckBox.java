package ln.belnovo.control;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UICheckBox;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.command.CommandFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Bedienelement-Komponente Kontrollkästchen.
 */
public class CheckBox extends AbstractLabeled {
    /** Property Selected. */
    public static final Identifier PROPERTY_SELECTED = Identifier.valueOf("CheckBoxSelected");

    /**
     * Property-Selected.
     */
    private final NotNullProperty<Bool> selected;

    /**
     * Property-SelectedState.
     */
    private final NotNullProperty<Bool> selectedState;

    /**
     * Property-Mandatory.
     */
    private final W_ObservableBoolean mandatory;

    /** Flag zur Vermeidung einer Endlosschleife im internen Binding. */
    private boolean syncingFromA = false;

    /** Flag zur Vermeidung einer Endlosschleife im internen Binding. */
    private boolean syncingFromB = false;

    /**
     * Erzeugt eine neue Bedienelement-Komponente mit Checkbox-Symbol.
     *
     * @param elementId
     *            Die ID der Komponente.
     */
    public CheckBox(@NotNull final Identifier elementId) {
        this(elementId, Text.NIL, true);
    }

    /**
     * Erzeugt eine neue Bedienelement-Komponente mit Checkbox-Symbol.
     *
     * @param elementId
     *            Die ID der Komponente.
     * @param text
     *            Beschriftung der Checkbox
     */

    public CheckBox(@NotNull final Identifier elementId, @NotNull final Data text) {
        this(elementId, text, true);
    }

    /**
     * Erzeugt eine neue Bedienelement-Komponente mit Checkbox-Symbol.
     *
     * @param elementId
     *            Die ID der Komponente.
     * @param text
     *            Beschriftung der Checkbox
     * @param mandatory
     *            Gibt an, ob die Checkbox mandatory ist.
     */

    public CheckBox(@NotNull final Identifier elementId, @NotNull final Data text, final boolean mandatory) {
        super(elementId);

        this.mandatory = W_ObservableBoolean.of(mandatory);
        this.selectedState = new SimpleNotNullProperty<>(mandatory ? Bool.FALSE : Bool.NIL);
        this.selected = new SimpleNotNullProperty<>(mandatory ? Bool.FALSE : Bool.NIL);

        propText().set(text);

        if (text.isNIL()) {
            addTags(TagIdentifiers.TAG_NO_TEXT);
        }

        registerProperty(PROPERTY_SELECTED, this.selectedState);

        // Bidirektionale Bindung zwischen selectedState und selected.

        // Sperrmechanismus, um eine Endlosschleife zu vermeiden.
        this.selectedState.addChangeListener((observable, oldValue, newValue) -> {
            if (!this.syncingFromB) {
                this.syncingFromA = true;
                try {
                    this.selected.set(newValue);
                } finally {
                    this.syncingFromA = false;
                }
            }
        });

        this.selected.addChangeListener((observable, oldValue, newValue) -> {
            if (!this.syncingFromA) {
                this.syncingFromB = true;
                try {
                    this.selectedState.set(newValue);
                } finally {
                    this.syncingFromB = false;
                }
            }
        });
    }

    @NotNull
    @Override
    public Symbol getSymbol() {
        return Symbol.OK_16;
    }

    @SuppressWarnings("javadoc")
    @NotNull
    @Override
    public UINode doCreateUINode() {
        final UICheckBox uinode = UINodeService.get().getNodeFactory().newCheckBox(this);

        final ValueChangeListener<Bool> enableListener = createEnableListener(uinode);

        return register(uinode, node -> attachBox(node, enableListener), node -> detachBox(node, enableListener));
    }

    /**
     * Property-Selected.
     *
     * @return Property-Selected
     */
    @NotNull
    public NotNullProperty<Bool> propSelected() {
        return this.selected;
    }

    /**
     * Property-Mandatory.
     *
     * @return Property-Mandatory
     */
    @NotNull
    public W_ObservableBoolean propMandatory() {
        return this.mandatory;
    }

    /**
     * Fängt die obligatorischen Aufgaben ab, wenn das Overlay erzeugt wurde.
     * Verbindet das UI-Objekt mit Textbinding.
     *
     * @param oView
     *            Das UI-Objekt der Checkbox.
     * @param onEnable
     *            Change-Listener auf den Frei/Sperr-Zustand.
     */
    private void attachBox(@NotNull final UICheckBox oView, @NotNull final ValueChangeListener<Bool> onEnable) {
        install(oView);

        installStyling(oView);

        oView.propText().bindTo(propText());
        CommandFactory.synchronizeWithFocus(this, this.selectedState, oView, oView.propSelected());
        oView.propMandatory().bindTo(propMandatory());

        installEnableSupport(oView, onEnable);
    }

    /**
     * Fängt die obligatorischen Aufgaben ab, wenn das Overlay zerstört wird.
     * Löst die Bindungen des UI-Objekts.
     *
     * @param oView
     *            Das UI-Objekt der Checkbox.
     * @param onEnable
     *            Change-Listener auf den Frei/Sperr-Zustand.
     */
    private void detachBox(@NotNull final UICheckBox oView, @NotNull final ValueChangeListener<Bool> onEnable) {
        uninstall(oView);

        uninstallStyling(oView);

        oView.propText().unbind();
        CommandFactory.unsynchronizeWithFocus(this, this.selectedState, oView, oView.propSelected());
        oView.propMandatory().unbind();

        uninstallEnableSupport(oView, onEnable);
    }
}
