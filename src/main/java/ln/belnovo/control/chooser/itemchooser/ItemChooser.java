/*
 * Lets the user pick one value of type T from an ItemChooserModel, and keeps the pick in the
 * object property held by ChooserBase. The model is given once, either in the constructor or
 * through setModel. Both paths reset the chosen value to the model's default and bind valueSet to
 * "chosen value differs from default". checkVisualState refuses to build a UI node without a
 * model. doCreateUINode then converts the model for the node layer, creates a UIItemChooser proxy,
 * and registers callbacks that bind the prompt text and the chosen value while attached and undo
 * both on detach.
 */
package ln.belnovo.control.chooser.itemchooser;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.i18n.UIName;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.chooser.item.UIItemChooser;
import ln.belnovo.control.chooser.ChooserBase;
import ln.belnovo.util.VisualToUINodeFacade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An ItemChooser allows to chose one item from a list of objects.
 */
public class ItemChooser<T> extends ChooserBase<T, ObjectProperty<T>> {

    /**
     * Stays null until a model is given; doCreateUINode reads it, and checkVisualState rejects the
     * null case first.
     */
    private ItemChooserModel<T> model = null;

    /**
     * Shown on the proxy while it is attached; defaults to a German UIName and can be replaced
     * through propPromptText.
     */
    private final NotNullProperty<UIName> promptText = new SimpleNotNullProperty<>(UIName.DE("Bitte wählen"));

    /* true while the chosen value differs from the model's default value */
    private final W_ObservableBoolean valueSet = W_ObservableBoolean.of(false);

    public ItemChooser(@NotNull Identifier identifier) {
        super(identifier, new SimpleObjectProperty<>(null));
    }

    public ItemChooser(@NotNull Identifier identifier, @Nullable ItemChooserModel<T> model) {
        this(identifier);
        this.model = model;
        if (this.model != null) {
            propChosenValue().set(model.getDefaultValue());
            // The default is set before the binding, so valueSet starts false; e.g. with default
            // "A", choosing "B" makes it true and choosing "A" again makes it false.
            valueSet.bindTo(propChosenValue().isEqualTo(model.getDefaultValue()).not());
        }
    }

    /**
     * Stays false when no model was ever given, because valueSet is then never bound.
     */
    public R_ObservableBoolean hasValue() {
        return valueSet;
    }

    public void setModel(@NotNull ItemChooserModel<T> model) {
        // The once-only rule is checked only when assertions are enabled; the body repeats the
        // constructor's reset to the default and its binding.
        assert (this.model == null) : getClass().getSimpleName() + ": can only be set once!";

        this.model = model;
        propChosenValue().set(this.model.getDefaultValue());
        valueSet.bindTo(propChosenValue().isEqualTo(this.model.getDefaultValue()).not());
    }

    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.FIND_16;
    }

    @NotNull
    public NotNullProperty<UIName> propPromptText() {
        return promptText;
    }

    @Override
    protected void checkVisualState() {
        if (model == null) {
            throw new IllegalStateException(getClass().getSimpleName() + ": visualModel is nulL!");
        }
    }

    @Override
    protected @NotNull
    UINode doCreateUINode() {
        final ln.ui_node.control.chooser.item.ItemChooserModel<T> nodeModel = VisualToUINodeFacade.convertToItemChooserModel(model);
        final UIItemChooser<T> proxy = UINodeService.get().getNodeFactory().newItemChooser(this, nodeModel);
        final ValueChangeListener<Bool> enableListener = createEnableListener(proxy);
        return register(proxy,
                node -> attachChooser(proxy, enableListener),
                node -> detachChooser(proxy, enableListener));
    }

    private void attachChooser(@NotNull UIItemChooser<T> proxy,
                               @NotNull ValueChangeListener<Bool> enableListener) {
        attachToSurface(proxy, enableListener);
        proxy.propPromptText().bindTo(promptText);
        proxy.propChosenValue().synchronizeWith(propChosenValue());
    }

    private void detachChooser(@NotNull UIItemChooser<T> proxy,
                               @NotNull ValueChangeListener<Bool> enableListener) {
        detachFromSurface(proxy, enableListener);
        proxy.propPromptText().unbind();
        proxy.propChosenValue().unsynchronize();
    }
}
