/*
 * Turns an action event into a command. Subclasses build the command, and execute runs it through
 * the command handler found for the event's source visual, or runs it directly when no handler is
 * found.
 */
package ln.belnovo.command.action;

import ln.belnovo.action.ActionContext;
import ln.belnovo.action.ActionEventHandler;
import ln.belnovo.command.Command;
import ln.belnovo.command.CommandFactory;
import ln.belnovo.command.CommandHandler;

import org.jetbrains.annotations.NotNull;

public abstract class CommandActionEventHandler implements ActionEventHandler {

	@Override
	public void execute(@NotNull final ActionContext context) {
		final CommandHandler handler = CommandFactory.findCommandHandler(context.getSourceVisual());
		final Command command = createCommand(context);
		if (handler == null) {
			command.execute();
		} else {
			// The finisher returned by the handler is completed at once, so the command's
			// execution is finished before this method returns.
			handler.execute(command).finishExecution();
		}
	}

	public abstract Command createCommand(final ActionContext context);
}
