// Stand-in for the missing module ln.ui_node: MoveListener, told when a shown tree item moved to another row.
package ln.ui_node.control.tree;

import ln.ui_node.control.grid.CellCoordinate;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface MoveListener<T> {
	void moved(T item, @NotNull CellCoordinate moveSourceCoordinate, @NotNull CellCoordinate moveDestinationCoordinate);
}
