// Stand-in for the missing module ln.ui_node: remembers the node each grid cell content created.
package ln.ui_node.control.grid.cellnodefactory;

import java.util.Map;
import java.util.WeakHashMap;

import ln.ui_node.UINode;

final class GridCellContentNodes {

	private static final Map<GridCellContent<?>, UINode> NODES = new WeakHashMap<>();

	private GridCellContentNodes() {
	}

	static synchronized UINode nodeOf(GridCellContent<?> content) {
		UINode node = NODES.get(content);
		if (node == null) {
			node = content.doGetCellContentNode();
			NODES.put(content, node);
		}
		return node;
	}
}
