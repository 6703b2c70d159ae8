// Stand-in for the missing module ln.ui_node: TreeContentModel, the grid content of a tree: one row (one column) per
// shown item, i.e. the root (if shown) and the children of shown expanded items, in pre-order. It follows the root,
// the expanded items and the shown children lists, and tells its grid (row listeners) and move listeners.
package ln.ui_node.control.tree;

import com.lucanet.binding.collection.list.ListChange;
import com.lucanet.binding.collection.list.ListChangeListener;
import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.set.SetCollectionChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ln.base_binding.Property;
import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UIGrid;
import ln.ui_node.control.grid.model.AbstractGridContentModel;
import ln.ui_node.control.treetable.TreeGridNodeContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TreeContentModel<T> extends AbstractGridContentModel {

	private final TreeViewModel<T> model;
	private final List<TreeGridNodeContainer<T>> contentList = new ArrayList<>();
	private final Map<T, Integer> rowOfItem = new HashMap<>();
	private final List<MoveListener<T>> moveListeners = new CopyOnWriteArrayList<>();
	/** The children lists of the shown expanded items, which are listened to. */
	private final Map<R_ObservableList<T>, Boolean> watchedChildren = new IdentityHashMap<>();
	@Nullable private UIGrid grid = null;

	private final ValueChangeListener<T> rootListener = (value, oldRoot, newRoot) -> {
		rootChanged();
		rebuild();
	};

	private final SetCollectionChangeListener<T> expandedListener = (set, change, oldItems, newItems) -> {
		if (!change.willHappen()) {
			expansionChanged();
		}
	};

	private final ListChangeListener<T> childrenListener = (children, change, from, to, removed, added) -> {
		if (change == ListChange.WILL_REMOVE) {
			childWillBeRemoved(removed);
		} else if (change.happened()) {
			rebuild();
		}
	};

	public TreeContentModel(@NotNull TreeViewModel<T> model) {
		this.model = model;
		model.getRoot().addChangeListener(rootListener);
		model.propExpandedNodes().addCollectionListener(expandedListener);
		rebuild();
	}

	/** The grid showing this content. */
	public void setGrid(@NotNull UIGrid grid) {
		this.grid = grid;
	}

	/** The shown rows. */
	@NotNull
	public List<TreeGridNodeContainer<T>> getContentList() {
		return Collections.unmodifiableList(contentList);
	}

	/** The cell of the item's row, EMPTY if the item is not shown. */
	@NotNull
	public CellCoordinate getCoordinate(@Nullable T item) {
		Integer row = item == null ? null : rowOfItem.get(item);
		return row == null ? CellCoordinate.EMPTY : CellCoordinate.create(row, 0);
	}

	public void addMoveListener(@NotNull MoveListener<T> listener) {
		moveListeners.add(listener);
	}

	public void removeMoveListener(@NotNull MoveListener<T> listener) {
		moveListeners.remove(listener);
	}

	@Override
	public int getRowCount() {
		return contentList.size();
	}

	@Override
	public int getColumnCount() {
		return 1;
	}

	/** A property holding the row's TreeGridNodeContainer. */
	@Override
	@NotNull
	public Property getProperty(@NotNull CellCoordinate coordinate) {
		if (coordinate.isEmpty() || coordinate.getRow() >= contentList.size()) {
			throw new IllegalArgumentException("No row in the tree for " + coordinate);
		}
		return new SimpleNotNullProperty<>(contentList.get(coordinate.getRow()));
	}

	@Override
	public boolean isEditable(@NotNull CellCoordinate coordinate) {
		return coordinate.nonEmpty() && coordinate.getRow() < contentList.size()
				&& model.getEditableAccess().isEditable(contentList.get(coordinate.getRow()).getItem());
	}

	/** Stops following the tree model. */
	protected void dispose() {
		model.getRoot().removeChangeListener(rootListener);
		model.propExpandedNodes().removeCollectionListener(expandedListener);
		unwatchChildren();
	}

	/** Called after the tree model's root changed (before the rows are rebuilt). */
	protected void rootChanged() {
	}

	/** Called before a shown child is removed from its parent's children. */
	protected void childWillBeRemoved(T child) {
	}

	// ---- rows

	private void expansionChanged() {
		W_ObservableBoolean running = model.propExpansionIsRunning();
		running.set(true);
		try {
			rebuild();
		} finally {
			running.set(false);
		}
	}

	@SuppressWarnings("unchecked")
	private void rebuild() {
		Map<T, Integer> oldRows = new HashMap<>(rowOfItem);
		contentList.clear();
		rowOfItem.clear();
		unwatchChildren();

		T root = (T) model.getRoot().getValueAsObject();
		if (root != null) {
			if (model.showRoot()) {
				addRows(root, 0);
			} else {
				for (T child : watchChildren(root)) {
					addRows(child, 0);
				}
			}
		}

		rowContentChanged(ContentChange.TOTAL_REFRESH);

		for (Map.Entry<T, Integer> entry : new ArrayList<>(rowOfItem.entrySet())) {
			Integer oldRow = oldRows.get(entry.getKey());
			if (oldRow != null && !oldRow.equals(entry.getValue())) {
				for (MoveListener<T> listener : moveListeners) {
					listener.moved(entry.getKey(), CellCoordinate.create(oldRow, 0), CellCoordinate.create(entry.getValue(), 0));
				}
			}
		}
	}

	private void addRows(T item, int level) {
		if (rowOfItem.containsKey(item)) {
			return; // an item shown twice would make a cycle
		}
		rowOfItem.put(item, contentList.size());
		contentList.add(new TreeGridNodeContainer<>(model, item, level));
		if (model.propExpandedNodes().contains(item)) {
			for (T child : watchChildren(item)) {
				addRows(child, level + 1);
			}
		}
	}

	private R_ObservableList<T> watchChildren(T parent) {
		R_ObservableList<T> children = model.getChildrenAccess().getChildren(parent);
		if (watchedChildren.put(children, Boolean.TRUE) == null) {
			children.addChangeListener(childrenListener);
		}
		return children;
	}

	private void unwatchChildren() {
		for (R_ObservableList<T> children : watchedChildren.keySet()) {
			children.removeChangeListener(childrenListener);
		}
		watchedChildren.clear();
	}
}
