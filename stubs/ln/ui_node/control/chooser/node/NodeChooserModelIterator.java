// Stand-in for the missing module ln.ui_node: NodeChooserModelIterator, walks the paths of all elements of a node chooser's tree in pre-order.
package ln.ui_node.control.chooser.node;

import ln.ui_node.control.tree.TreeModelIterator;
import org.jetbrains.annotations.NotNull;

public class NodeChooserModelIterator<T> extends TreeModelIterator<T> {

	/** From the first shown element (forward) or the last element (backward). */
	public NodeChooserModelIterator(@NotNull NodeChooserModel<T> model, boolean forward) {
		super(model, forward);
	}
}
