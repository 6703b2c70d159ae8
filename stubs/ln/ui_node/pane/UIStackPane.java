// Stand-in for the missing module ln.ui_node: UIStackPane, an in-memory pane stacking its children.
package ln.ui_node.pane;

import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIStackPane extends UIPane<UINode> {

	public UIStackPane(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public static @NotNull UIStackPane create(@Nullable UINodeOwner owner) {
		return new UIStackPane(owner);
	}
}
