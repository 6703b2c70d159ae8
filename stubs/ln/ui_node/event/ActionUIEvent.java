// Stand-in for the missing module ln.ui_node: ActionUIEvent, the event of a pressed button or hyperlink.
package ln.ui_node.event;

import ln.ui_node.UINode;

import org.jetbrains.annotations.NotNull;

public class ActionUIEvent {

	private final UINode source;

	public ActionUIEvent(@NotNull UINode source) {
		this.source = source;
	}

	public @NotNull UINode getSource() {
		return source;
	}
}
