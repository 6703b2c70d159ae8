// Stand-in for the missing module ln.ui_node: KeyCharCapableGridCellContent, a cell editor that handles a typed character.
package ln.ui_node.control.grid.cellnodefactory;

public interface KeyCharCapableGridCellContent<T> extends GridCellContent<T> {

	/** @return true if the character was used */
	boolean handleCharacter(char character);
}
