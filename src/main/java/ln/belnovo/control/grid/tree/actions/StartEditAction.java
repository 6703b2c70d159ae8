/*
 * Puts the lead-selected cell into edit mode when three conditions hold: the grid marks the cell
 * editable, no other cell is being edited, and the start-edit callback accepts the item. The
 * callback's prepareEdit is called before the edit model switches the cell to EDIT. If any
 * condition fails, the action returns false.
 */
package ln.belnovo.control.grid.tree.actions;

import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.grid.model.EditChangeListener;
import ln.ui_node.control.grid.model.GridEditModel;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.event.ActionContext;
import ln.belnovo.control.grid.tree.TreeSelectionModel;
import ln.belnovo.control.grid.tree.VisualTreeContentModel;

import org.jetbrains.annotations.NotNull;

public class StartEditAction<T> extends AbstractLeadSelectionAction<T> {
	private final StartEditCallback<T> startEditCallback;
	private final UISimpleGrid grid;

	public StartEditAction(StartEditCallback<T> startEditCallback, UISimpleGrid grid, TreeSelectionModel<T> treeSelectionModel, VisualTreeContentModel<T> contentModel) {
		super(UITreeCellContent.TREE_CELL_CONTENT_START_EDIT, contentModel, grid.getSelectionManager(), treeSelectionModel);
		this.startEditCallback = startEditCallback;
		this.grid = grid;
	}

	@Override
	protected boolean doExecuteAction(@NotNull CellCoordinate leadSelectedCellCoordinate, T leadSelectedItem, ActionContext context) {
		GridEditModel editModel = grid.getEditModel();
		if (editModel.isEditable(leadSelectedCellCoordinate) &&
				editModel.getEditingCellCoordinate().isEmpty() &&
				this.startEditCallback.isEnabled(leadSelectedItem)) {
			this.startEditCallback.prepareEdit(leadSelectedItem);
			editModel.applyChangeToCoordinate(leadSelectedCellCoordinate, EditChangeListener.EditChange.EDIT);
			return true;
		}
		return false;
	}
}
