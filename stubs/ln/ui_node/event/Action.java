// Stand-in for the missing module ln.ui_node: Action, something executable on a node (by a key, a button or a run).
package ln.ui_node.event;

import org.jetbrains.annotations.NotNull;

public interface Action {

	@NotNull ActionIdentifier getActionIdentifier();

	void execute(@NotNull ActionContext context);

	default boolean isEnabled() {
		return true;
	}

	/** Whether the key event that triggered the action is consumed after it ran. */
	default boolean shouldEventBeConsumed() {
		return true;
	}
}
