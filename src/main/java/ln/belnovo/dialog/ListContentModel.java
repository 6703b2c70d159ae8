/*
 * Serves the items of an observable list as the rows of a one-column, read-only grid, where each
 * cell is a new property holding the item's name. Each change this class makes is followed by a
 * content-change notice so the grid redraws. Moving rows reads the selection from the grid's
 * selection manager, so setGrid must be called before a move.
 */
package ln.belnovo.dialog;

import com.lucanet.base.collection.list.RList;
import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.Property;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.i18n.UIName;
import ln.base_locale.BaseLocaleManager;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.grid.CellArea;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UIGrid;
import ln.ui_node.control.grid.model.AbstractGridContentModel;

import org.jetbrains.annotations.NotNull;

/**
 * The one-column content of the {@link ItemOrderDialog}'s grid: the items in their new order, shown by their names.
 * The selected rows are moved as one block.
 */
class ListContentModel<T> extends AbstractGridContentModel {

    private final W_ObservableList<T> items;

    private final UINameAccess<T> nameAccess;

    /**
     * Set after construction through setGrid, because the grid is built with this model; the move
     * methods read its selection.
     */
    private UIGrid grid;

    ListContentModel(final @NotNull W_ObservableList<T> items, final @NotNull UINameAccess<T> nameAccess) {
        this.items = items;
        this.nameAccess = nameAccess;
    }

    void setGrid(final @NotNull UIGrid grid) {
        this.grid = grid;
    }

    void replaceItems(final @NotNull RList<T> newItems) {
        items.clear();
        items.injectAll(newItems);
        // A total refresh is used because any row may now hold a different item.
        rowContentChanged(ContentChange.TOTAL_REFRESH);
    }

    boolean isListEmpty() {
        return items.isEmpty();
    }

    @NotNull RList<T> getItems() {
        return items;
    }

    @Override
    public int getRowCount() {
        return items.size();
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public @NotNull Property getProperty(final @NotNull CellCoordinate coordinate) {
        // Each call returns a new property holding the name at that moment, not bound to the item.
        return new SimpleNotNullProperty<>(nameOf(items.get(coordinate.getRow())));
    }

    @Override
    public boolean isEditable(final @NotNull CellCoordinate coordinate) {
        return false;
    }

    @Override
    public boolean isSelectable(final @NotNull CellCoordinate coordinate) {
        return true;
    }

    /** Sorts the items alphabetically by their names. */
    void sortRows() {
        // Names are compared with the current data format context, so the order follows its rules.
        items.sort((a, b) -> nameOf(a).compareTo(nameOf(b), BaseLocaleManager.getDataFormatContext()));
        rowContentChanged(ContentChange.TOTAL_REFRESH);
    }

    void moveSelectedUp() {
        moveSelectedBy(-1);
    }

    void moveSelectedDown() {
        moveSelectedBy(1);
    }

    private void moveSelectedBy(final int delta) {
        final int first = grid.getSelectionManager().getSelectedRows().first();
        final int last = grid.getSelectionManager().getSelectedRows().last();
        if (delta < 0) {
            items.move(first - 1, last, 1);
        } else {
            items.move(last + 1, first, 1);
        }
        // The rows are moved in place, so the grid is told of a move rather than a full refresh.
        rowContentChanged(ContentChange.MOVE);
        // The selection is shifted by delta so it covers the same items at their new rows; for
        // example, rows 2 to 4 moved up become rows 1 to 3.
        grid.getSelectionManager().requestClearAndSelectArea(false,
                CellArea.create(CellCoordinate.create(first + delta, 0), CellCoordinate.create(last + delta, 0)));
    }

    private @NotNull UIName nameOf(final T item) {
        return nameAccess.getUIName(item).get();
    }

}
