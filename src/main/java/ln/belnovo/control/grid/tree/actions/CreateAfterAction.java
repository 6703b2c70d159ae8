/*
 * Inserts a new sibling directly after the lead-selected item, selects it, and can start editing
 * it. The callback decides whether creation is allowed and builds the item. An item without a
 * parent, such as the root, gets no sibling, and the action returns false.
 */
package ln.belnovo.control.grid.tree.actions;

import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.grid.model.EditChangeListener;
import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.event.ActionContext;
import ln.belnovo.control.grid.tree.TreeSelectionModel;
import ln.belnovo.control.grid.tree.VisualTreeContentModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CreateAfterAction<T> extends AbstractLeadSelectionAction<T> {
	private final CreateActionCallback<T> createCallback;
	@Nullable
	private final StartEditCallback<T> startEditCallback;
	private final UISimpleGrid grid;
	private final TreeViewModel<T> treeViewModel;

	public CreateAfterAction(CreateActionCallback<T> createCallback, StartEditCallback<T> startEditCallback,
													 VisualTreeContentModel<T> contentModel,
													 UISimpleGrid grid, TreeSelectionModel<T> treeSelectionModel, TreeViewModel<T> treeViewModel) {
		super(UITreeCellContent.TREE_CELL_CONTENT_CREATE_AFTER, contentModel, grid.getSelectionManager(), treeSelectionModel);
		this.createCallback = createCallback;
		this.startEditCallback = startEditCallback;
		this.grid = grid;
		this.treeViewModel = treeViewModel;
	}

	@Override
	protected boolean doExecuteAction(@NotNull CellCoordinate leadSelectedCellCoordinate, T leadSelectedItem, ActionContext context) {
		if (createCallback.isEnabled(leadSelectedItem)) {
			T parent = treeViewModel.getParentAccess().getParent(leadSelectedItem);
			if (parent != null) {
				// Position of the lead item among its siblings; for a lead at index 2 the new item
				// is requested at index 3.
				int indexBeforeLeadSelectedItem = treeViewModel.getChildrenAccess().getChildren(parent).indexOf(leadSelectedItem);
				T nextItem = createCallback.createNewItem(parent, indexBeforeLeadSelectedItem + 1);
				treeSelectionModel.select(nextItem);
				// Without a start-edit callback, or when it declines the new item, the action ends
				// with only the selection changed.
				if (startEditCallback == null || !startEditCallback.isEnabled(nextItem)) {
					return true;
				}
				// Editing is deferred to a task that runs after layout, so the new item's cell
				// coordinate is looked up then rather than immediately after creation.
				grid.getAfterLayoutTaskManager()
						.addTask(() -> {
							startEditCallback.prepareEdit(nextItem);
							grid.getEditModel().applyChangeToCoordinate(contentModel.getCoordinate(nextItem), EditChangeListener.EditChange.EDIT);
						});
				return true;
			}
		}
		return false;
	}
}
