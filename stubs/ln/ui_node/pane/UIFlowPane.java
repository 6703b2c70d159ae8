// Stand-in for the missing module ln.ui_node: UIFlowPane, an in-memory pane flowing its children.
package ln.ui_node.pane;

import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import org.jetbrains.annotations.Nullable;

public class UIFlowPane extends UIPane<UINode> {

	public UIFlowPane(@Nullable UINodeOwner owner) {
		super(owner);
	}
}
