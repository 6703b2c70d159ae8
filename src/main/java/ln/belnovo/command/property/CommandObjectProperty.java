/*
 * Concrete nullable command property. Its doSetValue matches the one in
 * AbstractCommandObjectProperty and, since it is not final, subclasses can override it again.
 */
package ln.belnovo.command.property;

import ln.base_util.EqualsAndHashCodeUtil;
import ln.belnovo.command.CommandHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommandObjectProperty<T> extends AbstractCommandObjectProperty<T> {

	public CommandObjectProperty(@NotNull final CommandHandler handler,
	                             @Nullable final T value) {
		super(handler, value);
	}

	@Override
	protected void doSetValue(@Nullable final T newValue) {
		if (!EqualsAndHashCodeUtil.equals(get(), newValue)) {
			if (!settingInProgress) {
				settingInProgress = true;
				try {
					finisher = commandHandler.execute(new SetPropertyCommand<>(this, newValue));
				} finally {
					settingInProgress = false;
				}
			} else {
				// Reached from undo, redo or a set made while a command runs; the value bypasses
				// the handler.
				super.doSetValue(newValue);
			}
		}
	}
}
