// Stand-in for the missing module ln.ui_node: GridContentModel, the rows, columns and cell values a grid shows.
package ln.ui_node.control.grid.model;

import ln.base_binding.Property;
import ln.ui_node.control.grid.CellCoordinate;

import org.jetbrains.annotations.NotNull;

public interface GridContentModel {

	/** What happened to the rows; the grid then rebuilds its cells. */
	enum ContentChange {
		ADD,
		REMOVE,
		MOVE,
		TOTAL_REFRESH
	}

	@FunctionalInterface
	interface ContentChangeListener {
		void contentChanged(@NotNull ContentChange change);
	}

	int getRowCount();

	int getColumnCount();

	/** The observable value of a cell. */
	@NotNull
	Property getProperty(@NotNull CellCoordinate coordinate);

	boolean isEditable(@NotNull CellCoordinate coordinate);

	boolean isSelectable(@NotNull CellCoordinate coordinate);

	void activate();

	void deactivate();

	void addRowListener(@NotNull ContentChangeListener listener);

	void removeRowListener(@NotNull ContentChangeListener listener);
}
