/*
 * Nullable command property that can tie its next change to a UI node. When a node has been
 * registered, the change is recorded as a FocusSetPropertyCommand that refocuses that node on undo
 * and redo. Otherwise the change is recorded as a plain SetPropertyCommand.
 */
package ln.belnovo.command.property;

import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.UINode;
import ln.belnovo.command.CommandHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FocusCommandObjectProperty<T> extends AbstractCommandObjectProperty<T> {

	@Nullable
	private UINode nodeToFocus;

	public FocusCommandObjectProperty(@NotNull final CommandHandler handler,
	                                  @Nullable final T value) {
		super(handler, value);
	}

	public void setNodeToFocus(@NotNull final UINode nodeToFocus) {
		this.nodeToFocus = nodeToFocus;
	}

	@Override
	protected void doSetValue(@Nullable final T newValue) {
		if (!EqualsAndHashCodeUtil.equals(get(), newValue)) {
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
				assertUnbound();
				// Inside a running command the value goes to the base setter and no command is
				// created.
				super.doSetValue(newValue);
			}
		}
	}
}
