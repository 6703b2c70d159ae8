// Stand-in for the missing module ln.ui_node: SelectionMode, how many values a selection model may hold.
package ln.ui_node.control.selection;

public enum SelectionMode {
	MULTIPLE
}
