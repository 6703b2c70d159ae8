/*
 * Keeps a linear undo history of commands, with a cursor index at the last applied entry (-1 for
 * none). execute runs a command and returns a finisher; until finishExecution brings the
 * finisher's depth back to zero, further execute calls are folded into one composite command. Only
 * then is the command appended and the cursor moved onto it. undo and redo step the cursor and
 * must only be called while idle.
 */
package ln.belnovo.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ln.base_binding.Property;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.Action;
import ln.ui_node.event.ActionContext;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

public class CommandHandler {

	@NotNull
	public ExecutionFinisher execute(Command c) {
		// Idle: starts a new recording. The fresh finisher is entered once, so a single
		// finishExecution call completes it.
		if (state == State2.IDLE) {
			state = State2.EXECUTE;
			assert finisher == null;
			finisher = new CommandExecutionFinisher();
			current = c;
			finisher.enter();
			c.execute();
			// Drops redo entries after the cursor: with index -1 everything goes; with 5 commands
			// and index 2, entries 4 and 3 are removed. The new command is appended later by the
			// finisher.
			if (index == -1 && commands.size() > 0) {
				commands.clear();
			} else if (index != -1 && index != commands.size() - 1) {
				for (int i = commands.size() - 1; i > index; i--) {
					commands.remove(i);
				}
			}
			// Runs only with assertions enabled; checkIdle merely schedules a later check that the
			// caller finished execution, and it returns true so this assert itself never fails.
			assert checkIdle();
			return finisher;
		} else if (state == State2.EXECUTE) {
			assert finisher != null;
			if (current instanceof CompositeCommand) {
				((CompositeCommand) current).addCommand(c);
			} else {
				CompositeCommand compositeCmd = new CompositeCommand(current);
				compositeCmd.addCommand(c);
				current = compositeCmd;
			}
			finisher.enter();
			c.execute();
			return finisher;
		} else {
			return ExecutionFinisher.NOOP;
		}
	}

	/**
	 * Undoes the command at the cursor and moves the cursor back; at index -1 nothing happens. The
	 * finally block restores IDLE even if undo throws, but in that case the cursor does not move.
	 */
	public void undo() {
		assert state == State2.IDLE;
		state = State2.UNDO;
		try {
			if (index != -1) {
				Command cmd = commands.get(index);
				cmd.undo();
				index--;
			}
		} finally {
			state = State2.IDLE;
		}
	}

	/**
	 * Applies the entry after the cursor, if there is one; for example, with 3 commands and index
	 * 0 it redoes entry 1 and sets index to 1.
	 */
	public void redo() {
		assert state == State2.IDLE;
		state = State2.REDO;
		try {
			if (index != commands.size() - 1) {
				Command cmd = commands.get(index + 1);
				cmd.redo();
				index++;
			}
		} finally {
			state = State2.IDLE;
		}
	}

	public void registerActions(@NotNull Visual component) {
		component.propActions().inject(undoAction);
		component.propActions().inject(redoAction);
	}

	/**
	 * Cuts the history from the first command concerning node to the end; if the cursor was at or
	 * past that point, it moves to just before it. For example, with 4 commands, index 3 and the
	 * first match at 1, entries 1 to 3 are removed and index becomes 0.
	 */
	void removeConcerning(UINode node) {
		for (int i = 0; i < commands.size(); i++) {
			Command command = commands.get(i);
			if (command.concerns(node)) {
				if (index >= i) {
					index = i - 1;
				}
				for (int j = commands.size() - 1; j >= i; j--) {
					commands.remove(j);
				}
				break;
			}
		}
	}

	void mapProperty(Property source, Property target) {
		propertyMap.put(source, target);
	}

	Property unmapProperty(Property source) {
		return propertyMap.remove(source);
	}

	private boolean checkIdle() {
		UINodeService.get().runLater(new Runnable() {
			@Override
			public void run() {
				assert state == State2.IDLE;
			}
		});
		return true;
	}

	private final List<Command> commands = new ArrayList<>();
	private Command current;
	private int index = -1;
	/**
	 * Only IDLE accepts undo and redo; EXECUTE folds nested commands together; UNDO and REDO turn
	 * execute into a no-op.
	 */
	private State2 state = State2.IDLE;
	private CommandExecutionFinisher finisher;
	/**
	 * Maps each source property to the property that CommandFactory placed between it and its
	 * target; lookups use Property's equals and hashCode.
	 */
	private final Map<Property, Property> propertyMap = new HashMap<>();
	private final Action undoAction = new UndoAction();
	private final Action redoAction = new RedoAction();

	public class CommandExecutionFinisher implements ExecutionFinisher {

		CommandExecutionFinisher() {
		}

		@Override
		public void finishExecution() {
			// Completes the recording when the depth reaches zero: the current command, possibly a
			// composite, is appended, the cursor moves onto it, and the handler returns to idle.
			executionDepth--;
			if (executionDepth <= 0) {
				commands.add(current);
				index = commands.size() - 1;
				state = State2.IDLE;
				current = null;
				finisher = null;
			}
		}

		private int executionDepth = 0;

		private void enter() {
			executionDepth++;
		}
	}

	private enum State2 {
		IDLE,
		EXECUTE,
		UNDO,
		REDO
	}

	private class UndoAction extends AbstractAction {
		
		private UndoAction() {
			super(UINode.UNDO);
		}

		@Override
		protected void doExecute(@NotNull ActionContext context) {
			CommandHandler.this.undo();
		}
	}

	private class RedoAction extends AbstractAction {

		private RedoAction() {
			super(UINode.REDO);
		}

		@Override
		protected void doExecute(@NotNull ActionContext context) {
			CommandHandler.this.redo();
		}
	}
}
