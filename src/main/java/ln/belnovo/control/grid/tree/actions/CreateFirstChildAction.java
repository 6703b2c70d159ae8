/*
 * Create-item action whose insertion index is always 0, so for any parent the new child is
 * requested at the front of the existing children. Creation, selection and editing are left to
 * CreateItemAction, with the identifier, callbacks, grid and tree model passed through.
 */
package ln.belnovo.control.grid.tree.actions;

import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.belnovo.control.grid.tree.TreeSelectionModel;
import ln.belnovo.control.grid.tree.VisualTreeContentModel;

public class CreateFirstChildAction<T> extends CreateItemAction<T> {
	public CreateFirstChildAction(CreateActionCallback<T> createCallback, StartEditCallback<T> startEditCallback,
																VisualTreeContentModel<T> contentModel,
																UISimpleGrid grid, TreeSelectionModel<T> treeSelectionModel, TreeViewModel<T> treeViewModel) {
		super(UITreeCellContent.TREE_CELL_CONTENT_CREATE_FIRST_CHILD, contentModel, grid.getSelectionManager(), treeSelectionModel, createCallback, startEditCallback, grid, treeViewModel);
	}

	@Override
	protected int getInsertionIndex(T parent) {
		return 0;
	}
}
