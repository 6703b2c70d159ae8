/*
 * Indents a run under the sibling just before its first item and appends it to the end of that
 * sibling's children. The moved items stay selected.
 */
package ln.belnovo.control.grid.tree.actions.move;

import com.lucanet.base.collection.list.RList;
import com.lucanet.binding.collection.list.R_ObservableList;

import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.event.ActionContext;
import ln.belnovo.control.grid.tree.TreeSelectionModel;

import org.jetbrains.annotations.Nullable;

public class MoveLevelDownAction<T> extends AbstractMoveAction<T> {

	public MoveLevelDownAction(
			MoveCallback<T> moveCallback,
			TreeViewModel<T> treeModel,
			TreeSelectionModel<T> treeSelection) {
		super(UITreeCellContent.TREE_CELL_CONTENT_MOVE_CHILDREN_RIGHT, moveCallback, treeModel, treeSelection);
	}

	@Override
	@Nullable
	MoveStep<T> computeStep(T parent, RList<T> sameParentItems, ActionContext actionContext) {
		T firstItem = sameParentItems.get(0);
		R_ObservableList<T> children = this.treeModel.getChildrenAccess().getChildren(parent);

		int firstItemIndex = children.indexOf(firstItem);

		// No step when the run has no parent or already starts at the first position, since no
		// earlier sibling exists.
		if (parent == null || firstItemIndex == 0) {
			return null;
		}

		// Example: a first item at index 3 becomes a child of the sibling at index 2, inserted at
		// that sibling's current child count.
		T newParent = children.get(firstItemIndex - 1);
		int insertionIndex = this.treeModel.getChildrenAccess().getChildren(newParent).size();
		return new MoveStep<>(newParent, sameParentItems, insertionIndex, true);
	}
}
