// Stand-in for the missing module ln.ui_node: CellNodeFactory, gives the grid a bound cell content for each shown cell
// and takes it back when the cell is hidden or rebuilt.
package ln.ui_node.control.grid.cellnodefactory;

import ln.base_binding.Property;
import ln.base_data.other.Bool;
import ln.ui_node.control.grid.CellCoordinate;

import org.jetbrains.annotations.NotNull;

public interface CellNodeFactory {

	/** @param edit true if the cell is being edited (an editor is wanted) */
	@NotNull
	GridCellContent getCellContent(@NotNull CellCoordinate coordinate, boolean edit, @NotNull Property<Object> property);

	/** Takes back a content the grid no longer shows; this default unbinds it without pooling it. */
	@SuppressWarnings("unchecked")
	default void addUINodeToPile(@NotNull CellCoordinate coordinate, GridCellContent content, boolean edit, Property property, Bool commit) {
		content.unbindContent(property, commit);
	}
}
