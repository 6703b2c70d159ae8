/*
 * Keeps a tree selection model, which holds items, and a grid's selection manager and edit model,
 * which hold cell coordinates, in step in both directions. Grid-side handlers turn column-0
 * coordinates into items through the content model's node container, and tree-side handlers turn
 * items back into coordinates and issue select, clear or edit requests to the grid. All handlers
 * share the two update flags, so a change applied on one side is not pushed back to where it came
 * from. Nothing is synchronised until addListeners runs, and removeListeners detaches exactly the
 * same seven listeners.
 */
package ln.belnovo.control.grid.tree;

import com.lucanet.base.collection.list.WList;
import com.lucanet.binding.collection.list.ListChange;
import com.lucanet.binding.collection.list.ListChangeListener;
import com.lucanet.binding.collection.list.R_ObservableList;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_data.other.Bool;
import ln.ui_node.control.grid.CellArea;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.grid.model.EditChangeListener;
import ln.ui_node.control.grid.model.GridAfterLayoutTaskManager;
import ln.ui_node.control.grid.model.GridEditModel;
import ln.ui_node.control.grid.model.GridSelectionManager;
import ln.ui_node.control.grid.model.GridSelectionModel;
import ln.ui_node.control.tree.MoveListener;
import ln.ui_node.control.treetable.TreeGridNodeContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps the {@link TreeSelectionModel} in sync with the selection and edit state of the grid, in both directions.
 *
 */
class TreeGridSelectionBinder<T> {

    private final TreeSelectionModel<T> selectionModel;

    private final GridSelectionManager selectionManager;
    private final VisualTreeContentModel<T> contentModel;
    private final GridEditModel editModel;

    /**
     * Used only to defer the start of an edit until after the grid has laid out.
     */
    private final GridAfterLayoutTaskManager layoutTaskManager;

    // To ensure the correct synchronization between the objects, we flag updates and check for that flag before we update something
    // else in our handlers, so that a change coming from one side is not echoed back to it.
    private boolean updatingFromGrid;
    private boolean updatingFromTree;

    /**
     * Only captures the collaborators; no listener is attached until addListeners is called.
     */
    public TreeGridSelectionBinder(
            TreeSelectionModel<T> selectionModel,
            UISimpleGrid grid,
            VisualTreeContentModel<T> contentModel
    ) {
        this.selectionModel = selectionModel;

        this.selectionManager = grid.getSelectionManager();
        this.contentModel = contentModel;
        this.editModel = grid.getEditModel();

        this.layoutTaskManager = grid.getAfterLayoutTaskManager();
    }

    //region ==================== Grid listeners ====================

    /**
     * Updates the selected items and the single-area flag in sync with the grid selection.
     */
    @SuppressWarnings("Duplicates")
    private final GridSelectionModel.SelectionListener gridSelectionListener = new GridSelectionModel.SelectionListener() {
        @Override
        public void onChange(@NotNull GridSelectionModel.ChangeTarget target, @Nullable CellArea changedArea) {
            if (updatingFromTree) {
                return;
            }
            updatingFromGrid = true;

            try {
                // A null area means the whole grid selection changed, so the item list is rebuilt
                // from scratch instead of patched row by row.
                if (changedArea == null) {
                    selectionModel.getWritableSelectedItems().clear();
                    // Rebuild the selected items from all selected coordinates.
                    selectionManager.getSelectedCoordinates().forEachRemaining(cell -> {
                        // Only column-0 cells map to an item, so a row selected across several
                        // columns still adds its item just once.
                        if (cell.getColumn() == 0) {
                            // Relies on the column-0 property of every row holding a
                            // TreeGridNodeContainer; any other value fails the cast.
                            final T item = ((TreeGridNodeContainer<T>) contentModel.getProperty(cell).getValueAsObject()).getItem();
                            selectionModel.getWritableSelectedItems().inject(item);
                        }
                    });

                } else {
                    // Only rows inside the changed area are revisited, and each row's column-0
                    // state decides the outcome. For example, with area rows 3 to 5 and row 4 now
                    // unselected, the items of rows 3 and 5 are injected and the item of row 4 is
                    // made absent.
                    final int startRow = changedArea.getStartCoordinate().getRow();
                    final int endRow = changedArea.getEndCoordinate().getRow();

                    for (int i = startRow; i <= endRow; i++) {
                        CellCoordinate areaRowStartCoord = CellCoordinate.create(i, 0);
                        final T item = ((TreeGridNodeContainer<T>) contentModel.getProperty(areaRowStartCoord).getValueAsObject()).getItem();
                        if (selectionManager.isSelected(areaRowStartCoord)) {
                            selectionModel.getWritableSelectedItems().inject(item);
                        } else {
                            selectionModel.getWritableSelectedItems().absent(item);
                        }
                    }
                }

                // Recomputed after every grid change, because adding or removing rows can merge or
                // split selected areas.
                selectionModel.getSingleAreaSelection().set(selectionManager.hasSingleSelectedArea());
            } finally {
                // Reset in finally so that an exception in the handler does not leave the
                // tree-side handlers blocked for good.
                updatingFromGrid = false;
            }
        }
    };

