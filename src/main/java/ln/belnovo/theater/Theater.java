/*
 * Arranges a stage in the center of a border pane with up to four edge visuals around it, and acts
 * as the parent of all of them. Each slot is a ParentLinkProperty, so assigning a visual sets its
 * parent link. A scene change on the theater is pushed to the current children. The UI node is a
 * border pane whose activation callback binds each pane slot to the matching property and the
 * alignments; its deactivation callback removes those bindings.
 */
package ln.belnovo.theater;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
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
import ln.ui_node.styling.StyleIdentifiers;
import ln.belnovo.AbstractVisual;
import ln.belnovo.Visual;
import ln.belnovo.pane.BorderPaneAlignBindings;
import ln.belnovo.pane.ParentVisual;
import ln.belnovo.theater.stagebar.StageBar;

import org.jetbrains.annotations.NotNull;

public class Theater extends AbstractVisual implements ParentVisual
{

    /**
     * Holds the center content; unlike the four edge slots it is typed to Stage.
     */
    private final ObjectProperty<Stage> stage = new ParentLinkProperty<>(null);
    private final ObjectProperty<Visual> top = new ParentLinkProperty<>(null);
    private final ObjectProperty<Visual> left = new ParentLinkProperty<>(null);
    private final ObjectProperty<Visual> bottom = new ParentLinkProperty<>(null);
    private final ObjectProperty<Visual> right = new ParentLinkProperty<>(null);
    /**
     * These alignments are only read through the BorderPaneAlignBindings built in doCreateUINode.
     */
    private final ObjectProperty<LayoutAlignment> topAlignment = new SimpleObjectProperty<LayoutAlignment>(LayoutAlignment.TOP_LEFT);
    private final ObjectProperty<LayoutAlignment> leftAlignment = new SimpleObjectProperty<LayoutAlignment>(LayoutAlignment.TOP_LEFT);
    private final ObjectProperty<LayoutAlignment> bottomAlignment = new SimpleObjectProperty<LayoutAlignment>(LayoutAlignment.BOTTOM_LEFT);
    private final ObjectProperty<LayoutAlignment> rightAlignment = new SimpleObjectProperty<LayoutAlignment>(LayoutAlignment.TOP_RIGHT);
    private final ObjectProperty<LayoutAlignment> centerAlignment = new SimpleObjectProperty<LayoutAlignment>(LayoutAlignment.CENTER_CENTER);
    private final W_ObservableBoolean focusCycleRoot = W_ObservableBoolean.of(false);


    public Theater(final Identifier identifier)
    {
        super(identifier);
        // Only children present when the scene changes are updated here; a visual assigned to a
        // slot later does not get the scene from this listener.
        propParentScene().addChangeListener((value, oldScene, newScene) ->
            getChildrenIterator().forEachRemaining(child -> child.propParentScene().set(newScene)));
    }


    @Override
    @NotNull
    public Symbol getSymbol()
    {
        return Symbol.STAGE_16;
    }


    public ObjectProperty<Stage> propStage()
    {
        return stage;
    }


    public ObjectProperty<Visual> propTop()
    {
        return top;
    }


    public ObjectProperty<Visual> propLeft()
    {
        return left;
    }


    public ObjectProperty<Visual> propBottom()
    {
        return bottom;
    }


    public ObjectProperty<Visual> propRight()
    {
        return right;
    }


    public Set<StageBar> getStageBars()
    {
        // The stage slot is left out. Empty slots drop out because isInstance is false for null,
        // and the set keeps one entry if one bar sits in two slots.
        return Stream.of(top, left, right, bottom)
                     .map(ObservableObject::get)
                     .filter(StageBar.class::isInstance)
                     .map(StageBar.class::cast)
                     .collect(Collectors.toSet());
    }


    @Override
    @NotNull
    public Iterator<Visual> getChildrenIterator()
    {
        // The cast is needed because the stream mixes the Stage property with the Visual
        // properties. Collecting into a set skips a visual held in two slots a second time, and
        // the iteration order is not fixed.
        return Stream.of(stage, top, left, right, bottom)
                     .map(ObservableObject::get)
                     .filter(Objects::nonNull)
                     .map(Visual.class::cast)
                     .collect(Collectors.toSet())
                     .iterator();
    }


    @Override
    @NotNull
    public W_ObservableBoolean propFocusCycleRoot()
    {
        return focusCycleRoot;
    }


    @Override
    @NotNull
    protected UINode doCreateUINode()
    {
        // Built once per UI node so that activatePane and deactivatePane bind and unbind the same
        // instance.
        final BorderPaneAlignBindings bindings =
            new BorderPaneAlignBindings(topAlignment, leftAlignment, bottomAlignment, rightAlignment, centerAlignment);

        final UIBorderPane pane = UINodeService.get().getNodeFactory().newBorderPane(this);
        pane.setElementType(StyleIdentifiers.ELEMENT_TYPE_THEATER);
        // Created once here so that the same listener object that is installed can later be
        // uninstalled.
        final ValueChangeListener<Bool> listener = createEnableListener(pane);

        return register(pane, p -> activatePane(p, bindings, listener), p -> deactivatePane(p, bindings, listener));
    }


    private void activatePane(final UIBorderPane pane, final BorderPaneAlignBindings bindings,
                              final ValueChangeListener<Bool> listener)
    {
        install(pane);
        installStyling(pane);
        attachToSurface(pane);
        installEnableSupport(pane, listener);

        //
        // Attach content
        //
        pane.propTop().bindTo(top.boxedObject(v -> v == null ? null : v.createUINode()));
        pane.propLeft().bindTo(left.boxedObject(v -> v == null ? null : v.createUINode()));
        pane.propBottom().bindTo(bottom.boxedObject(v -> v == null ? null : v.createUINode()));
        pane.propRight().bindTo(right.boxedObject(v -> v == null ? null : v.createUINode()));
        // Each slot follows its property: a null value clears the slot, and a new value
        // contributes the node returned by its createUINode.
        pane.propCenter().bindTo(stage.boxedObject(v -> v == null ? null : v.createUINode()));

        //
        // Alignment bindings
        //
        bindings.bind(pane);
    }


    private void deactivatePane(final UIBorderPane pane, final BorderPaneAlignBindings bindings,
                                final ValueChangeListener<Bool> listener)
    {
        // Undoes activatePane's surface, styling and enable steps, then drops the five content
        // bindings and the alignment bindings.
        uninstall(pane);
        uninstallStyling(pane);
        detachFromSurface(pane);
        uninstallEnableSupport(pane, listener);

        //
        // Detach content
        //
        pane.propTop().unbind();
        pane.propLeft().unbind();
        pane.propBottom().unbind();
        pane.propRight().unbind();
        pane.propCenter().unbind();

        //
        // Alignment bindings
        //
        bindings.unbind();
    }


    /**
     * Keeps each child's parent link in step with the slot that holds it.
     */
    private class ParentLinkProperty<T extends Visual> extends ChangeAwareObjectProperty<T>
    {

        private ParentLinkProperty(T initialValue)
        {
            super(initialValue);
        }


        @Override
        protected void changed(final T oldValue, final T newValue)
        {
            // The old value is released before the new one is claimed. For example, replacing
            // visual A with visual B first sets A's parent to null and then sets B's parent to
            // this theater.
            if (oldValue != null) oldValue.propParent()
                              .set(null);
            if (newValue != null) newValue.propParent()
                            .set(Theater.this);
        }
    }
}
