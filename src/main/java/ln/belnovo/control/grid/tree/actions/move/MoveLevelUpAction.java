/*
 * Outdents a run to its grandparent, placing the items directly after their former parent and
 * keeping them selected.
 */
package ln.belnovo.control.grid.tree.actions.move;

import com.lucanet.base.collection.list.RList;
import com.lucanet.binding.collection.list.R_ObservableList;

import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.event.ActionContext;
import ln.belnovo.control.grid.tree.TreeSelectionModel;

import org.jetbrains.annotations.Nullable;

public class MoveLevelUpAction<T> extends AbstractMoveAction<T> {

	public MoveLevelUpAction(
			MoveCallback<T> moveCallback,
			TreeViewModel<T> treeModel,
			TreeSelectionModel<T> treeSelection) {
		super(UITreeCellContent.TREE_CELL_CONTENT_MOVE_CHILDREN_LEFT, moveCallback, treeModel, treeSelection);
	}

	@Override
	@Nullable
	MoveStep<T> computeStep(T parent, RList<T> sameParentItems, ActionContext actionContext) {
		T newParent = this.treeModel.getParentAccess().getParent(parent);
		if (newParent == null) {
			return null; //already at top level
		}

		R_ObservableList<T> newSiblings = this.treeModel.getChildrenAccess().getChildren(newParent);
		int parentIndex = newSiblings.indexOf(parent);

		// Example: a parent at index 2 among the grandparent's children puts the items at index 3,
		// right after it.
		int insertionIndex = parentIndex + 1;
		return new MoveStep<>(newParent, sameParentItems, insertionIndex, true);
	}
}
