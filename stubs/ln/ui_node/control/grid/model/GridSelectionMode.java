// Stand-in for the missing module ln.ui_node: GridSelectionMode, how many cells a grid lets select.
package ln.ui_node.control.grid.model;

public enum GridSelectionMode {
	MULTIPLE
}
