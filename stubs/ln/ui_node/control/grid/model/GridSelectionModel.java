// Stand-in for the missing module ln.ui_node: GridSelectionModel, the grid's selected cells and lead cell in memory;
// it tells its selection listeners about each change.
package ln.ui_node.control.grid.model;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.ui_node.control.grid.CellArea;
import ln.ui_node.control.grid.CellCoordinate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GridSelectionModel {

	/** SELECTION: the selected cells changed; ENHANCE: a selection drag extends the area (no mouse here, not fired). */
	public enum ChangeTarget {
		SELECTION,
		ENHANCE
	}

	@FunctionalInterface
	public interface SelectionListener {
		/** @param changedArea the only cells whose selection changed, or null if any cell may have changed */
		void onChange(@NotNull ChangeTarget target, @Nullable CellArea changedArea);
	}

	private static final Comparator<CellCoordinate> ORDER =
			Comparator.comparingInt(CellCoordinate::getRow).thenComparingInt(CellCoordinate::getColumn);

	private final GridContentModel contentModel;
	private final TreeSet<CellCoordinate> selected = new TreeSet<>(ORDER);
	private final SimpleNotNullProperty<CellCoordinate> leadCell = new SimpleNotNullProperty<>(CellCoordinate.EMPTY);
	private final List<SelectionListener> listeners = new CopyOnWriteArrayList<>();

	public GridSelectionModel(@NotNull GridContentModel contentModel) {
		this.contentModel = contentModel;
	}

	public void addSelectionListener(@NotNull SelectionListener listener) {
		listeners.add(listener);
	}

	public void removeSelectionListener(@NotNull SelectionListener listener) {
		listeners.remove(listener);
	}

	/** The lead cell (EMPTY if none), observable. */
	@NotNull
	public ObservableNullsafe<CellCoordinate> getLeadSelectedCell() {
		return leadCell;
	}

	@NotNull
	CellCoordinate leadCell() {
		return leadCell.get();
	}

	/** The rows with at least one selected cell. */
	@NotNull
	public NavigableSet<Integer> getSelectedRows() {
		TreeSet<Integer> rows = new TreeSet<>();
		for (CellCoordinate c : selected) {
			rows.add(c.getRow());
		}
		return rows;
	}

	@NotNull
	public Iterator<CellCoordinate> getSelectedCoordinates() {
		return new TreeSet<>(selected).iterator();
	}

	public boolean isSelected(@NotNull CellCoordinate coordinate) {
		return selected.contains(coordinate);
	}

	public boolean isLeadSelectedCell(@NotNull CellCoordinate coordinate) {
		return leadCell.get().equals(coordinate);
	}

	/** True if the selected cells form one non-empty rectangle. */
	public boolean hasSingleSelectedArea() {
		if (selected.isEmpty()) {
			return false;
		}
		int minRow = Integer.MAX_VALUE, maxRow = -1, minCol = Integer.MAX_VALUE, maxCol = -1;
		for (CellCoordinate c : selected) {
			minRow = Math.min(minRow, c.getRow());
			maxRow = Math.max(maxRow, c.getRow());
			minCol = Math.min(minCol, c.getColumn());
			maxCol = Math.max(maxCol, c.getColumn());
		}
		return (long) (maxRow - minRow + 1) * (maxCol - minCol + 1) == selected.size();
	}

	/** Selects only the given cell and makes it the lead cell. */
	public void clearAndSelect(@NotNull CellCoordinate coordinate) {
		selected.clear();
		addIfSelectable(coordinate);
		setLead(coordinate);
		fire(null);
	}

	/** Moves the selected cells and the lead cell one step in the direction (cells leaving the content are dropped). */
	public void moveSelection(@NotNull CellCoordinate.RelDir direction) {
		TreeSet<CellCoordinate> moved = new TreeSet<>(ORDER);
		for (CellCoordinate c : selected) {
			moved.add(c.translate(direction));
		}
		selected.clear();
		for (CellCoordinate c : moved) {
			addIfSelectable(c);
		}
		setLead(leadCell.get().translate(direction));
		fire(null);
	}

	// ---- operations of the selection manager

	void clearSelection() {
		selected.clear();
		setLead(CellCoordinate.EMPTY);
		fire(null);
	}

	void clearAndSelectArea(@NotNull CellArea area) {
		selected.clear();
		for (int r = area.getStartCoordinate().getRow(); r <= area.getEndCoordinate().getRow(); r++) {
			for (int c = area.getStartCoordinate().getColumn(); c <= area.getEndCoordinate().getColumn(); c++) {
				addIfSelectable(CellCoordinate.create(r, c));
			}
		}
		setLead(area.getStartCoordinate());
		fire(null);
	}

	/** Adds a cell to the selection; it becomes the lead cell only if there is none. */
	void addToSelection(@NotNull CellCoordinate coordinate) {
		if (addIfSelectable(coordinate)) {
			if (leadCell.get().isEmpty()) {
				setLead(coordinate);
			}
			fire(CellArea.create(coordinate, coordinate));
		}
	}

	void setLead(@NotNull CellCoordinate coordinate) {
		leadCell.set(coordinate.nonEmpty() && isInRange(coordinate) ? coordinate : CellCoordinate.EMPTY);
	}

	/** Drops the cells (and lead cell) that are no longer in the content after a row change (called by the grid). */
	public void clipToContent() {
		boolean changed = selected.removeIf(c -> !isInRange(c));
		if (leadCell.get().nonEmpty() && !isInRange(leadCell.get())) {
			leadCell.set(CellCoordinate.EMPTY);
		}
		if (changed) {
			fire(null);
		}
	}

	private boolean addIfSelectable(@NotNull CellCoordinate coordinate) {
		if (coordinate.isEmpty() || !isInRange(coordinate) || !contentModel.isSelectable(coordinate)) {
			return false;
		}
		return selected.add(coordinate);
	}

	private boolean isInRange(@NotNull CellCoordinate c) {
		return c.getRow() < contentModel.getRowCount() && c.getColumn() < contentModel.getColumnCount();
	}

	private void fire(@Nullable CellArea area) {
		for (SelectionListener listener : listeners) {
			listener.onChange(ChangeTarget.SELECTION, area);
		}
	}
}
