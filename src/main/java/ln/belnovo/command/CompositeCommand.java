/*
 * Groups the commands recorded during one execution so they count as a single history entry.
 * execute and redo run the members in insertion order, undo runs them in reverse so later changes
 * are reverted first, and concerns matches if any member does.
 */
package ln.belnovo.command;

import java.util.ArrayList;
import java.util.List;

import ln.ui_node.UINode;

class CompositeCommand implements Command {

	CompositeCommand(Command command) {
		this.commands.add(command);
	}

	@Override
	public boolean concerns(UINode target) {
		for (Command command : commands) {
			if (command.concerns(target)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void execute() {
		for (Command command : commands) {
			command.execute();
		}
	}

	@Override
	public void redo() {
		for (Command command : commands) {
			command.redo();
		}
	}

	@Override
	public void undo() {
		for (int i = commands.size() - 1; i >= 0; i--) {
			Command command = commands.get(i);
			command.undo();
		}
	}

	void addCommand(Command command) {
		commands.add(command);
	}

	private final List<Command> commands = new ArrayList<>();
}
