/*
 * Collapse handler for the lead-selected tree row. An expanded item with children is collapsed
 * together with its descendants through the node container held in its cell; otherwise the
 * selection moves up to the parent. When there is no parent, or the parent is a hidden root, the
 * action returns false and the event is not consumed.
 */
package ln.belnovo.control.grid.tree.actions;

import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.model.GridSelectionManager;
import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.control.treetable.TreeGridNodeContainer;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.event.ActionContext;
import ln.belnovo.control.grid.tree.TreeSelectionModel;
import ln.belnovo.control.grid.tree.VisualTreeContentModel;

import org.jetbrains.annotations.NotNull;

public class CollapseAction<T> extends AbstractLeadSelectionAction<T> {
	private final TreeViewModel<T> treeViewModel;

	public CollapseAction(VisualTreeContentModel<T> contentModel, GridSelectionManager selectionManager,
												TreeSelectionModel<T> treeSelectionModel, TreeViewModel<T> treeViewModel) {
		super(UITreeCellContent.TREE_CELL_CONTENT_COLLAPSE, contentModel, selectionManager, treeSelectionModel);
		this.treeViewModel = treeViewModel;
	}

	@Override
	protected boolean doExecuteAction(@NotNull CellCoordinate leadSelectedCell, T leadSelectedItem, ActionContext context) {
		// Both checks are needed: an expanded leaf has nothing to collapse, so it falls through to
		// selecting the parent instead.
		if (treeViewModel.propExpandedNodes().contains(leadSelectedItem) && !treeViewModel.getChildrenAccess().getChildren(leadSelectedItem).isEmpty()) {
			((TreeGridNodeContainer) contentModel.getProperty(leadSelectedCell).getValueAsObject())
					.collapseItselfAndChildren();
			return true;
		} else {
			// A null parent means the lead item is the top of the tree.
			T parent = treeViewModel.getParentAccess().getParent(leadSelectedItem);
			if (parent == null) {
				return false;
			} else {
				// A hidden root cannot be selected
				if(EqualsAndHashCodeUtil.equals(treeViewModel.getRoot().getValueAsObject(), parent) && !treeViewModel.showRoot()) return false;

				treeSelectionModel.select(parent);
				return true;
			}
		}
	}
}
