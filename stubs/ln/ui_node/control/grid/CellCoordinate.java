// Stand-in for the missing module ln.ui_node: CellCoordinate, the (row, column) address of a grid cell.
package ln.ui_node.control.grid;

import org.jetbrains.annotations.NotNull;

public final class CellCoordinate {

	/** No cell (no lead cell, no editing cell). */
	public static final CellCoordinate EMPTY = new CellCoordinate(-1, -1);

	/** The first cell. */
	public static final CellCoordinate INITIAL = new CellCoordinate(0, 0);

	/** A relative direction one row up or down. */
	public enum RelDir {
		UP(-1, 0),
		DOWN(1, 0);

		private final int rowDelta;
		private final int columnDelta;

		RelDir(int rowDelta, int columnDelta) {
			this.rowDelta = rowDelta;
			this.columnDelta = columnDelta;
		}

		/** True for a direction that changes both row and column. */
		public boolean isDiagonal() {
			return rowDelta != 0 && columnDelta != 0;
		}
	}

	private final int row;
	private final int column;

	private CellCoordinate(int row, int column) {
		this.row = row;
		this.column = column;
	}

	@NotNull
	public static CellCoordinate create(int row, int column) {
		if (row < 0 || column < 0) {
			return EMPTY;
		}
		return new CellCoordinate(row, column);
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public boolean isEmpty() {
		return row < 0;
	}

	public boolean nonEmpty() {
		return !isEmpty();
	}

	@NotNull
	public CellCoordinate translate(@NotNull RelDir direction) {
		return translate(direction.rowDelta, direction.columnDelta);
	}

	@NotNull
	public CellCoordinate translate(int rowDelta, int columnDelta) {
		return isEmpty() ? EMPTY : create(row + rowDelta, column + columnDelta);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CellCoordinate c && c.row == row && c.column == column;
	}

	@Override
	public int hashCode() {
		return 31 * row + column;
	}

	@Override
	public String toString() {
		return isEmpty() ? "CellCoordinate[EMPTY]" : "CellCoordinate[" + row + ", " + column + "]";
	}
}
