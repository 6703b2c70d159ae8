// Stand-in for the missing module ln.ui_node: NodeChooserGridCellContentSupplier, makes the cell contents of a node chooser's rows.
package ln.ui_node.control.chooser.node;

import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;

public interface NodeChooserGridCellContentSupplier<T> extends GridCellContentSupplier<T> {

	@Override
	NodeChooserGridCellContent<T> createNewGridCellContent(T item, boolean edit);
}
