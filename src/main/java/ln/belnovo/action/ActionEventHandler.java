/*
 * Turns action events into one execute call, building the context from the source node's window
 * and its owning visual.
 */
package ln.belnovo.action;

import ln.ui_node.UINode;
import ln.ui_node.event.ActionUIEvent;
import ln.ui_node.event.UIEventHandler;
import ln.ui_node.window.UIWindow;
import ln.belnovo.Visual;

@FunctionalInterface
public interface ActionEventHandler extends UIEventHandler<ActionUIEvent> {
	@Override
	default void handle(ActionUIEvent event) {
		UINode source = event.getSource();
		Visual visual = source.getOwner();
		UIWindow uiWindow = source.getUIWindow().get();
		// The source node must already be in a window and owned by a visual before the context is
		// built.
		assert uiWindow != null: "node has to have a window to handle an action";
		assert visual != null: "for the usage of the ActionEventHandler it is necessary to have a visual for the action";
		execute(new DefaultActionContext(uiWindow, visual));
	}

	void execute(ActionContext context);
}
