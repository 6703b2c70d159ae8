/*
 * Lays out child visuals in a single horizontal row and mirrors them onto a UI horizontal pane
 * created on demand. It keeps the ordered child list from the parent type plus an observable set
 * of the children that should grow horizontally. doCreateUINode builds a list-to-node binding and
 * a set listener, then registers attach and detach callbacks that connect and disconnect them with
 * the node. A child with a non-NIL label is wrapped in an inner pane holding a label, a spacer and
 * the child's own node.
 */
package ln.belnovo.pane;

import com.lucanet.binding.collection.list.ListChange;
import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.Objects;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_binding.util.ListSetConversionBinding;
import ln.base_binding.util.ObjectInSetListener;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_layout.HorizontalPaneLayout;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UILabel;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.pane.UIPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

/**
 * A pane to layout its children horizontally in a row.
 */
public final class HorizontalPane extends OrderPane<HorizontalPane> {
//==================================================================================================
    private final W_ObservableSet<Visual> hGrowVisuals = W_ObservableSet.of();

//==================================================================================================
    public HorizontalPane(@NotNull Identifier identifier) {
        super(identifier);
    }

//==================================================================================================
    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.H_BOX;
    }

//==================================================================================================
    @Override
    public @NotNull HorizontalPane add(@NotNull Visual visual) {
        // Children added without a flag do not grow horizontally.
        return add(visual, false);
    }

    public @NotNull HorizontalPane add(@NotNull Visual visual, boolean hGrow) {
        propChildren().inject(visual);
        // This must run after the inject, because setHGrow asserts that the visual is already a
        // child.
        setHGrow(visual, hGrow);
        return this;
    }

//--------------------------------------------------------------------------------------------------
    public void remove(@NotNull Visual visual) {
        propChildren().extract(visual);
    }

//==================================================================================================
    public void setHGrow(@NotNull Visual visual, boolean grow) {
        // The assert only runs with assertions enabled; otherwise a non-child can still enter the
        // grow set.
        assert propChildren().contains(visual);

        if (grow)
            hGrowVisuals.present(visual);
        else
            hGrowVisuals.absent(visual);
    }

//==================================================================================================
    @Override
    protected @NotNull UIPane doCreateUINode() {
        // Each visual maps to a node through createLabeledNode, and each node maps back to its
        // visual through getOwner. A labeled visual maps back correctly because its wrapper pane
        // is created with the visual as owner.
        ListSetConversionBinding<Visual, UINode> bindChildren = new ListSetConversionBinding<>(
                propChildren(),
                vis -> createLabeledNode(vis),
                n -> (Visual) n.getOwner());

        // For each visual in the grow set, the listener writes its flag into the layout properties
        // of the node found by the resolver given to activate.
        ObjectInSetListener<Visual, UINode> hGrowListener = new ObjectInSetListener<>(
                hGrowVisuals,
                (n, v) -> HorizontalPaneLayout.setHGrow(n.getLayoutPropertiesStore(), v));

        UIHorizontalPane hPane = UINodeService.get().getNodeFactory().newHorizontalPane(this);

        ValueChangeListener<Bool> enableListener = createEnableListener(hPane);
        // Both callbacks capture the same binding and listener instances, so detach undoes exactly
        // what attach set up.
        return register(
                hPane,
                n -> attachBindings(n, bindChildren, hGrowListener, enableListener),
                n -> detachBindings(n, bindChildren, hGrowListener, enableListener));
    }

//--------------------------------------------------------------------------------------------------
    @Override
    void onBeforeChildChange(ListChange change, int minIndexInclusive, int maxIndexExclusive, Visual oldChild, Visual newChild) {
        // Only the outgoing child is cleared from the grow set, before the list changes, so a
        // removed or replaced visual keeps no grow flag. An incoming child's flag is set later by
        // add.
        if (change == ListChange.WILL_REMOVE || change == ListChange.WILL_REPLACE)
            hGrowVisuals.absent(oldChild);
    }

//--------------------------------------------------------------------------------------------------
    private @NotNull UINode createLabeledNode(@NotNull Visual visual) {
        // An unlabeled visual gets its bare node, with no wrapper.
        if (((Data) visual.propLabel().get()).isNIL())
            return visual.createUINode();

        // we create a HorizontalPane containing the GUI element alongside a label. The
        // relevant visual properties (*visible* and *managed*) get bound to prevent the label from showing
        // when the GUI element is invisible. For example, when a group is collapsed, all child-visuals
        // are hidden
        UIHorizontalPane hPane = UINodeService.get().getNodeFactory().newHorizontalPane(visual);
        hPane.getStyleOrganizer().addTag(TagIdentifiers.TAG_INNER);
        // For a pane identified as "row" this gives "row$hPaneLabelAndNode", the same for every
        // labeled child of this pane.
        hPane.setIdentifier(Identifier.valueOf(getIdentifier().stringValue() + "$hPaneLabelAndNode"));
        hPane.propVisible().bindTo((ObservableNullsafe) visual.propVisible());
        hPane.propManaged().bindTo((ObservableNullsafe) visual.propManaged());

        UILabel label = UILabel.create(visual.propLabel());
        // Continuing the example, the label becomes "row$hPaneLabelAndNode$label".
        label.setIdentifier(Identifier.valueOf(hPane.getIdentifier().stringValue() + "$label"));
        hPane.add(label);

        // the spacer pane decouples the GUI element alignment from the label
        UIHorizontalPane spacer = UIHorizontalPane.create();
        spacer.getStyleOrganizer().addTag(TagIdentifiers.TAG_INNER);
        hPane.add(spacer);

        UINode el = visual.createUINode();
        el.setIdentifier(Identifier.valueOf(hPane.getIdentifier().stringValue() + "$node"));
        hPane.add(el);
        // The element grows inside its wrapper. The outer grow flag lands on the wrapper, because
        // the wrapper's owner is the visual.
        UIHorizontalPane.setHGrow(el, true);

        return hPane;
    }

//--------------------------------------------------------------------------------------------------
    private void attachBindings(
            @NotNull UIHorizontalPane hPane,
            @NotNull ListSetConversionBinding<Visual, UINode> bindChildren,
            @NotNull ObjectInSetListener<Visual, UINode> hGrowListener,
            @NotNull ValueChangeListener<Bool> enableListener) {

        install(hPane);
        installStyling(hPane);
        attachToSurface(hPane);
        installEnableSupport(hPane, enableListener);
        // Container children now follow propChildren through the conversion functions above.
        bindChildren.bind(hPane.propContainerChildren());
        // The resolver returns the first container child owned by the visual. For a labeled child
        // this is the wrapper, not the inner element.
        hGrowListener.activate(n -> hPane
                .propContainerChildren()
                .filter(e -> Objects.equals(e.getOwner(), n))
                .first());
    }

//--------------------------------------------------------------------------------------------------
    private void detachBindings(
            @NotNull UIHorizontalPane hPane,
            @NotNull ListSetConversionBinding<Visual, UINode> bindChildren,
            @NotNull ObjectInSetListener<Visual, UINode> hGrowListener,
            @NotNull ValueChangeListener<Bool> enableListener) {

        uninstall(hPane);
        uninstallStyling(hPane);
        detachFromSurface(hPane);
        uninstallEnableSupport(hPane, enableListener);
        // The grow listener is stopped before the children are unbound, so it no longer reacts
        // while the container children are taken down.
        hGrowListener.deactivate();
        bindChildren.unbind(true);
    }
}
