// Stand-in for the missing module ln.ui_node: CellArea, a rectangle of grid cells between two corner coordinates.
package ln.ui_node.control.grid;

import org.jetbrains.annotations.NotNull;

public final class CellArea {

	private final CellCoordinate start;
	private final CellCoordinate end;

	private CellArea(CellCoordinate start, CellCoordinate end) {
		this.start = start;
		this.end = end;
	}

	/** The area spanned by two corners in any order; it is stored top-left to bottom-right. */
	@NotNull
	public static CellArea create(@NotNull CellCoordinate corner1, @NotNull CellCoordinate corner2) {
		return new CellArea(
				CellCoordinate.create(Math.min(corner1.getRow(), corner2.getRow()), Math.min(corner1.getColumn(), corner2.getColumn())),
				CellCoordinate.create(Math.max(corner1.getRow(), corner2.getRow()), Math.max(corner1.getColumn(), corner2.getColumn())));
	}

	@NotNull
	public CellCoordinate getStartCoordinate() {
		return start;
	}

	@NotNull
	public CellCoordinate getEndCoordinate() {
		return end;
	}

	public int getStartCoordinateRow() {
		return start.getRow();
	}

	public int getEndCoordinateRow() {
		return end.getRow();
	}

	/** This area moved by the given number of rows. */
	@NotNull
	public CellArea doRowShift(int rows) {
		return create(start.translate(rows, 0), end.translate(rows, 0));
	}

	public boolean contains(@NotNull CellCoordinate c) {
		return c.nonEmpty() && start.nonEmpty()
				&& c.getRow() >= start.getRow() && c.getRow() <= end.getRow()
				&& c.getColumn() >= start.getColumn() && c.getColumn() <= end.getColumn();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CellArea a && a.start.equals(start) && a.end.equals(end);
	}

	@Override
	public int hashCode() {
		return start.hashCode() * 31 + end.hashCode();
	}

	@Override
	public String toString() {
		return "CellArea[" + start + " - " + end + "]";
	}
}
