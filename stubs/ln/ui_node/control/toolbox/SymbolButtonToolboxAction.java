// Stand-in for the missing module ln.ui_node: SymbolButtonToolboxAction, a toolbox entry shown as a symbol button.
package ln.ui_node.control.toolbox;

import ln.base_data.other.Symbol;
import ln.ui_node.control.UIButton;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.event.ActionUIEvent;
import ln.ui_node.event.UIEventHandler;
import org.jetbrains.annotations.NotNull;

/**
 * The entry's button runs the handler when pressed (UIButton.fire() presses it for a run); the entry is also an action
 * executable on the toolbox's node (by its identifier or shortcut), which presses the button.
 */
public class SymbolButtonToolboxAction extends AbstractAction implements ToolboxContent {

	private final UIButton button;

	public SymbolButtonToolboxAction(@NotNull Symbol symbol, @NotNull ActionIdentifier identifier,
			@NotNull UIEventHandler<ActionUIEvent> handler) {
		super(identifier);
		this.button = UIButton.createSymbolButton(symbol);
		button.propOnAction().set(handler);
	}

	/** The button shown in the toolbox. */
	public @NotNull UIButton getUINode() {
		return button;
	}

	@Override
	protected void doExecute(@NotNull ActionContext context) {
		button.fire();
	}
}
