// Stand-in for the missing module ln.ui_node: UIHyperlink, an in-memory link: a pressable text.
package ln.ui_node.control;

import ln.base_data.Data;
import ln.ui_node.UINodeOwner;
import ln.ui_node.event.ActionUIEvent;
import ln.ui_node.event.UIEventHandler;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIHyperlink extends UIButtonBase {

	public UIHyperlink(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public static @NotNull UIHyperlink create(@NotNull Data text, @Nullable UIEventHandler<ActionUIEvent> onAction) {
		UIHyperlink link = new UIHyperlink(null);
		link.propText().set(text);
		link.propOnAction().set(onAction);
		return link;
	}
}
