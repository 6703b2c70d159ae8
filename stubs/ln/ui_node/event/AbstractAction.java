// Stand-in for the missing module ln.ui_node: AbstractAction, an action with a fixed identifier.
package ln.ui_node.event;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractAction implements Action {

	private final ActionIdentifier actionIdentifier;

	protected AbstractAction(@NotNull ActionIdentifier actionIdentifier) {
		this.actionIdentifier = actionIdentifier;
	}

	@Override
	public @NotNull ActionIdentifier getActionIdentifier() {
		return actionIdentifier;
	}

	@Override
	public void execute(@NotNull ActionContext context) {
		doExecute(context);
	}

	protected abstract void doExecute(@NotNull ActionContext context);

	@Override
	public boolean isEnabled() {
		return determineIfEnabled();
	}

	@Override
	public boolean shouldEventBeConsumed() {
		return determineIfEventShouldBeConsumedAfterExecution();
	}

	/** Asked before each execution; subclasses that can be disabled override it. */
	public boolean determineIfEnabled() {
		return true;
	}

	/** Asked after each execution: whether the triggering key event is consumed. */
	protected boolean determineIfEventShouldBeConsumedAfterExecution() {
		return true;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + actionIdentifier + "]";
	}
}
