/*
 * Host callback that gates stopping an edit and reports whether to cancel it.
 */
package ln.belnovo.control.grid.tree.actions;

import ln.ui_node.UINode;

public interface StopEditCallback<T> {
	boolean isEnabled(T item);

	boolean prepareStopEdit(T item, UINode treeTableView);
}
