/*
 * Implements an ordered pane whose children list is mirrored into a flow pane node's container
 * children. A ListSetConversionBinding turns each child Visual into its UI node and maps a node
 * back to its Visual through the node's owner. The factory methods mark orientation only with a
 * horizontal or vertical styling tag, leaving layout to styling.
 */
package ln.belnovo.pane;

import ln.base_binding.util.ListSetConversionBinding;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.pane.UIFlowPane;
import ln.ui_node.pane.UIPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

public final class FlowPane extends OrderPane<FlowPane> {

    public FlowPane(@NotNull Identifier identifier) {
        super(identifier);
    }

    public static FlowPane createHorizontal(@NotNull Identifier identifier) {
        FlowPane flowPane = new FlowPane(identifier);
        flowPane.addTags(TagIdentifiers.TAG_HORIZONTAL);

        return flowPane;
    }

    public static FlowPane createVertical(@NotNull Identifier identifier) {
        FlowPane flowPane = new FlowPane(identifier);
        flowPane.addTags(TagIdentifiers.TAG_VERTICAL);

        return flowPane;
    }

    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.FILE_16;
    }

    @Override
    protected @NotNull UIPane doCreateUINode() {
        // A new binding is made for each created node. The reverse mapping casts the owner to
        // Visual, so every node in the container children must be owned by a Visual.
        ListSetConversionBinding<Visual, UINode> binding =
                new ListSetConversionBinding<>(
                        propChildren(),
                        Visual::createUINode,
                        node -> (Visual) node.getOwner()
                );

        return register(
                UINodeService.get().getNodeFactory().newFlowPane(this),
                n -> attach(binding, n),
                n -> detach(binding, n)
        );
    }

    public void remove(@NotNull Visual child) {
        propChildren().extract(child);
    }

    private void attach(
            ListSetConversionBinding<Visual, UINode> binding,
            UIFlowPane node
    ) {
        install(node);
        installStyling(node);
        attachToSurface(node);

        // Binding comes last, after the node is installed, styled and attached to the surface.
        binding.bind(node.propContainerChildren());
    }

    private void detach(
            ListSetConversionBinding<Visual, UINode> binding,
            UIFlowPane node
    ) {
        uninstall(node);
        uninstallStyling(node);
        detachFromSurface(node);

        binding.unbind(true);
    }
}
