// Stand-in for the missing module ln.ui_node: TreeNodeContainer, a shown tree item with its level and expansion state,
// as a tree cell node shows it.
package ln.ui_node.control.treetable;

import com.lucanet.binding.collection.list.R_ObservableList;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.int32.ObservableInt;

public interface TreeNodeContainer<T> {

	T getItem();

	R_ObservableList<T> getChildren();

	R_ObservableBoolean hasChildren();

	R_ObservableBoolean isExpanded();

	/** The indentation level (0 for the top rows). */
	ObservableInt getLevel();

	void expand();

	void collapse();

	void collapseItselfAndChildren();
}
