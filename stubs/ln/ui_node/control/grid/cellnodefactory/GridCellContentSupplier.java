// Stand-in for the missing module ln.ui_node: GridCellContentSupplier, makes the cell contents of one kind; contents of
// the same cache key are pooled and reused.
package ln.ui_node.control.grid.cellnodefactory;

import ln.base_data.text.Identifier;

public interface GridCellContentSupplier<T> {

	Identifier getCacheKey();

	/** @param edit true if the content is the editor of a cell being edited */
	GridCellContent<T> createNewGridCellContent(T content, boolean edit);
}
