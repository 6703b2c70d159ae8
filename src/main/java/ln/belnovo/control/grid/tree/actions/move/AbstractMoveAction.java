/*
 * Moves the selected tree items in groups. determineIfEnabled caches the current selection, and
 * doExecute reads that cache, so the enable check must run first. doExecute skips root items and
 * items whose parent is also selected. It groups the remaining items by parent, orders each group
 * by sibling index and splits it into runs of adjacent indices. Each run goes to the subclass's
 * computeStep. executeSteps expands every step target and applies the steps through the
 * MoveCallback only when none of those targets was a collapsed node with children.
 */
package ln.belnovo.control.grid.tree.actions.move;

import com.lucanet.base.collection.list.RList;
import com.lucanet.base.collection.list.WList;
import com.lucanet.binding.collection.list.R_ObservableList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.belnovo.control.grid.tree.TreeSelectionModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractMoveAction<T> extends AbstractAction {

	protected final MoveCallback<T> moveCallback;
	protected final TreeViewModel<T> treeModel;
	private final TreeSelectionModel<T> treeSelection;

	/**
	 * Set by determineIfEnabled and read by doExecute; it is null until the enable check has run.
	 */
	private R_ObservableList<T> selectedItems;

	AbstractMoveAction(
			ActionIdentifier identifier,
			MoveCallback<T> moveCallback,
			TreeViewModel<T> treeModel,
			TreeSelectionModel<T> treeSelection) {
		super(identifier);

		this.moveCallback = moveCallback;
		this.treeModel = treeModel;
		this.treeSelection = treeSelection;
	}

	@Override
	protected void doExecute(@NotNull ActionContext actionContext) {

		WList<T> pendingItems = WList.ofAll(selectedItems);

		TreePathComparator pathComparator = new TreePathComparator();

		// Parents are ordered by TreePathComparator, which sorts later and deeper paths first, so
		// runs under later parents are computed and applied first.
		Map<T, Set<T>> siblingMap = new TreeMap<>(pathComparator);

		// Takes the parent of item1 only, which is sound because each TreeSet holds siblings of
		// one parent. Two items at the same index compare as equal, and the set keeps just one of
		// them.
		Comparator<T> indexComparator = (item1, item2) -> {

			T parent = this.treeModel.getParentAccess().getParent(item1);
			R_ObservableList<T> siblings = this.treeModel.getChildrenAccess().getChildren(parent);

			int index1 = siblings.indexOf(item1);
			int index2 = siblings.indexOf(item2);
			return index1-index2;
		};

		for (T current : pendingItems) {
			T parent = this.treeModel.getParentAccess().getParent(current);

			// Root items have no parent to move within and get no step.
			if (parent == null) {
				continue;
			}

			// An item whose parent is also selected gets no step of its own.
			if ( ! selectedItems.contains(parent)) {
				Set<T> siblings = siblingMap.computeIfAbsent(parent, p -> new TreeSet<>(indexComparator));
				siblings.add(current);
			}
		}

		List<RList<T>> stepLists = new ArrayList<>();

		for (Map.Entry<T, Set<T>> entry : siblingMap.entrySet()) {
			T parent = entry.getKey();
			R_ObservableList<T> siblings = this.treeModel.getChildrenAccess().getChildren(parent);

			WList<T> currentStep = WList.of();
			stepLists.add(currentStep);

			// Example: selected indices 2, 3 and 5 give runs [2,3] and [5]. Index 3 equals
			// previousIndex + 1 and joins the run; 5 is not 4, so a new list starts. A first index
			// of 0 equals -1 + 1 and never splits off an empty list.
			int previousIndex = -1;
			for (T t : entry.getValue()) {
				int index = siblings.indexOf(t);
				if (index != previousIndex+1 && ! currentStep.isEmpty()) {
					currentStep = WList.of();
					stepLists.add(currentStep);
				}
				currentStep.inject(t);
				previousIndex = index;
			}
		}

		executeSteps(stepLists, actionContext);
	}

	@Override
    public final boolean determineIfEnabled() {
		// Caching the selection here is a side effect that doExecute relies on.
		this.selectedItems = this.treeSelection.getSelectedItems();
		return ! this.selectedItems.isEmpty();
	}

	/**
	 * Returns null when the run cannot move in this direction, and the run is then skipped.
	 */
	@Nullable
	abstract MoveStep<T> computeStep(T parent, RList<T> sameParentItems, ActionContext actionContext);

	private void executeSteps(List<RList<T>> sameParentItemLists, ActionContext actionContext) {

		List<MoveStep<T>> steps = new ArrayList<>();
		for (RList<T> sameParentItems : sameParentItemLists) {
			// Every run holds at least one item, so get(0) is always valid.
			T firstItem = sameParentItems.get(0);
			T parentItem = this.treeModel.getParentAccess().getParent(firstItem);
			MoveStep<T> step = computeStep(parentItem, sameParentItems, actionContext);

			if (step != null) {
				steps.add(step);
			}
		}

		// Any target not yet expanded is expanded now. If such a target already had children, no
		// step is applied and only the selection is refreshed, so the first invocation just opens
		// the node and a later one does the move.
		boolean hasCollapsedRow = false;
		for (MoveStep<T> step : steps) {
			T targetItem = step.getItem();
			if ( ! this.treeModel.propExpandedNodes().contains(targetItem)) {
				this.treeModel.propExpandedNodes().inject(targetItem);

				if ( ! this.treeModel.getChildrenAccess().getChildren(targetItem).isEmpty()) {
					hasCollapsedRow = true;
				}
			}
		}

		if ( ! hasCollapsedRow) {
			List<T> itemsToSelect = new ArrayList<>();

			for (MoveStep<T> step : steps) {
				itemsToSelect.addAll(applyStep(step));
			}

			// Moved items are added to the selection only after all steps have run.
			for (T item : itemsToSelect) {
				this.treeSelection.addToSelection(item);
			}

			this.treeSelection.refresh();


		} else {
			this.treeSelection.refresh();
		}
	}

	private List<T> applyStep(MoveStep<T> step) {
		List<T> selectChildrenOf = new ArrayList<>();

		T targetItem = step.getItem();
		RList<T> childrenToMove = step.getItems();
		int insertionIndex = step.getIndex();
		// The callback may veto a single step; a vetoed step neither moves nor adds anything to
		// the selection.
		if (this.moveCallback.isEnabled(targetItem, childrenToMove, insertionIndex)) {
			this.moveCallback.move(targetItem, childrenToMove, insertionIndex);
			this.treeModel.propExpandedNodes().present(targetItem);

			if (step.getSelectChildren()) {
				for (T item : childrenToMove) {
					selectChildrenOf.add(item);
				}
			}
		}

		return selectChildrenOf;
	}

	/**
	 * One move: the target parent, the items to move, the insertion index passed to the callback,
	 * and whether the moved items get selected.
	 */
	static class MoveStep<T> {
		private final T item;
		private final RList<T> items;
		private final int index;
		private final boolean selectChildren;

		MoveStep(T item, RList<T> items, int index, boolean selectChildren) {
			this.item = item;
			this.items = items;
			this.index = index;
			this.selectChildren = selectChildren;
		}

		T getItem() {
			return this.item;
		}

		RList<T> getItems() {
			return this.items;
		}

		int getIndex() {
			return this.index;
		}

		boolean getSelectChildren() {
			return this.selectChildren;
		}
	}

	/**
	 * A new instance is created for each execution, and its cache holds paths taken from the tree
	 * before any step is applied.
	 */
	private class TreePathComparator implements Comparator<T>{

		private Map<T, int[]> pathCache = new HashMap<>();

		@Override
		public int compare(T item1, T item2) {
			int[] path1 = this.pathCache.computeIfAbsent(item1, this::pathIndices);
			int[] path2 = this.pathCache.computeIfAbsent(item2, this::pathIndices);

			return comparePaths(path1, path2);
		}

		/**
		 * Builds the index of each node within its parent's children, from the root down. Example:
		 * root R, its child A at index 1, and A's child B at index 2 give [1,2] for B; a root item
		 * gives an empty array.
		 */
		private int[] pathIndices(T item) {
			List<T> path = new LinkedList<>();

			T current = AbstractMoveAction.this.treeModel.getParentAccess().getParent(item);
			while (current != null) {
				path.add(0, current);

				current = AbstractMoveAction.this.treeModel.getParentAccess().getParent(current);
			}
			int[] indices = new int[path.size()];
			for (int i = 0; i < path.size(); i++) {
				T current1 = path.get(i);
				T current2 = (i == (path.size()-1)) ? item : path.get(i+1);

				indices[i] = AbstractMoveAction.this.treeModel.getChildrenAccess().getChildren(current1).indexOf(current2);
			}
			return indices;
		}

		/**
		 * The order is reversed. [0,5] sorts before [0,2] because 2 < 5 returns 1. A longer path
		 * sorts before its own prefix: [0,1] comes before [0].
		 */
		private int comparePaths(int[] path1, int[] path2) {
			int commonLength = Math.min(path1.length, path2.length);

			for (int i = 0; i < commonLength; i++) {
				int index1 = path1[i];
				int index2 = path2[i];

				if (index1 < index2) {
					return 1;
				} else if (index1 > index2) {
					return -1;
				}
			}
			return Integer.compare(path2.length, path1.length);
		}
	}
}
