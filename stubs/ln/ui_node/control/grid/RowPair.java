// Stand-in for the missing module ln.ui_node: RowPair, the two neighbouring rows a line between rows separates.
package ln.ui_node.control.grid;

public interface RowPair {

	int getOver();

	int getUnder();
}
