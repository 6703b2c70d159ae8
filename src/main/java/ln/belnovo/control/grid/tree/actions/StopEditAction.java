/*
 * Ends editing of the lead-selected cell, but only when that cell is the one currently being
 * edited and the stop-edit callback accepts the item. The callback's prepareStopEdit receives the
 * item and the grid, and its result decides whether the edit model is told to CANCEL the edit.
 */
package ln.belnovo.control.grid.tree.actions;

import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.grid.model.EditChangeListener;
import ln.ui_node.control.grid.model.GridEditModel;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.event.ActionContext;
import ln.belnovo.control.grid.tree.TreeSelectionModel;
import ln.belnovo.control.grid.tree.VisualTreeContentModel;

import org.jetbrains.annotations.NotNull;

public class StopEditAction<T> extends AbstractLeadSelectionAction<T> {
	private final StopEditCallback<T> stopEditCallback;
	private final UISimpleGrid grid;

	public StopEditAction(StopEditCallback<T> stopEditCallback, UISimpleGrid grid, TreeSelectionModel<T> treeSelectionModel, VisualTreeContentModel<T> contentModel) {
		super(UITreeCellContent.TREE_CELL_CONTENT_STOP_EDIT, contentModel, grid.getSelectionManager(), treeSelectionModel);
		this.stopEditCallback = stopEditCallback;
		this.grid = grid;
	}

	@Override
	protected boolean doExecuteAction(@NotNull CellCoordinate leadSelectedCellCoordinate, T leadSelectedItem, ActionContext context) {
		GridEditModel editModel = grid.getEditModel();
		if (EqualsAndHashCodeUtil.equals(editModel.getEditingCellCoordinate(), leadSelectedCellCoordinate) && stopEditCallback.isEnabled(leadSelectedItem)) {
			if (this.stopEditCallback.prepareStopEdit(leadSelectedItem, grid))
				editModel.applyChangeToCoordinate(leadSelectedCellCoordinate, EditChangeListener.EditChange.CANCEL);
			// True is returned whether or not the cancel was applied, so the event is consumed
			// once the first checks pass.
			return true;
		}
		return false;
	}
}
