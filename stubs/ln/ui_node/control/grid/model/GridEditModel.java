// Stand-in for the missing module ln.ui_node: GridEditModel, the grid's editing cell (at most one) and its edit changes.
package ln.ui_node.control.grid.model;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.ui_node.control.grid.CellCoordinate;

import org.jetbrains.annotations.NotNull;

public class GridEditModel {

	private final GridContentModel contentModel;
	private final EditChangeListener cellSwitcher;
	private final SimpleNotNullProperty<CellCoordinate> editingCell = new SimpleNotNullProperty<>(CellCoordinate.EMPTY);
	private final W_ObservableBoolean editing = W_ObservableBoolean.of(false);

	/** @param cellSwitcher the grid, which swaps the cell's viewer and editor before the editing cell changes */
	public GridEditModel(@NotNull GridContentModel contentModel, @NotNull EditChangeListener cellSwitcher) {
		this.contentModel = contentModel;
		this.cellSwitcher = cellSwitcher;
	}

	@NotNull
	public CellCoordinate getEditingCellCoordinate() {
		return editingCell.get();
	}

	@NotNull
	public ObservableNullsafe<CellCoordinate> getObservableEditingCellCoordinate() {
		return editingCell;
	}

	@NotNull
	public R_ObservableBoolean isEditing() {
		return editing;
	}

	public boolean isEditable(@NotNull CellCoordinate coordinate) {
		return coordinate.nonEmpty()
				&& coordinate.getRow() < contentModel.getRowCount()
				&& coordinate.getColumn() < contentModel.getColumnCount()
				&& contentModel.isEditable(coordinate);
	}

	/**
	 * EDIT starts editing an editable cell (a cell still being edited is committed first); COMMIT and CANCEL end the
	 * editing of the given cell, writing the editor's value back or not.
	 */
	public void applyChangeToCoordinate(@NotNull CellCoordinate coordinate, @NotNull EditChangeListener.EditChange change) {
		CellCoordinate current = editingCell.get();
		if (change == EditChangeListener.EditChange.EDIT) {
			if (!isEditable(coordinate) || coordinate.equals(current)) {
				return;
			}
			if (current.nonEmpty()) {
				applyChangeToCoordinate(current, EditChangeListener.EditChange.COMMIT);
			}
			cellSwitcher.editChanged(coordinate, change);
			editingCell.set(coordinate);
			editing.set(true);
		} else {
			if (current.isEmpty() || !current.equals(coordinate)) {
				return;
			}
			cellSwitcher.editChanged(coordinate, change);
			editingCell.set(CellCoordinate.EMPTY);
			editing.set(false);
		}
	}
}
