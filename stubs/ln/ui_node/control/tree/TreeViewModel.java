// Stand-in for the missing module ln.ui_node: TreeViewModel, the model of a tree grid: a tree model whose items get
// their cell contents from grid cell content suppliers.
package ln.ui_node.control.tree;

import ln.ui_node.control.access.EditableAccess;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;
import ln.ui_node.control.grid.layout.GridLayoutModel;

public interface TreeViewModel<T> extends TreeModel<T, GridCellContentSupplier<T>> {

	default GridLayoutModel.LayoutControllerType getLayoutControllerType() {
		return GridLayoutModel.LayoutControllerType.DEFAULT;
	}

	EditableAccess<T> getEditableAccess();
}
