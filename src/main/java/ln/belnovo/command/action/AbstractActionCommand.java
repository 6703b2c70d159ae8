/*
 * Base for commands created from an action context; it keeps the context for subclasses and ties
 * each command to the context's source visual.
 */
package ln.belnovo.command.action;

import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.UINode;
import ln.belnovo.action.ActionContext;
import ln.belnovo.command.Command;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractActionCommand implements Command {

	private final ActionContext actionContext;

	protected AbstractActionCommand(@NotNull final ActionContext actionContext) {
		this.actionContext = actionContext;
	}

	@Override
	public final boolean concerns(@NotNull final UINode node) {
		// Final, so every subclass matches a node the same way: the node's owner must equal the
		// source visual, compared through EqualsAndHashCodeUtil.
		return EqualsAndHashCodeUtil.equals(node.getOwner(), actionContext.getSourceVisual());
	}

	protected ActionContext getActionContext() {
		return actionContext;
	}
}
