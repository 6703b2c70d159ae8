// Stand-in for the missing module ln.ui_node: ActionContext, the node an action is executed on.
package ln.ui_node.event;

import ln.ui_node.UINode;

import org.jetbrains.annotations.NotNull;

public final class ActionContext {

	private final UINode uiNode;

	public ActionContext(@NotNull UINode uiNode) {
		this.uiNode = uiNode;
	}

	public @NotNull UINode getUINode() {
		return uiNode;
	}
}
