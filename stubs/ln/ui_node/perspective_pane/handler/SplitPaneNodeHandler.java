// Stand-in for the missing module ln.ui_node: SplitPaneNodeHandler, connects a split pane container with the node showing it.
package ln.ui_node.perspective_pane.handler;

import ln.ui_node.UINode;
import ln.ui_node.perspective_pane.container.SplitPaneContainer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SplitPaneNodeHandler {

	private final SplitPaneContainer container;
	private @Nullable UINode node = null;

	SplitPaneNodeHandler(@NotNull SplitPaneContainer container) {
		this.container = container;
	}

	public @NotNull SplitPaneContainer getContainer() {
		return container;
	}

	/** The node showing the container, made on first use. */
	public @NotNull UINode getNode() {
		if (node == null) {
			node = container.createUINode();
		}
		return node;
	}
}
