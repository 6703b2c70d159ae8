// Stand-in for the missing module ln.ui_node: GridSelectionManager, the grid's requests on its selection model. The
// 'visible' flag asks to scroll the cells into view, which an in-memory grid need not do.
package ln.ui_node.control.grid.model;

import java.util.Iterator;
import java.util.NavigableSet;

import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.ui_node.control.grid.CellArea;
import ln.ui_node.control.grid.CellCoordinate;

import org.jetbrains.annotations.NotNull;

public class GridSelectionManager {

	private final GridSelectionModel model;

	public GridSelectionManager(@NotNull GridSelectionModel model) {
		this.model = model;
	}

	public void requestClearSelection(boolean visible) {
		model.clearSelection();
	}

	/** Selects only this cell, which becomes the lead cell. */
	public void requestClearAndSelect(boolean visible, @NotNull CellCoordinate coordinate) {
		model.clearAndSelect(coordinate);
	}

	/** Selects only the cells of the area; its first cell becomes the lead cell. */
	public void requestClearAndSelectArea(boolean visible, @NotNull CellArea area) {
		model.clearAndSelectArea(area);
	}

	/** Selects the cell as a plain click does: only it, as the lead cell. */
	public void requestSelectFull(boolean visible, @NotNull CellCoordinate coordinate) {
		model.clearAndSelect(coordinate);
	}

	/** Adds the cell to the selection (as a ctrl-click does); the lead cell stays unless there is none. */
	public void requestSelectSimple(boolean visible, @NotNull CellCoordinate coordinate) {
		model.addToSelection(coordinate);
	}

	public void requestSetLeadSelected(boolean visible, @NotNull CellCoordinate coordinate) {
		model.setLead(coordinate);
	}

	public void requestResetLeadSelected(boolean visible) {
		model.setLead(CellCoordinate.EMPTY);
	}

	public void addSelectionListener(@NotNull GridSelectionModel.SelectionListener listener) {
		model.addSelectionListener(listener);
	}

	public void removeSelectionListener(@NotNull GridSelectionModel.SelectionListener listener) {
		model.removeSelectionListener(listener);
	}

	@NotNull
	public CellCoordinate getLeadSelectedCell() {
		return model.leadCell();
	}

	@NotNull
	public ObservableNullsafe<CellCoordinate> getObservableLeadSelectedCell() {
		return model.getLeadSelectedCell();
	}

	public boolean isLeadSelectedCell(@NotNull CellCoordinate coordinate) {
		return model.isLeadSelectedCell(coordinate);
	}

	public boolean isSelected(@NotNull CellCoordinate coordinate) {
		return model.isSelected(coordinate);
	}

	public boolean hasSingleSelectedArea() {
		return model.hasSingleSelectedArea();
	}

	@NotNull
	public NavigableSet<Integer> getSelectedRows() {
		return model.getSelectedRows();
	}

	@NotNull
	public Iterator<CellCoordinate> getSelectedCoordinates() {
		return model.getSelectedCoordinates();
	}
}
