/*
 * Deletes every selected item through a callback and then moves the selection to a remaining item.
 * When the callback allows it, any cell being edited is cancelled first. The replacement selection
 * is worked out while the tree still holds the items. Then the callback deletes them, and the
 * selection is either set to the replacement or, with nothing to select, reset.
 */
package ln.belnovo.control.grid.tree.actions;

import com.lucanet.base.collection.list.RList;
import com.lucanet.binding.collection.list.R_ObservableList;

import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.grid.model.EditChangeListener;
import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.event.ActionContext;
import ln.belnovo.control.grid.tree.TreeSelectionModel;

public class DeleteAction<T> extends AbstractSelectionAction<T> {
	private final DeleteItemsCallback<T> deleteCallback;
	private final TreeViewModel<T> treeViewModel;
	private final UISimpleGrid grid;

	public DeleteAction(DeleteItemsCallback<T> deleteCallback,
											TreeViewModel<T> treeViewModel, UISimpleGrid grid, TreeSelectionModel<T> treeSelectionModel) {
		super(UITreeCellContent.TREE_CELL_CONTENT_DELETE_ITEMS, treeSelectionModel);
		this.deleteCallback = deleteCallback;
		this.treeViewModel = treeViewModel;
		this.grid = grid;
	}

	@Override
	protected boolean doExecuteAction(RList<T> selectedItems, ActionContext context) {
		if (deleteCallback.isEnabled(selectedItems)) {
			CellCoordinate editingCellCoordinate = grid.getEditModel().getEditingCellCoordinate();
			if (editingCellCoordinate.nonEmpty()) {
				grid.getEditModel().applyChangeToCoordinate(editingCellCoordinate, EditChangeListener.EditChange.CANCEL);
			}
			T selectThis = null;

			// The replacement is derived from the first item of the selection list: normally its
			// parent, unless a sibling before it survives.
			T firstSelectedItem = selectedItems.get(0);
			T parent = treeViewModel.getParentAccess().getParent(firstSelectedItem);
			if (parent != null) {
				selectThis = parent;
				R_ObservableList<T> siblings = treeViewModel.getChildrenAccess().getChildren(parent);
				// Walks backwards from the first item and takes the nearest earlier sibling that
				// is not itself selected. With siblings a, b, c, d and selection [c, b], index 1
				// (b) is skipped and a is chosen.
				for (int preIndex = siblings.indexOf(firstSelectedItem) - 1; preIndex >= 0; preIndex--) {
					T pre = siblings.get(preIndex);
					if (!selectedItems.contains(pre)) {
						selectThis = pre;
						break;
					}
				}
			}

			deleteCallback.delete(selectedItems);
			if (selectThis == null) {
				treeSelectionModel.reset();
			} else {
				treeSelectionModel.select(selectThis);
			}
			return true;
		}
		return false;
	}
}
