// Stand-in for the missing module ln.ui_node: ColumnPair, the two neighbouring columns a line between columns separates.
package ln.ui_node.control.grid;

public interface ColumnPair {

	int getLeft();

	int getRight();
}