    @SuppressWarnings("Duplicates")
    private final ValueChangeListener<CellCoordinate> leadCellListener = new ValueChangeListener<CellCoordinate>() {
        @Override
        public void changed(ObservableValue<CellCoordinate> prop, @NotNull CellCoordinate old, @NotNull CellCoordinate newValue) {
            if (updatingFromTree) {
                return;
            }
            updatingFromGrid = true;

            try {
                // An empty lead cell, or a lead cell in any column other than 0, clears the lead
                // item, because only column 0 maps to an item.
                if (!newValue.isEmpty() && newValue.getColumn() == 0) {
                    final T item = ((TreeGridNodeContainer<T>) contentModel.getProperty(newValue).getValueAsObject()).getItem();
                    selectionModel.propLeadSelectedItem().set(item);

                } else {
                    selectionModel.propLeadSelectedItem().set(null);
                }

                selectionModel.getSingleAreaSelection().set(selectionManager.hasSingleSelectedArea());

                // Re-fires the selected-items listeners; this binder's own selectedItemsListener
                // ignores it because updatingFromGrid is still set.
                selectionModel.refresh();
            } finally {
                updatingFromGrid = false;
            }
        }
    };

    @SuppressWarnings("Duplicates")
    private final ValueChangeListener<CellCoordinate> editingCellListener = new ValueChangeListener<CellCoordinate>() {
        @Override
        public void changed(ObservableValue<CellCoordinate> prop, @NotNull CellCoordinate old, @NotNull CellCoordinate newValue) {
            if (updatingFromTree) {
                return;
            }
            updatingFromGrid = true;

            try {
                // Edit mode is true while any cell is being edited, whatever its column.
                selectionModel.getWritableEditMode().set(newValue.nonEmpty());
            } finally {
                updatingFromGrid = false;
            }
        }
    };

    //endregion

    //region ==================== Content model listeners ====================

    private final MoveListener<T> moveListener = new MoveListener<T>() {
        @Override
        public void moved(T item, @NotNull CellCoordinate moveSourceCoordinate, @NotNull CellCoordinate moveDestinationCoordinate) {
            if (updatingFromGrid) {
                return;
            }
            updatingFromTree = true;

            try {
                // An unselected item was moved onto a selected place: restore the grid selection from the model.
                if (!selectionManager.isSelected(moveSourceCoordinate)
                        && selectionManager.isSelected(moveDestinationCoordinate)) {
                    // The grid selection is rebuilt starting from the model's lead item, so the
                    // lead cell is selected first and the remaining items are added after it.
                    CellCoordinate leadSelected = contentModel.getCoordinate(selectionModel.getLeadSelected().get());
                    selectionManager.requestClearAndSelect(false, leadSelected);
                    for (T selectedItem : selectionModel.getSelectedItems()) {
                        final CellCoordinate selectedCoordinate = contentModel.getCoordinate(selectedItem);
                        // Items with an empty coordinate cannot be selected in the grid. The lead
                        // is skipped because the clear-and-select call above already selected it.
                        if (selectedCoordinate.nonEmpty() && !selectedCoordinate.equals(leadSelected)) {
                            selectionManager.requestSelectSimple(false, selectedCoordinate);
                        }
                    }
                }
            } finally {
                updatingFromTree = false;
            }
        }
    };

    //endregion

    //region ==================== TreeSelectionModel listeners ====================

