/*
 * Nullsafe command property that can tie its next change to a UI node. When a node has been
 * registered, the change is recorded as a FocusSetPropertyCommand that refocuses that node on undo
 * and redo. Otherwise the change is recorded as a plain SetPropertyCommand.
 */
package ln.belnovo.command.property;

import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.UINode;
import ln.belnovo.command.CommandHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FocusCommandNullsafeProperty<T> extends AbstractCommandNullsafeProperty<T> {

	@Nullable
	private UINode nodeToFocus;

	public FocusCommandNullsafeProperty(@NotNull final CommandHandler handler,
	                                    @NotNull final T value) {
		super(handler, value);
	}

	public void setNodeToFocus(@NotNull final UINode nodeToFocus) {
		this.nodeToFocus = nodeToFocus;
	}

	@Override
	protected final void setValue(@NotNull final T newValue) {
		if (!EqualsAndHashCodeUtil.equals(value, newValue)) {
			if (!settingInProgress) {
				settingInProgress = true;
				try {
					if (nodeToFocus == null) {
						finisher = commandHandler.execute(new SetPropertyCommand<>(this, newValue));
					} else {
						finisher = commandHandler.execute(new FocusSetPropertyCommand<>(this, nodeToFocus, newValue));
						// The node is cleared after one use, so later changes without a new
						// registration are recorded without focus.
						nodeToFocus = null;
					}
				} finally {
					settingInProgress = false;
				}
			} else {
				// Inside a running command the value is stored directly.
				assertUnbound();
				setValueDirectly(newValue);
			}
		}
	}
}
