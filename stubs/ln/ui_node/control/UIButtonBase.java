// Stand-in for the missing module ln.ui_node: UIButtonBase, the in-memory base of pressable labeled nodes.
package ln.ui_node.control;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.ui_node.UINodeOwner;
import ln.ui_node.event.ActionUIEvent;
import ln.ui_node.event.UIEventHandler;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIButtonBase extends UILabeled {

	private final ObjectProperty<UIEventHandler<ActionUIEvent>> onAction = new SimpleObjectProperty<>(null);

	public UIButtonBase(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public @NotNull ObjectProperty<UIEventHandler<ActionUIEvent>> propOnAction() {
		return onAction;
	}

	/**
	 * Presses the node the way a click does: a disabled node ignores it; otherwise the node changes its own state
	 * ({@link #pressed()}) and runs the action handler with an event from this node.
	 */
	public final void fire() {
		if (!isEnabled()) {
			return;
		}
		pressed();
		UIEventHandler<ActionUIEvent> handler = onAction.get();
		if (handler != null) {
			handler.handle(new ActionUIEvent(this));
		}
	}

	/** The node's own reaction to a press (a check box toggles, a radio button selects itself). */
	protected void pressed() {
	}
}
