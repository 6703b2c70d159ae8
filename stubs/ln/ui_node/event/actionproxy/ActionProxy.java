// Stand-in for the missing module ln.ui_node: ActionProxy, decides whether and how an action executed on a node runs.
package ln.ui_node.event.actionproxy;

import ln.ui_node.event.Action;
import ln.ui_node.event.ActionContext;

import org.jetbrains.annotations.NotNull;

public interface ActionProxy {

	/** Runs an enabled action; the event is consumed as the action says. */
	ActionProxy DEFAULT = (action, context) -> {
		if (!action.isEnabled()) return false;
		action.execute(context);
		return action.shouldEventBeConsumed();
	};

	/** Called once when an event starts executing actions through this proxy (before executeAction). */
	default void startExecution() {
	}

	/** @return whether the triggering event is consumed */
	boolean executeAction(@NotNull Action action, @NotNull ActionContext context);
}
