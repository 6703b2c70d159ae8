// Stand-in for the missing module ln.ui_node: GridCellContent, the node shown in a grid cell, bound to the cell's content.
package ln.ui_node.control.grid.cellnodefactory;

import ln.base_data.other.Bool;
import ln.ui_node.UINode;

import org.jetbrains.annotations.NotNull;

public interface GridCellContent<T> {

	/** Creates the cell node; called once per content, by {@link #getCellContentNode()}. */
	UINode doGetCellContentNode();

	/** The cell node, created on first use. */
	default UINode getCellContentNode() {
		return GridCellContentNodes.nodeOf(this);
	}

	void bindContent(@NotNull T content);

	/** @param commit true if an editor shall write its value back into the content */
	void unbindContent(@NotNull T content, Bool commit);
}
