/*
 * Keeps each child node of a UIBorderPane carrying the alignment configured for its slot. Five
 * AlignBindings, one per slot, each watch two things: an alignment property and the node property
 * of one pane slot. Whenever either changes, a binding writes the current alignment into the
 * layout properties store of the node the slot currently holds. bind attaches all five to a node
 * and unbind detaches them. A binding must be unbound before it is bound again.
 */
package ln.belnovo.pane;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.ObservableObject;
import ln.ui_layout.BorderLayout;
import ln.ui_layout.LayoutAlignment;
import ln.ui_node.UINode;
import ln.ui_node.pane.UIBorderPane;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the per-slot bindings for one pane node; the alignment properties are fixed at
 * construction, while the node is supplied on each bind.
 */
public class BorderPaneAlignBindings {

    private final AlignBinding topBinding;
    private final AlignBinding leftBinding;
    private final AlignBinding bottomBinding;
    private final AlignBinding rightBinding;
    private final AlignBinding centerBinding;

    public BorderPaneAlignBindings(
            @NotNull ObjectProperty<LayoutAlignment> topAlign,
            @NotNull ObjectProperty<LayoutAlignment> leftAlign,
            @NotNull ObjectProperty<LayoutAlignment> bottomAlign,
            @NotNull ObjectProperty<LayoutAlignment> rightAlign,
            @NotNull ObjectProperty<LayoutAlignment> centerAlign
    ) {
        topBinding = new AlignBinding(topAlign);
        leftBinding = new AlignBinding(leftAlign);
        bottomBinding = new AlignBinding(bottomAlign);
        rightBinding = new AlignBinding(rightAlign);
        centerBinding = new AlignBinding(centerAlign);
    }

    public void bind(@NotNull UIBorderPane node) {
        topBinding.bind(node.propTop());
        leftBinding.bind(node.propLeft());
        bottomBinding.bind(node.propBottom());
        rightBinding.bind(node.propRight());
        centerBinding.bind(node.propCenter());
    }

    public void unbind() {
        topBinding.unbind();
        leftBinding.unbind();
        bottomBinding.unbind();
        rightBinding.unbind();
        centerBinding.unbind();
    }

    /**
     * Applies an alignment to the layout properties of whichever node is held by a pane slot.
     */
    private static class AlignBinding
            implements ValueChangeListener<LayoutAlignment> {

        private final ObservableObject<LayoutAlignment> alignment;

        /**
         * Null while unbound; bind and unbind use it to tell the two states apart.
         */
        private ObservableObject<UINode> nodeProperty;
        /**
         * Kept so that unbind removes the very lambda instance that bind added.
         */
        private ValueChangeListener<UINode> nodeListener;

        private AlignBinding(
                @NotNull ObservableObject<LayoutAlignment> alignment
        ) {
            this.alignment = alignment;
        }

        @Override
        public void changed(
                ObservableValue<LayoutAlignment> observable,
                LayoutAlignment oldValue,
                LayoutAlignment newValue
        ) {
            // Passing the same node as both old and new clears its alignment and then writes the
            // new value. With an empty slot, both arguments are null and nothing happens.
            updateAlign(nodeProperty.get(), nodeProperty.get());
        }

        public void bind(ObservableObject<UINode> nodeProperty) {
            // Catches a second bind without unbind, but only when assertions are enabled.
            assert this.nodeProperty == null;
            this.nodeProperty = nodeProperty;

            // Aligns the node already in the slot, since the node listener only reports later
            // changes.
            updateAlign(null, nodeProperty.get());

            alignment.addChangeListener(this);

            nodeProperty.addChangeListener(nodeListener =
                    (obs, oldValue, newValue) -> updateAlign(oldValue, newValue));
        }

        /**
         * The alignment already written on the current child is left in place. Clearing
         * nodeProperty is what lets bind run again.
         */
        public void unbind() {
            alignment.removeChangeListener(this);
            nodeProperty.removeChangeListener(nodeListener);

            nodeProperty = null;
        }

        /**
         * Example: the top slot changes from node A to node B. A's alignment is reset to null so
         * it does not keep this slot's value. B then receives the current top alignment.
         */
        private void updateAlign(UINode oldChild, UINode newChild) {
            if (oldChild != null)
                BorderLayout.setAlign(oldChild.getLayoutPropertiesStore(), null);

            if (newChild != null)
                BorderLayout.setAlign(newChild.getLayoutPropertiesStore(), alignment.get());
        }
    }
}
