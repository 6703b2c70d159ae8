// Stand-in for the missing module ln.ui_node: UITilePane, an in-memory pane laying out its children in equal tiles.
package ln.ui_node.pane;

import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import org.jetbrains.annotations.Nullable;

public class UITilePane extends UIPane<UINode> {

	public UITilePane(@Nullable UINodeOwner owner) {
		super(owner);
	}
}
