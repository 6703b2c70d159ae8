/*
 * Creates a new tree item next to or under the lead selected item. The create callback builds the
 * item at an index that each subclass supplies. The action then expands the lead item and selects
 * the new item. When a start-edit callback is present and allows it, the action opens the editor
 * on the new item's cell once the grid has been laid out again.
 */
package ln.belnovo.control.grid.tree.actions;

import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.grid.model.EditChangeListener;
import ln.ui_node.control.grid.model.GridSelectionManager;
import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.belnovo.control.grid.tree.TreeSelectionModel;
import ln.belnovo.control.grid.tree.VisualTreeContentModel;

import org.jetbrains.annotations.NotNull;

abstract class CreateItemAction<T> extends AbstractLeadSelectionAction<T> {

	private final CreateActionCallback<T> createCallback;
	private final StartEditCallback<T> startEditCallback;
	private final UISimpleGrid grid;
	private final TreeViewModel<T> treeModel;

	CreateItemAction(
			ActionIdentifier actionIdentifier,
			VisualTreeContentModel<T> tree,
			GridSelectionManager selectionModel,
			TreeSelectionModel<T> treeSelectionModel,
			CreateActionCallback<T> createCallback,
			StartEditCallback<T> startEditCallback,
			UISimpleGrid grid,
			TreeViewModel<T> treeModel) {
		super(actionIdentifier, tree, selectionModel, treeSelectionModel);

		this.createCallback = createCallback;
		this.startEditCallback = startEditCallback;
		this.grid = grid;
		this.treeModel = treeModel;
	}

	@Override
	protected final boolean doExecuteAction(@NotNull CellCoordinate actionCell, T leadItem, ActionContext actionContext) {
		// When the callback declines, nothing changes and false is returned.
		if (this.createCallback.isEnabled(leadItem)) {
			T newItem = this.createCallback.createNewItem(leadItem, getInsertionIndex(leadItem));
			// The lead item is put into the expanded set so that a child created under it is shown
			// as a row.
			this.treeModel.propExpandedNodes().present(leadItem);
			this.treeSelectionModel.select(newItem);

			if (startEditCallback != null && startEditCallback.isEnabled(newItem)) {
				// The coordinate is looked up inside the task that runs after the next layout, so
				// it is taken from the grid that already contains the new row.
				grid.getAfterLayoutTaskManager().addTask(() -> {
					startEditCallback.prepareEdit(newItem);
					grid.getEditModel().applyChangeToCoordinate(this.contentModel.getCoordinate(newItem), EditChangeListener.EditChange.EDIT);
				});
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The returned index is handed to createNewItem together with the lead item and fixes where
	 * the new item lands.
	 */
	protected abstract int getInsertionIndex(T leadItem);

	protected TreeViewModel<T> getTreeModel() {
		return this.treeModel;
	}
}
