/*
 * Expands the lead-selected tree item by adding it to the tree model's set of expanded nodes. This
 * happens only when the item is not already expanded, is reported expandable, and has at least one
 * child. In every other case the action returns false, so the event is not consumed.
 */
package ln.belnovo.control.grid.tree.actions;

import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.model.GridSelectionManager;
import ln.ui_node.control.tree.TreeModel;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.event.ActionContext;
import ln.belnovo.control.grid.tree.TreeSelectionModel;
import ln.belnovo.control.grid.tree.VisualTreeContentModel;

import org.jetbrains.annotations.NotNull;

public class ExpandAction<T> extends AbstractLeadSelectionAction<T> {
	private final TreeModel<T, ?> treeModel;

	public ExpandAction(VisualTreeContentModel<T> contentModel, GridSelectionManager selectionManager,
											TreeSelectionModel<T> treeSelectionModel, TreeModel<T, ?> treeModel) {
		super(UITreeCellContent.TREE_CELL_CONTENT_EXPAND, contentModel, selectionManager, treeSelectionModel);
		this.treeModel = treeModel;
	}

	@Override
	protected boolean doExecuteAction(@NotNull CellCoordinate leadSelectedCellCoordinate, T leadSelectedItem, ActionContext context) {
		if (!treeModel.propExpandedNodes().contains(leadSelectedItem)
				&& treeModel.getExpandableAccess().isExpandable(leadSelectedItem)
				&& !treeModel.getChildrenAccess().getChildren(leadSelectedItem).isEmpty()) {
			// Expansion is driven purely by membership in the expanded-nodes property.
			treeModel.propExpandedNodes().inject(leadSelectedItem);
			return true;
		} else {
			return false;
		}
	}
}
