// Stand-in for the missing module ln.ui_node: ExpandableAccess, tells whether a tree item can be expanded.
package ln.ui_node.control.tree;

@FunctionalInterface
public interface ExpandableAccess<T> {
	boolean isExpandable(T item);
}
