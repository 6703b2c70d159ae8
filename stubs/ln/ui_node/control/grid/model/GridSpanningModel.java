// Stand-in for the missing module ln.ui_node: GridSpanningModel, the cell areas shown as one cell (their first cell).
package ln.ui_node.control.grid.model;

import java.util.ArrayList;
import java.util.List;

import ln.ui_node.control.grid.CellArea;
import ln.ui_node.control.grid.CellCoordinate;

import org.jetbrains.annotations.NotNull;

public class GridSpanningModel {

	private final List<CellArea> spannings = new ArrayList<>();

	public void setSpanning(@NotNull CellArea area) {
		spannings.removeIf(a -> a.getStartCoordinate().equals(area.getStartCoordinate()));
		spannings.add(area);
	}

	/** True if the cell lies in a spanned area without being its first cell (so it has no cell node of its own). */
	public boolean isCovered(@NotNull CellCoordinate coordinate) {
		for (CellArea area : spannings) {
			if (area.contains(coordinate) && !area.getStartCoordinate().equals(coordinate)) {
				return true;
			}
		}
		return false;
	}
}
