/*
 * Duplicates the lead-selected item through a callback and selects the item that the callback
 * returns.
 */
package ln.belnovo.control.grid.tree.actions;

import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.model.GridSelectionManager;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.event.ActionContext;
import ln.belnovo.control.grid.tree.TreeSelectionModel;
import ln.belnovo.control.grid.tree.VisualTreeContentModel;

import org.jetbrains.annotations.NotNull;

public class DuplicateItemAction<T> extends AbstractLeadSelectionAction<T> {
	private final DuplicateItemCallback<T> duplicateCallback;

	public DuplicateItemAction(DuplicateItemCallback<T> duplicateCallback, VisualTreeContentModel<T> contentModel,
														 GridSelectionManager selectionManager, TreeSelectionModel<T> treeSelectionModel) {
		super(UITreeCellContent.TREE_CELL_CONTENT_DUPLICATE_ITEM, contentModel, selectionManager, treeSelectionModel);
		this.duplicateCallback = duplicateCallback;
	}

	@Override
	protected boolean doExecuteAction(@NotNull CellCoordinate leadSelectedCellCoordinate, T leadSelectedItem, ActionContext context) {
		if (duplicateCallback.isEnabled(leadSelectedItem)) {
			// The callback builds the duplicate; the action only selects what it gets back.
			T duplicatedItem = duplicateCallback.duplicate(leadSelectedItem);
			treeSelectionModel.select(duplicatedItem);
		}
		// True is returned even when the callback declines, so the event is consumed either way;
		// enablement itself still depends only on a lead item and cell being present.
		return true;
	}
}
