/*
 * Undoable command that saves a command property's current value on execute and writes the new
 * one. Undo restores the saved value, redo writes the new value again, and the command concerns no
 * UI node.
 */
package ln.belnovo.command.property;

import ln.ui_node.UINode;
import ln.belnovo.command.Command;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class SetPropertyCommand<T> implements Command {

	private final CommandProperty<T> property;
	private final T value;
	private T previousValue;

	SetPropertyCommand(@NotNull final CommandProperty<T> property,
	                   @Nullable final T value) {
		this.property = property;
		this.value = value;
	}

	@Override
	public void execute() {
		previousValue = (T) property.getValueAsObject();
		// Writes through setValueDirectly, whereas undo and redo call set with the setting flag
		// raised so that the property stores the value instead of recording a new command.
		property.setValueDirectly(value);
	}

	@Override
	public void undo() {
		assert previousValue != null;
		property.setIsSetting(true);
		try {
			property.set(previousValue);
		} finally {
			property.setIsSetting(false);
		}
	}

	@Override
	public void redo() {
		property.setIsSetting(true);
		try {
			property.set(value);
		} finally {
			property.setIsSetting(false);
		}
	}

	@Override
	public boolean concerns(final UINode node) {
		return false;
	}
}
