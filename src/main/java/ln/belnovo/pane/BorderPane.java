/*
 * Implements a pane with five slots (top, left, bottom, right, center), each holding an optional
 * Visual plus an alignment for that slot. The slot properties are ParentProperty instances, so
 * placing a visual in a slot makes this pane its parent and clears the parent of the visual it
 * replaces. A listener installed by both constructors forwards every later change of the pane's
 * parent scene to whatever visuals the slots hold at that moment. doCreateUINode builds a
 * UIBorderPane and registers paired callbacks. Attach binds each node slot to a mapped view of the
 * matching visual slot, creating child UI nodes as needed, and binds the alignments. Detach undoes
 * each of those steps.
 */
package ln.belnovo.pane;

import java.util.Iterator;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_binding.object.ChangeAwareObjectProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.ObservableObject;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_layout.LayoutAlignment;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.pane.UIBorderPane;
import ln.belnovo.Visual;
import ln.belnovo.theater.Scene;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BorderPane extends BasePane {

    private final ObjectProperty<Visual> top = new ParentProperty(this);
    private final ObjectProperty<Visual> left = new ParentProperty(this);
    private final ObjectProperty<Visual> bottom = new ParentProperty(this);
    private final ObjectProperty<Visual> right = new ParentProperty(this);
    private final ObjectProperty<Visual> center = new ParentProperty(this);
    private final ObjectProperty<LayoutAlignment> topAlign = new SimpleObjectProperty<>(
            LayoutAlignment.TOP_LEFT
    );
    private final ObjectProperty<LayoutAlignment> leftAlign = new SimpleObjectProperty<>(
            LayoutAlignment.TOP_LEFT
    );
    private final ObjectProperty<LayoutAlignment> bottomAlign = new SimpleObjectProperty<>(
            LayoutAlignment.BOTTOM_LEFT
    );
    private final ObjectProperty<LayoutAlignment> rightAlign = new SimpleObjectProperty<>(
            LayoutAlignment.TOP_RIGHT
    );
    private final ObjectProperty<LayoutAlignment> centerAlign = new SimpleObjectProperty<>(
            LayoutAlignment.CENTER_CENTER
    );

    public BorderPane(@NotNull Identifier identifier) {
        super(identifier);

        initChangeListeners();
    }

    /**
     * The center is assigned before the scene listener exists, so this assignment sets its parent
     * but pushes no scene to it; only later scene changes of the pane reach it.
     */
    public BorderPane(@NotNull Identifier identifier, @NotNull Visual center) {
        super(identifier);

        this.center.set(center);

        initChangeListeners();
    }

    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.BORDER_PANE;
    }

    @Override
    protected @NotNull UINode doCreateUINode() {
        BorderPaneAlignBindings bindings = new BorderPaneAlignBindings(topAlign, leftAlign,
                bottomAlign, rightAlign, centerAlign);

        final UIBorderPane node = UINodeService.get().getNodeFactory().newBorderPane(this);
        ValueChangeListener<Bool> enableListener = createEnableListener(node);
        return register(
                node,
                n -> attach(n, bindings, enableListener),
                n -> detach(n, bindings, enableListener)
        );
    }

    public @NotNull ObjectProperty<Visual> propTop() {
        return top;
    }

    public @NotNull ObjectProperty<Visual> propLeft() {
        return left;
    }

    public @NotNull ObjectProperty<Visual> propBottom() {
        return bottom;
    }

    public @NotNull ObjectProperty<Visual> propRight() {
        return right;
    }

    public @NotNull ObjectProperty<Visual> propCenter() {
        return center;
    }

    public @NotNull ObjectProperty<LayoutAlignment> propTopAlign() {
        return topAlign;
    }

    public @NotNull ObjectProperty<LayoutAlignment> propLeftAlign() {
        return leftAlign;
    }

    public @NotNull ObjectProperty<LayoutAlignment> propBottomAlign() {
        return bottomAlign;
    }

    public @NotNull ObjectProperty<LayoutAlignment> propRightAlign() {
        return rightAlign;
    }

    public @NotNull ObjectProperty<LayoutAlignment> propCenterAlign() {
        return centerAlign;
    }

    @Override
    public @NotNull Iterator<Visual> getChildrenIterator() {
        return Stream.of(center, top, left, right, bottom)
                .map(ObservableObject::get)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet())
                .iterator();
    }

    private void attach(
            @NotNull UIBorderPane node,
            @NotNull BorderPaneAlignBindings bindings,
            @NotNull ValueChangeListener<Bool> enableListener
    ) {
        install(node);
        installStyling(node);
        attachToSurface(node);
        installEnableSupport(node, enableListener);

        // boxedObject maps the slot value through createUINode and keeps null as null, so an empty
        // visual slot leaves the node slot empty rather than failing.
        node.propTop().bindTo(top.boxedObject(value -> value == null ? null : value.createUINode()));
        node.propLeft()
                .bindTo(left.boxedObject(value -> value == null ? null : value.createUINode()));
        node.propBottom()
                .bindTo(bottom.boxedObject(value -> value == null ? null : value.createUINode()));
        node.propRight()
                .bindTo(right.boxedObject(value -> value == null ? null : value.createUINode()));
        node.propCenter()
                .bindTo(center.boxedObject(value -> value == null ? null : value.createUINode()));

        // Runs after the node slots are bound, so each AlignBinding's initial update finds the
        // child node already present and aligns it immediately.
        bindings.bind(node);
    }

    /**
     * Reverses attach: the surface, styling and enable hooks are removed, each node slot stops
     * following its visual slot, and the alignment listeners are dropped.
     */
    private void detach(
            @NotNull UIBorderPane node,
            @NotNull BorderPaneAlignBindings bindings,
            @NotNull ValueChangeListener<Bool> enableListener
    ) {
        uninstall(node);
        uninstallStyling(node);
        detachFromSurface(node);
        uninstallEnableSupport(node, enableListener);

        node.propTop().unbind();
        node.propLeft().unbind();
        node.propBottom().unbind();
        node.propRight().unbind();
        node.propCenter().unbind();

        bindings.unbind();
    }

    /**
     * A null slot is skipped; a null scene is passed through, which clears the held visual's scene
     * when the pane leaves one.
     */
    static void setParentScene(
            @NotNull ObjectProperty<Visual> property,
            @Nullable Scene scene
    ) {
        Visual value = property.get();
        if (value != null)
            value.propParentScene().set(scene);
    }

    private void initChangeListeners() {
        propParentScene().addChangeListener((value, oldValue, newValue) -> {
            setParentScene(top, newValue);
            setParentScene(left, newValue);
            setParentScene(bottom, newValue);
            setParentScene(right, newValue);
            setParentScene(center, newValue);
        });
    }

    /**
     * Property that keeps the parent of the held visual pointing to this pane.
     */
    static class ParentProperty extends ChangeAwareObjectProperty<Visual> {

        private final Visual parent;

        ParentProperty(@NotNull Visual parent) {
            super(null);
            this.parent = parent;
        }

        @Override
        protected void changed(@Nullable Visual oldValue, @Nullable Visual newValue) {
            if (oldValue != null)
                oldValue.propParent().set(null);

            if (newValue != null)
                newValue.propParent().set(parent);
        }
    }
}
