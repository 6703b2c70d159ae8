// Stand-in for the missing module ln.ui_node: TreeModel, the items of a tree (root, parents, children), its expanded
// items and the suppliers (S) of the items' cell contents.
package ln.ui_node.control.tree;

import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.function.Function;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.ui_node.control.access.ChildrenAccess;
import ln.ui_node.control.access.ParentAccess;
import ln.ui_node.control.menu.ContextMenuAccess;

import org.jetbrains.annotations.NotNull;

public interface TreeModel<T, S> {

	@NotNull
	ObservableNullsafe<T> getRoot();

	/** False if the root is hidden and its children are the top rows. */
	default boolean showRoot() {
		return true;
	}

	@NotNull
	ParentAccess<T> getParentAccess();

	@NotNull
	ChildrenAccess<T> getChildrenAccess();

	/** The expanded items; the tree shows the children of expanded shown items. */
	@NotNull
	W_ObservableSet<T> propExpandedNodes();

	@NotNull
	ExpandableAccess<T> getExpandableAccess();

	@NotNull
	default ContextMenuAccess<T> getContextMenuAccess() {
		return ContextMenuAccess.withoutContextMenu();
	}

	@NotNull
	Function<T, S> cellContentSupplierFunction();

	/** True while the shown rows are rebuilt after an expansion change. */
	@NotNull
	W_ObservableBoolean propExpansionIsRunning();
}
