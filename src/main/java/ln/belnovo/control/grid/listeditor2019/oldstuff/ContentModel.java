/*
 * Exposes a list blueprint as grid content: rows come from the blueprint's entries, columns from
 * its header data, and each cell's property and editability from the value the blueprint returns
 * for that coordinate. GridEditor calls newRow, removeRow and moveRow to broadcast row changes to
 * row listeners. Activate and deactivate add and remove a listener that ignores every change.
 */
package ln.belnovo.control.grid.listeditor2019.oldstuff;

import ln.base_binding.Property;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.model.AbstractGridContentModel;
import ln.ui_node.control.grid.model.GridContentModel;
import ln.belnovo.control.grid.listeditor2019.blueprint.ListBlueprint;

import org.jetbrains.annotations.NotNull;

public class ContentModel extends AbstractGridContentModel {

    @NotNull
    private final ListBlueprint blueprint;
    private final GridContentModel.ContentChangeListener rowListener = change -> {
        // ignore
    };

    ContentModel(@NotNull ListBlueprint blueprint) {
        super();
        this.blueprint = blueprint;
    }

    @Override
    public void activate() {
        addRowListener(rowListener);
    }

    @Override
    public void deactivate() {
        removeRowListener(rowListener);
    }

    @Override
    public boolean isSelectable(@NotNull CellCoordinate coordinate) {
        // Only row 0 is excluded, in every column; e.g. (row 0, column 3) is not selectable, (row
        // 1, column 0) is.
        return coordinate.getRow() != 0;
    }

    @Override
    public boolean isEditable(@NotNull CellCoordinate coordinate) {
        // Both the blueprint as a whole and the single value must report true, so a read-only
        // blueprint blocks every cell, and a FinalValue cell stays read-only even in an editable
        // blueprint.
        return blueprint.isEditable().and(blueprint.getValue(coordinate).isEditable()).isTrue();
    }

    @Override
    public int getRowCount() {
        return blueprint.getEntries().size();
    }

    @Override
    public int getColumnCount() {
        return blueprint.getHeaderData().size();
    }

    @Override
    @NotNull
    public Property getProperty(@NotNull CellCoordinate coordinate) {
        return blueprint.getValue(coordinate).propValue();
    }

    public void newRow() {
        rowContentChanged(GridContentModel.ContentChange.ADD);
    }

    public void removeRow() {
        rowContentChanged(GridContentModel.ContentChange.REMOVE);
    }

    public void moveRow() {
        rowContentChanged(GridContentModel.ContentChange.MOVE);
    }
}
