// Stand-in for the missing module ln.ui_node: UIAnchorPane, an in-memory pane placing children by their anchors.
package ln.ui_node.pane;

import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import org.jetbrains.annotations.Nullable;

public class UIAnchorPane extends UIPane<UINode> {

	public UIAnchorPane(@Nullable UINodeOwner owner) {
		super(owner);
	}
}
