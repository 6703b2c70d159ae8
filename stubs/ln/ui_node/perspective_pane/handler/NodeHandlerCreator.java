// Stand-in for the missing module ln.ui_node: NodeHandlerCreator, makes the node handlers of perspective pane containers.
package ln.ui_node.perspective_pane.handler;

import ln.ui_node.perspective_pane.container.SplitPaneContainer;
import org.jetbrains.annotations.NotNull;

public final class NodeHandlerCreator {

	private NodeHandlerCreator() {
	}

	public static @NotNull SplitPaneNodeHandler createSplitPane(@NotNull SplitPaneContainer container) {
		return new SplitPaneNodeHandler(container);
	}
}
