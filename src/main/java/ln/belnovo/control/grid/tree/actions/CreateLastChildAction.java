/*
 * Create-item action that requests insertion at the end of the parent's children. The index equals
 * the current child count, so a parent with three children yields index 3 and a childless parent
 * yields 0. Everything else is inherited from CreateItemAction.
 */
package ln.belnovo.control.grid.tree.actions;

import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.belnovo.control.grid.tree.TreeSelectionModel;
import ln.belnovo.control.grid.tree.VisualTreeContentModel;

public class CreateLastChildAction<T> extends CreateItemAction<T> {
	public CreateLastChildAction(CreateActionCallback<T> createCallback, StartEditCallback<T> startEditCallback,
															 VisualTreeContentModel<T> contentModel,
															 UISimpleGrid grid, TreeSelectionModel<T> treeSelectionModel, TreeViewModel<T> treeViewModel) {
		super(UITreeCellContent.TREE_CELL_CONTENT_CREATE_LAST_CHILD, contentModel, grid.getSelectionManager(), treeSelectionModel, createCallback, startEditCallback, grid, treeViewModel);
	}

	@Override
	protected int getInsertionIndex(T parent) {
		return getTreeModel().getChildrenAccess().getChildren(parent).size();
	}
}
