/*
 * Builds a complex grid over a list blueprint from the layout model, content model and cell node
 * factory, and keeps the grid in step with the blueprint's entry list. While activated, every
 * change event on the entries first commits any cell being edited, then forwards add, move and
 * remove notices to the content model as row changes. An add-next-row action on the grid inserts
 * an empty entry when the lead selected cell is in the last column of the last row. Selection
 * access is delegated to the grid.
 */
package ln.belnovo.control.grid.listeditor2019.oldstuff;

import com.lucanet.binding.collection.list.ListChangeListener;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.other.Bool;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UINodeService;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.control.grid.impl.UIGrid;
import ln.ui_node.control.grid.model.EditChangeListener;
import ln.ui_node.control.grid.model.GridSelectionModel;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.ActionContext;
import ln.belnovo.control.grid.listeditor2019.Entry;
import ln.belnovo.control.grid.listeditor2019.blueprint.ListBlueprint;

import org.jetbrains.annotations.NotNull;

public class GridEditor {
    private final UIComplexGrid grid;
    private final ContentModel contentModel;
    private final ListChangeListener<Entry> entryListener;
    private final ListBlueprint blueprint;

    public GridEditor(@NotNull UINodeOwner owner, @NotNull ListBlueprint blueprint, NotNullProperty<Bool> isEditable) {
        this.blueprint = blueprint;
        final LayoutModel layoutModel = new LayoutModel();
        this.contentModel = new ContentModel(blueprint);
        // The grid is wired to its models here, but entry changes are not tracked until activate
        // is called.
        this.grid = UIComplexGrid.create(owner, layoutModel, contentModel, new CellNodeFactory(blueprint));

        final AddNextRowAction addNextRow = new AddNextRowAction(blueprint);
        // Registered through the shared action manager so the grid can run the add-next-row
        // action.
        UINodeService.get().getActionManager().addExecutableActionsTo(grid, addNextRow);

        // The grid itself neither takes focus nor acts as a focus cycle root.
        this.grid.propFocusTraversable().set(false);
        this.grid.propFocusCycleRoot().set(false);
        this.grid.getEditModel().isEditing().addChangeListener((value, oldValue, newValue) -> {
        });

        // Only the WILL_ADD, WILL_MOVE and WILL_REMOVE kinds reach the content model; any other
        // change kind still commits a running edit but forwards nothing.
        entryListener = (list, change, from, to, oldValue, newValue) -> {
            // commit a running edit before the row structure changes
            if (this.grid.getEditModel().getEditingCellCoordinate().nonEmpty()) {
                this.grid.getEditModel().applyChangeToCoordinate(this.grid.getEditModel().getEditingCellCoordinate(), EditChangeListener.EditChange.COMMIT);
            }
            switch (change) {
                case WILL_ADD:
                    this.contentModel.newRow();
                    break;
                case WILL_MOVE:
                    this.contentModel.moveRow();
                    break;
                case WILL_REMOVE:
                    this.contentModel.removeRow();
                    break;
                default:
                    break;
            }
        };
    }

    /**
     * Activate and deactivate both use the single listener built in the constructor, so they are
     * meant to be called in pairs.
     */
    public void activate() {
        blueprint.getEntries().addChangeListener(entryListener);
    }

    public void deactivate() {
        blueprint.getEntries().removeChangeListener(entryListener);
    }


    public GridSelectionModel getSelectionModel() {
        return grid.getSelectionModel();
    }

    /**
     * Reads the lead cell from the selection manager, while propSelectedCell reads it from the
     * selection model.
     */
    public CellCoordinate leadSelectedCell() {
        return grid.getSelectionManager().getLeadSelectedCell();
    }

    public void select(CellCoordinate coord) {
        grid.getSelectionModel().clearAndSelect(coord);
    }

    public ObservableNullsafe<CellCoordinate> propSelectedCell() {
        return grid.getSelectionModel().getLeadSelectedCell();
    }

    public UIComplexGrid getGrid() {
        return grid;
    }

    /**
     * An inner class so it can read the lead cell through GridEditor.this; it keeps its own
     * reference to the same blueprint.
     */
    private class AddNextRowAction extends AbstractAction {

        @NotNull
        private final ListBlueprint blueprint;

        AddNextRowAction(@NotNull ListBlueprint blueprint) {
            super(UIGrid.GRID_ADD_NEXT_ROW);
            this.blueprint = blueprint;
        }

        protected void doExecute(@NotNull ActionContext context) {
            // Example: with 3 header columns and 5 entries, only a lead cell at column 2, row 4
            // inserts a new empty entry at row index 4; any other cell does nothing.
            boolean isLastColumn = GridEditor.this.leadSelectedCell().getColumn() == this.blueprint.getHeaderData().size() - 1;
            boolean isLastRow = GridEditor.this.leadSelectedCell().getRow() == this.blueprint.getEntries().size() - 1;
            if (isLastColumn && isLastRow) {
                this.blueprint.insertEntry(GridEditor.this.leadSelectedCell().getRow(), Entry.newEmpty(this.blueprint));
            }

        }
    }
}
