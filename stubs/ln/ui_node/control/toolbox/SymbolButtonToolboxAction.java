// Stand-in for the missing module ln.ui_node: SymbolButtonToolboxAction, a toolbox entry shown as a symbol button.
package ln.ui_node.control.toolbox;

import ln.base_data.other.Symbol;
import ln.ui_node.UINode;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.event.ActionUIEvent;
import ln.ui_node.event.UIEventHandler;
import org.jetbrains.annotations.NotNull;

public class SymbolButtonToolboxAction implements ToolboxContent {

	private final Symbol symbol;
	private final ActionIdentifier identifier;
	private final UIEventHandler<ActionUIEvent> handler;

	public SymbolButtonToolboxAction(@NotNull Symbol symbol, @NotNull ActionIdentifier identifier,
			@NotNull UIEventHandler<ActionUIEvent> handler) {
		this.symbol = symbol;
		this.identifier = identifier;
		this.handler = handler;
	}

	/** Presses the button shown in the toolbox of the given node. */
	public void fire(@NotNull UINode source) {
		handler.handle(new ActionUIEvent(source));
	}

	@Override
	public String toString() {
		return "SymbolButtonToolboxAction[" + symbol + ", " + identifier + "]";
	}
}
