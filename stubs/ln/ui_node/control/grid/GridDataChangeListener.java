// Stand-in for the missing module ln.ui_node: GridDataChangeListener, told when an edit was committed into a cell.
package ln.ui_node.control.grid;

@FunctionalInterface
public interface GridDataChangeListener {
	void dataChanged();
}