    private final ListChangeListener<T> selectedItemsListener = new ListChangeListener<T>() {
        @Override
        public void change(R_ObservableList<T> selectedItems, ListChange change, int from, int to, T removed, T added) {
            if (updatingFromGrid || !change.happened()) {
                return;
            }
            updatingFromTree = true;

            // True only for removals; it is passed as the first argument of every selection
            // request below.
            boolean visible = change == ListChange.REMOVED;

            try {
                // Items whose coordinate is empty have no place in the grid and are left out of
                // the rebuilt selection.
                WList<CellCoordinate> selectedCells = WList.of();
                for (T item : selectedItems) {
                    CellCoordinate coordinate = contentModel.getCoordinate(item);
                    if (coordinate.nonEmpty()) {
                        selectedCells.inject(coordinate);
                    }
                }

                // If no selected item maps to a cell, which includes an empty item list, the grid
                // selection is cleared.
                if (selectedCells.isEmpty()) {
                    selectionManager.requestClearSelection(visible);
                } else {
                    // The grid's current lead cell is kept when it is still among the selected
                    // cells, so the lead does not jump to another row.
                    CellCoordinate leadSelectedCell = selectionManager.getLeadSelectedCell();
                    if (leadSelectedCell.nonEmpty() && selectedCells.contains(leadSelectedCell)) {
                        selectionManager.requestClearAndSelect(visible, leadSelectedCell);
                        // Remove the lead cell, so that it does not get selected twice.
                        selectedCells.extract(leadSelectedCell);
                    } else {
                        // Just choose the first new cell.
                        selectionManager.requestClearAndSelect(visible, selectedCells.extractAtReturningElement(0));
                    }

                    // Add the remaining cells.
                    for (int i = 0; i < selectedCells.size(); i++) {
                        // For example, with cells A, B and C where B is the lead, B is
                        // clear-selected and extracted, and then A and C are added with simple
                        // selects.
                        selectionManager.requestSelectSimple(visible, selectedCells.get(i));
                    }
                }

                // The grid now holds the final selection, so the flag is read back from it.
                selectionModel.getSingleAreaSelection().set(selectionManager.hasSingleSelectedArea());
            } finally {
                updatingFromTree = false;
            }
        }
    };

    private final ValueChangeListener<T> leadItemListener = new ValueChangeListener<T>() {
        @Override
        public void changed(ObservableValue<T> prop, T oldValue, T newValue) {
            if (updatingFromGrid) {
                return;
            }
            updatingFromTree = true;

            try {
                // A null lead item resets the grid's lead cell instead of selecting anything.
                if (newValue == null) {
                    selectionManager.requestResetLeadSelected(true);
                } else {
                    CellCoordinate coordinate = contentModel.getCoordinate(newValue);
                    // The full select is skipped when the item has no cell or is already the lead,
                    // which avoids a redundant grid request.
                    if (coordinate.nonEmpty() && !selectionManager.isLeadSelectedCell(coordinate)) {
                        selectionManager.requestSelectFull(true, coordinate);
                    }
                }
            } finally {
                updatingFromTree = false;
            }
        }
    };

    private final ValueChangeListener<Bool> editModeListener = new ValueChangeListener<Bool>() {
        @Override
        public void changed(ObservableValue<Bool> prop, Bool oldValue, Bool newValue) {
            if (updatingFromGrid) {
                return;
            }
            updatingFromTree = true;

            try {
                // Edits always target the grid's lead cell; with no lead cell the change in edit
                // mode has no effect on the grid.
                CellCoordinate leadSelectedCell = selectionManager.getLeadSelectedCell();
                if (leadSelectedCell.nonEmpty()) {
                    // Cancelling is applied immediately; only starting an edit is deferred.
                    if (newValue.isFalse()) {
                        editModel.applyChangeToCoordinate(leadSelectedCell, EditChangeListener.EditChange.CANCEL);
                    } else {
                        // The edit starts after the next layout, using the lead cell captured when
                        // edit mode was switched on.
                        layoutTaskManager.addTask(new GridAfterLayoutTaskManager.AfterLayoutTask() {
                            @Override
                            public void work() {
                                editModel.applyChangeToCoordinate(leadSelectedCell, EditChangeListener.EditChange.EDIT);
                            }
                        });
                    }
                }
            } finally {
                updatingFromTree = false;
            }
        }
    };

    //endregion

    //region ==================== Package-visible API ===================

    void addListeners() {
        // Listeners are attached before the refresh below so that the refresh reaches the grid
        // through selectedItemsListener.
        contentModel.addMoveListener(moveListener);

        selectionManager.addSelectionListener(gridSelectionListener);
        selectionManager.getObservableLeadSelectedCell().addChangeListener(leadCellListener);
        editModel.getObservableEditingCellCoordinate().addChangeListener(editingCellListener);

        selectionModel.getSelectedItems().addChangeListener(selectedItemsListener);
        selectionModel.getLeadSelected().addChangeListener(leadItemListener);
        selectionModel.getWritableEditMode().addChangeListener(editModeListener);

        // Update grid selection from current tree selection
        selectionModel.refresh();
    }

    /**
     * Detaches the same listeners that addListeners attaches; the update flags and both selections
     * are left as they are.
     */
    void removeListeners() {
        contentModel.removeMoveListener(moveListener);

        selectionManager.removeSelectionListener(gridSelectionListener);
        selectionManager.getObservableLeadSelectedCell().removeChangeListener(leadCellListener);
        editModel.getObservableEditingCellCoordinate().removeChangeListener(editingCellListener);

        selectionModel.getSelectedItems().removeChangeListener(selectedItemsListener);
        selectionModel.getLeadSelected().removeChangeListener(leadItemListener);
        selectionModel.getWritableEditMode().removeChangeListener(editModeListener);
    }

    //endregion
}
