/*
 * Filters grid actions before running them in the list editor. Jumps to the first or last row are
 * always refused. When executeOnGrid is set, deleting a cell value and moving down from the last
 * row are refused as well. Any other enabled action is executed, and its answer tells whether the
 * event is consumed; refused or disabled actions return false.
 */
package ln.belnovo.control.grid.listeditor;

import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UIGrid;
import ln.ui_node.event.Action;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.actionproxy.ActionProxy;

class ListEditorActionProxy implements ActionProxy {
	private final boolean executeOnGrid;
	private final UIGrid gridRef;


	public ListEditorActionProxy(boolean executeOnGrid, UIGrid gridRef) {
		this.executeOnGrid = executeOnGrid;
		this.gridRef = gridRef;
	}

	@Override
	public void startExecution() {
	}

	@Override
	public boolean executeAction(Action action, ActionContext context) {

		//action proxy für insert-line Action:
		//- die Zielzelle wird über das UIGrid ermittelt
		CellCoordinate selectedCell = gridRef.getSelectionManager().getLeadSelectedCell();

		// ignore grid move actions
		if (action.getActionIdentifier().equals(UIGrid.GRID_MOVE_LEAD_CELL_TO_LAST_ROW) ||
			action.getActionIdentifier().equals(UIGrid.GRID_MOVE_LEAD_CELL_TO_FIRST_ROW)) {
			return false;
		}
		//ignore some break codes
		if(this.executeOnGrid && action.getActionIdentifier().equals(UIGrid.GRID_DELETE_CELL_VALUE)){
			return false;
		}else if(this.executeOnGrid &&
				action.getActionIdentifier().equals(UIGrid.GRID_MOVE_LEAD_CELL_DOWN) &&
				selectedCell.nonEmpty() &&
				selectedCell.getRow() == gridRef.getContentModel().getRowCount() - 1){
			// Example: with 4 rows and the lead cell in row 3, a move-down returns false instead
			// of executing.
			return false;
		}

		if (action.isEnabled()) {
			action.execute(context);
			return action.shouldEventBeConsumed();
		}

		return false;
	}

}
