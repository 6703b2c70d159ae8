// Stand-in for the missing module ln.ui_node: ObservableExpandableAccess, an expandable access that can also observe
// whether an item is expandable.
package ln.ui_node.control.treetable;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.ui_node.control.tree.ExpandableAccess;

public interface ObservableExpandableAccess<T> extends ExpandableAccess<T> {
	R_ObservableBoolean observeExpandable(T item);
}
