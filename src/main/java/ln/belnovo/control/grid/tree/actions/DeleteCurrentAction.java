/*
 * Deletes only the lead-selected item and then moves the grid selection one row up in the same
 * column. The delete callback is asked first with a one-item list; if it refuses, nothing changes
 * and the event is not consumed. Any active edit is cancelled before the delete.
 */
package ln.belnovo.control.grid.tree.actions;

import com.lucanet.base.collection.list.IList;

import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.grid.model.EditChangeListener;
import ln.ui_node.control.grid.model.GridEditModel;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.event.ActionContext;
import ln.belnovo.control.grid.tree.TreeSelectionModel;
import ln.belnovo.control.grid.tree.VisualTreeContentModel;

import org.jetbrains.annotations.NotNull;

public class DeleteCurrentAction<T> extends AbstractLeadSelectionAction<T> {
	private final UISimpleGrid grid;
	private final DeleteItemsCallback<T> deleteCallback;

	public DeleteCurrentAction(DeleteItemsCallback<T> deleteCallback, VisualTreeContentModel<T> contentModel,
														 UISimpleGrid grid, TreeSelectionModel<T> treeSelectionModel) {
		super(UITreeCellContent.TREE_CELL_CONTENT_DELETE_CURRENT, contentModel, grid.getSelectionManager(), treeSelectionModel);
		this.grid = grid;
		this.deleteCallback = deleteCallback;
	}

	@Override
	protected boolean doExecuteAction(@NotNull CellCoordinate leadSelectedCellCoordinate, T leadSelectedItem, ActionContext context) {
		IList<T> items = IList.of(leadSelectedItem);
		if (!deleteCallback.isEnabled(items)) {
			return false;
		}
		GridEditModel editModel = grid.getEditModel();

		CellCoordinate editingCellCoordinate = editModel.getEditingCellCoordinate();
		if (editingCellCoordinate.nonEmpty()) {
			editModel.applyChangeToCoordinate(editingCellCoordinate, EditChangeListener.EditChange.CANCEL);
		}

		deleteCallback.delete(items);
		// The replacement is chosen by row position, not by tree structure. A lead cell at row 5,
		// column 2 becomes row 4, column 2, whatever item now sits there. At row 0 there is no row
		// above, so the selection is cleared.
		if (leadSelectedCellCoordinate.getRow() != 0) {
			grid
					.getSelectionManager()
					.requestClearAndSelect(false, CellCoordinate.create(
							leadSelectedCellCoordinate.getRow() - 1, leadSelectedCellCoordinate.getColumn()));
		} else {
			grid
					.getSelectionManager()
					.requestClearSelection(false);
		}

		return true;
	}
}
