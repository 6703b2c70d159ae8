/*
 * Provides a chooser control that holds one chosen value in an object property, which starts at
 * null, and builds a filter-box surface for it from the node factory using its item model. The
 * model must be supplied before use, either through the constructor or one call to setModel;
 * checkVisualState throws while it is missing. Each created surface is registered with attach and
 * detach callbacks. Attaching binds the surface's arrow-button visibility to this control's flag
 * and links the surface's chosen value with this control's; detaching undoes both, along with the
 * base class's enable listener.
 */
package ln.belnovo.control.chooser.itemchooser;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.chooser.item.UIFilteredItemChooser;
import ln.belnovo.control.chooser.ChooserBase;
import ln.belnovo.util.VisualToUINodeFacade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FilteredItemChooser<T> extends ChooserBase<T, ObjectProperty<T>> {

    /**
     * Starts true; an attached surface's arrow-button property is bound to this flag, so changes
     * flow from here to the surface.
     */
    private final W_ObservableBoolean arrowButtonVisibility = W_ObservableBoolean.of(true);

    /**
     * Stays null until given by the constructor or setModel.
     */
    @Nullable
    private ItemChooserModel<T> model = null;

    /**
     * Constructs with the given identifier.<p>
     * The ObservableValue-left ObjectProperty is set to {@code null}.<p>
     *
     * @param identifier the identifier
     */
    public FilteredItemChooser(final @NotNull Identifier identifier) {
        super(identifier, new SimpleObjectProperty<>(null));
    }

    /**
     * Constructs with the given identifier and model.<p>
     * The ObservableValue-left ObjectProperty is set to {@code null}.<p>
     *
     * @param identifier the identifier
     * @param model the item chooser model
     */
    public FilteredItemChooser(
            final @NotNull Identifier identifier,
            final @NotNull ItemChooserModel<T> model
    ) {
        super(identifier, new SimpleObjectProperty<>(null));
        this.model = model;
    }

    public void setModel(@NotNull ItemChooserModel<T> model) {
        // The single-assignment rule is checked only when assertions are enabled; otherwise a
        // second call replaces the model.
        assert (this.model == null):
                this.getClass().getSimpleName()+": can only be set once!";

        this.model = model;
    }

    @NotNull
    @Override
    public Symbol getSymbol() {
        return Symbol.FILTER_16;
    }

    @Override
    protected void checkVisualState() {
        if (this.model==null)
            throw new IllegalStateException(this.getClass().getSimpleName()+": model must not be nulL!");
    }

    @Override
    @NotNull
    protected UINode doCreateUINode() {

        // The model is converted to the UI layer's form at the moment the node is created, so it
        // must already be set here.
        UIFilteredItemChooser uiChooser = UINodeService.get().getNodeFactory()
                .newFilterBox(this, VisualToUINodeFacade.convertToItemChooserModel(this.model));

        // The same listener instance goes to both callbacks, so detaching removes exactly the
        // listener that attaching added.
        ValueChangeListener<Bool> changeListener = this.createEnableListener(uiChooser);

        return this.register(
                uiChooser,
                iCs -> this.attachSurfaceBindings(iCs, changeListener),
                iCs -> this.detachSurfaceBindings(iCs, changeListener)
        );
    }

    @NotNull
    public W_ObservableBoolean propArrowButtonVisibility() {
        return this.arrowButtonVisibility;
    }

    private void attachSurfaceBindings(
            @NotNull UIFilteredItemChooser surface,
            @NotNull ValueChangeListener<Bool> changeListener
    ) {
        super.attachToSurface(surface, changeListener);

        // Arrow Button visibility
        surface.propArrowButtonVisibility().bindTo(this.arrowButtonVisibility);

        // The actual value bond
        surface.propChosenValue().synchronizeWith(this.propChosenValue());
    }

    private void detachSurfaceBindings(
            @NotNull UIFilteredItemChooser surface,
            @NotNull ValueChangeListener<Bool> changeListener
    ) {
        // Detach follows the same order as attach: base listener first, then the arrow-button
        // binding, then the chosen-value link.
        super.detachFromSurface(surface, changeListener);

        // Arrow Button visibility
        surface.propArrowButtonVisibility().unbind();

        // The actual value bond
        surface.propChosenValue().unsynchronize();
    }

}
