// Stand-in for the missing module ln.ui_node: TreeGridNodeContainer, a shown row of a tree grid: the item, its level,
// and the expanding and collapsing of it through the tree model's expanded items.
package ln.ui_node.control.treetable;

import com.lucanet.binding.collection.list.R_ObservableList;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.int32.ObservableInt;
import ln.base_binding.int32.SimpleIntProperty;
import ln.ui_node.control.tree.TreeModel;

import org.jetbrains.annotations.NotNull;

public class TreeGridNodeContainer<T> implements TreeNodeContainer<T> {

	private final TreeModel<T, ?> model;
	private final T item;
	private final SimpleIntProperty level;

	public TreeGridNodeContainer(@NotNull TreeModel<T, ?> model, T item, int level) {
		this.model = model;
		this.item = item;
		this.level = new SimpleIntProperty(level);
	}

	@Override
	public T getItem() {
		return item;
	}

	@Override
	public R_ObservableList<T> getChildren() {
		return model.getChildrenAccess().getChildren(item);
	}

	@Override
	public R_ObservableBoolean hasChildren() {
		if (model.getExpandableAccess() instanceof ObservableExpandableAccess<T> observable) {
			return observable.observeExpandable(item);
		}
		return W_ObservableBoolean.of(model.getExpandableAccess().isExpandable(item));
	}

	@Override
	public R_ObservableBoolean isExpanded() {
		return model.propExpandedNodes().legacyObserveContains(item);
	}

	@Override
	public ObservableInt getLevel() {
		return level;
	}

	@Override
	public void expand() {
		if (model.getExpandableAccess().isExpandable(item)) {
			model.propExpandedNodes().present(item);
		}
	}

	@Override
	public void collapse() {
		model.propExpandedNodes().absent(item);
	}

	/** Collapses the item and every expanded item below it. */
	@Override
	public void collapseItselfAndChildren() {
		collapseBelow(item);
		model.propExpandedNodes().absent(item);
	}

	private void collapseBelow(T parent) {
		for (T child : model.getChildrenAccess().getChildren(parent)) {
			if (model.propExpandedNodes().contains(child)) {
				collapseBelow(child);
				model.propExpandedNodes().absent(child);
			}
		}
	}

	@Override
	public String toString() {
		return item + " [" + level.get() + "]";
	}
}
