/*
 * Moves each run of selected siblings up one place. A run that starts at index 0 is appended to
 * the end of the parent's previous sibling and stays selected. Otherwise the sibling just above
 * the run is moved below it.
 */
package ln.belnovo.control.grid.tree.actions.move;

import com.lucanet.base.collection.list.IList;
import com.lucanet.base.collection.list.RList;
import com.lucanet.binding.collection.list.R_ObservableList;

import ln.base_util.MathUtil;
import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.event.ActionContext;
import ln.belnovo.control.grid.tree.TreeSelectionModel;

import org.jetbrains.annotations.Nullable;

public class MoveChildrenUpAction<T> extends AbstractMoveAction<T> {

	public MoveChildrenUpAction(
			MoveCallback<T> moveCallback,
			TreeViewModel<T> treeModel,
			TreeSelectionModel<T> treeSelection) {
		super(UITreeCellContent.TREE_CELL_CONTENT_MOVE_CHILDREN_UP, moveCallback, treeModel, treeSelection);
	}

	@Override
	@Nullable
	MoveStep<T> computeStep(T parent, RList<T> sameParentItems, ActionContext actionContext) {
		R_ObservableList<T> children = this.treeModel.getChildrenAccess().getChildren(parent);

		// Starts above any valid index, so the first item always lowers it.
		int minIndex = children.size() + 1;
		int maxIndex = -1;
		for (T t : sameParentItems) {
			int currentIndex = children.indexOf(t);
			minIndex = MathUtil.min(minIndex, currentIndex);
			maxIndex = MathUtil.max(maxIndex, currentIndex);
		}

		// A run at the top of its parent cannot swap with an earlier sibling, so it changes parent
		// instead.
		if (minIndex == 0) {
			return previousSiblingStep(parent, sameParentItems);
		}

		return stepBeforeRange(parent, children, minIndex, maxIndex);
	}

	private MoveStep<T> previousSiblingStep(T parent, RList<T> items) {
		T grandParent = this.treeModel.getParentAccess().getParent(parent);

		// No step when the parent is a root item or the first child of its own parent.
		if (grandParent == null) {
			return null;
		}

		R_ObservableList<T> parentSiblings = this.treeModel.getChildrenAccess().getChildren(grandParent);
		int parentIndex = parentSiblings.indexOf(parent);

		if (parentIndex == 0) {
			return null;
		}
		T newParent = parentSiblings.get(parentIndex - 1);

		int children = this.treeModel.getChildrenAccess().getChildren(newParent).size();
		// The insertion index is the new parent's child count, which appends the items at the end
		// of its children.
		return new MoveStep<>(newParent, items, children, true);
	}

	private MoveStep<T> stepBeforeRange(T parent, R_ObservableList<T> children, int minIndex, int maxIndex) {
		// Example: a run at indices 3 and 4 gives a step that moves the sibling at index 2 with
		// insertion index 4; selectChildren is false, so that sibling is not selected.
		T newSibling = children.get(minIndex - 1);
		IList<T> target = IList.of(newSibling);
		return new MoveStep<>(parent, target, maxIndex, false);
	}
}
