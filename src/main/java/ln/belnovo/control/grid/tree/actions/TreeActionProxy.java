/*
 * Decides whether an action runs on the tree grid. Grid edit and lead-cell navigation actions are
 * always declined. Tree cell actions are declined while a cell is being edited, and disabled
 * actions are declined too. Any other action is executed, and its shouldEventBeConsumed result
 * becomes the return value. A declined action returns false without executing.
 */
package ln.belnovo.control.grid.tree.actions;

import com.lucanet.base.collection.set.RSet;
import com.lucanet.base.collection.set.WSet;

import ln.ui_node.control.grid.impl.UIGrid;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.event.Action;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.event.actionproxy.ActionProxy;

public class TreeActionProxy implements ActionProxy {

	/**
	 * Actions in this set are declined whether or not a cell is being edited. Lead-cell moves up
	 * and down are not in it; they sit in TREE_CELL_ACTIONS, so unlike left and right they still
	 * run when no cell is being edited.
	 */
	private static final RSet<ActionIdentifier> GRID_EDIT_ACTIONS = WSet.of(
		UIGrid.GRID_ADD_NEXT_ROW,
		UIGrid.GRID_INSERT_ROW,
		UIGrid.GRID_DELETE_CELL_VALUE,
		UIGrid.GRID_DELETE_CELL_VALUES_AND_ROWS,
		UIGrid.GRID_MOVE_CELL_UP,
		UIGrid.GRID_MOVE_CELL_DOWN,
		UIGrid.GRID_CELL_CANCEL,
		UIGrid.GRID_CELL_COMMIT,
		UIGrid.GRID_CELL_EDIT,
		UIGrid.GRID_TRAVERSE_LEAD_CELL_NEXT,
		UIGrid.GRID_TRAVERSE_LEAD_CELL_PREVIOUS,
		UIGrid.GRID_MOVE_LEAD_CELL_LEFT,
		UIGrid.GRID_MOVE_LEAD_CELL_RIGHT,
		UIGrid.GRID_MOVE_LEAD_CELL_TO_FIRST_COLUMN,
		UIGrid.GRID_MOVE_LEAD_CELL_TO_LAST_COLUMN,
		UIGrid.GRID_MOVE_LEAD_CELL_TO_FIRST_ROW,
		UIGrid.GRID_MOVE_LEAD_CELL_TO_LAST_ROW);

	// Tree cell actions that are not executed by this proxy while a cell is being edited.
	private static final RSet<ActionIdentifier> TREE_CELL_ACTIONS = WSet.of(
		UITreeCellContent.TREE_CELL_CONTENT_DUPLICATE_ITEM,
		UIGrid.GRID_MOVE_LEAD_CELL_UP,
		UIGrid.GRID_MOVE_LEAD_CELL_DOWN,
		UITreeCellContent.TREE_CELL_CONTENT_START_EDIT,
		UITreeCellContent.TREE_CELL_CONTENT_COLLAPSE,
		UITreeCellContent.TREE_CELL_CONTENT_EXPAND,
		UITreeCellContent.TREE_CELL_CONTENT_CREATE_FIRST_CHILD,
		UITreeCellContent.TREE_CELL_CONTENT_CREATE_LAST_CHILD,
		UITreeCellContent.TREE_CELL_CONTENT_CREATE_AFTER,
		UITreeCellContent.TREE_CELL_CONTENT_CREATE_BEFORE,
		UITreeCellContent.TREE_CELL_CONTENT_DELETE_ITEMS,
		UITreeCellContent.TREE_CELL_CONTENT_MOVE_CHILDREN_DOWN,
		UITreeCellContent.TREE_CELL_CONTENT_MOVE_CHILDREN_UP,
		UITreeCellContent.TREE_CELL_CONTENT_MOVE_CHILDREN_LEFT,
		UITreeCellContent.TREE_CELL_CONTENT_MOVE_CHILDREN_RIGHT);

	private final UISimpleGrid grid;

	public TreeActionProxy(UISimpleGrid grid) {
		this.grid = grid;
	}

	@Override
    public boolean executeAction(Action action, ActionContext actionContext) {
		if (GRID_EDIT_ACTIONS.contains(action.getActionIdentifier())) {
			return false;
		}
		// A non-empty editing coordinate means a cell editor is open, and structural tree actions
		// are held back until it closes.
		if (grid.getEditModel().getEditingCellCoordinate().nonEmpty()) {
			if (TREE_CELL_ACTIONS.contains(action.getActionIdentifier())) {
				return false;
			}
		}
		// The enabled check comes only after the set filters, so a filtered action is declined no
		// matter what its enabled state is.
		if ( ! action.isEnabled()) {
			return false;
		}

		action.execute(actionContext);
		// A true return here depends only on the action's own consume flag, not on whether it
		// changed anything.
		return action.shouldEventBeConsumed();
	}
}
