/*
 * Undoable command that switches a command property between the value it held before execute and a
 * new value. It requests focus on its node after each undo and redo.
 */
package ln.belnovo.command.property;

import ln.ui_node.UINode;
import ln.belnovo.command.Command;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class FocusSetPropertyCommand<T> implements Command {

	private final CommandProperty<T> property;
	private final UINode node;
	private final T value;
	private T previousValue;

	FocusSetPropertyCommand(@NotNull final CommandProperty<T> property,
	                        @NotNull final UINode node,
	                        @Nullable final T value) {
		this.property = property;
		this.node = node;
		this.value = value;
	}

	@Override
	public void execute() {
		// The setting flag is raised around each step, so writes and sets store values directly
		// instead of recording another command.
		property.setIsSetting(true);
		try {
			// Execute captures the current value here; undo later restores it.
			previousValue = (T) property.getValueAsObject();
			property.setValueDirectly(value);
		} finally {
			property.setIsSetting(false);
		}
	}

	@Override
	public void undo() {
		property.setIsSetting(true);
		try {
			assert previousValue != null;
			property.set(previousValue);
			node.requestFocus();
		} finally {
			property.setIsSetting(false);
		}
	}

	@Override
	public void redo() {
		property.setIsSetting(true);
		try {
			property.set(value);
			node.requestFocus();
		} finally {
			property.setIsSetting(false);
		}
	}

	@Override
	public boolean concerns(final UINode node) {
		// Matches by identity, so only the node given to the constructor is concerned.
		return this.node == node;
	}
}
