/*
 * Nullsafe counterpart of the command object property: a differing value set outside a running
 * command becomes a SetPropertyCommand, and one set inside a running command is stored directly
 * after assertUnbound.
 */
package ln.belnovo.command.property;

import ln.base_util.EqualsAndHashCodeUtil;
import ln.belnovo.command.CommandHandler;

import org.jetbrains.annotations.NotNull;

public class CommandNullsafeProperty<T> extends AbstractCommandNullsafeProperty<T> {

	public CommandNullsafeProperty(@NotNull final CommandHandler handler,
	                               @NotNull final T value) {
		super(handler, value);
	}

	@Override
	protected final void setValue(@NotNull final T newValue) {
		// Compares against the value field, so equal values create no command.
		if (!EqualsAndHashCodeUtil.equals(value, newValue)) {
			if (!settingInProgress) {
				settingInProgress = true;
				try {
					finisher = commandHandler.execute(new SetPropertyCommand<>(this, newValue));
				} finally {
					settingInProgress = false;
				}
			} else {
				assertUnbound();
				setValueDirectly(newValue);
			}
		}
	}
}
