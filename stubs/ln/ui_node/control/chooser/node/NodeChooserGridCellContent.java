// Stand-in for the missing module ln.ui_node: NodeChooserGridCellContent, the content of a node chooser row: a chooser container bound to the row's element.
package ln.ui_node.control.chooser.node;

import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.tree.UIChooserContainer;

public interface NodeChooserGridCellContent<T> extends GridCellContent<T> {

	@Override
	UIChooserContainer doGetCellContentNode();
}
