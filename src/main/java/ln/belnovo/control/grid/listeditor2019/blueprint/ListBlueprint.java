package ln.belnovo.control.grid.listeditor2019.blueprint;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.List;
import java.util.NavigableSet;
import java.util.Optional;

import ln.base_data.other.Bool;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.model.GridSelectionModel;
import ln.belnovo.control.grid.listeditor2019.Entry;
import ln.belnovo.control.grid.listeditor2019.values.Header;
import ln.belnovo.control.grid.listeditor2019.values.Value;

import org.jetbrains.annotations.NotNull;

/**
 * A blueprint describing the data layout of the list model.
 * <p>
 * The interface <i>provides</i> logic on how to manage the list. These logic components assume the general list
 * layout, with the header row as row 0 of the entries.
 */
public interface ListBlueprint {

    // ##################################
    // ::: Basic Interface (Assumed list layout)
    // ##################################

    /**
     * Provides access to the header row.
     *
     * @return The List of headers.
     */
    @NotNull
    List<? extends Header> getHeaderData();

    /**
     * Provides access to the list of entries.
     *
     * @return The list of entries. Yes, modifiable.
     */
    @NotNull
    W_ObservableList<Entry> getEntries();

    // ##################################
    // ::: List Actions
    // ##################################

    default void insertEntry(int row, @NotNull Entry entry) {
        if (row > 0)
            getEntries().injectAt(++row, entry);
        else
            getEntries().inject(entry);
    }

    default void removeEntry(int row) {
        if (row > 0)
            getEntries().extractAt(row);
    }

    default void removeEntries(@NotNull NavigableSet<Integer> rows) {
        rows.descendingSet().forEach(
                this::removeEntry);
    }

    default void moveEntry(@NotNull CellCoordinate source, @NotNull CellCoordinate.RelDir delta) {
        assert !delta.isDiagonal() : "Unsupported ordinal delta: " + delta;
        boolean invalidSelectionUp = delta == CellCoordinate.RelDir.UP && source.getRow() == 1;
        boolean invalidSelectionDown = delta == CellCoordinate.RelDir.DOWN
                && source.getRow() == (getEntries().size() - 1);
        if (isInside(source) && !invalidSelectionUp && !invalidSelectionDown) {
            int from = getEntries().indexOf(getEntries().get(source.getRow()));
            int to = source.translate(delta).getRow();
            getEntries().move(from, to, 1);
        }
    }

    default void moveEntries(@NotNull GridSelectionModel source, @NotNull CellCoordinate.RelDir delta) {
        NavigableSet<Integer> selection = source.getSelectedRows();
        boolean invalidSelectionUp = delta == CellCoordinate.RelDir.UP && selection.first() == 1;
        boolean invalidSelectionDown = delta == CellCoordinate.RelDir.DOWN
                && selection.last() == (getEntries().size() - 1);
        if (!invalidSelectionUp && !invalidSelectionDown) {
            if (delta == CellCoordinate.RelDir.UP)
                getEntries().move(selection.first() - 1, selection.last(), 1);
            if (delta == CellCoordinate.RelDir.DOWN)
                getEntries().move(selection.last() + 1, selection.first(), 1);
            source.moveSelection(delta);
        }
    }

    // ##################################
    // ::: Operations on list
    // ##################################

    @NotNull
    default CellCoordinate locate(@NotNull Value value) {
        Optional<Entry> entry = getEntries().filter(
                (ent) -> ent.contains(value)
        ).firstAsOptional();
        if (entry.isPresent())
            return CellCoordinate.create(
                    getEntries().indexOf(entry.get()),
                    entry.get().indexOf(value)
            );
        return CellCoordinate.EMPTY;
    }

    @NotNull
    default Value getValue(@NotNull CellCoordinate coord) {
        assert isInside(coord) : "Invalid location: " + coord;
        return getEntries().get(coord.getRow())
                .getValues().get(coord.getColumn());
    }

    // ##################################
    // ::: Properties
    // ##################################

    void setEditable(Bool editable);

    Bool isEditable();

    // ##################################
    // ::: Validation
    // ##################################

    /**
     * Assigns to every value of every entry the header of its column as owner,
     * after checking that their data types match.
     * <p>
     * The header row is kept as the zeroth entry, so it is processed as well.
     */
    default void assignHeaders() {
        if (getEntries().isPresent()) {
            getEntries().forEach(e -> e.getValues().forEach(v -> {
                Header h = getHeaderData().get(e.indexOf(v));
                assert v.getDataType().equals(h.getDataType()) :
                        "DataType mismatch in entry " + e.indexOf(v) +
                                ", expected: " + h.getDataType() + ", found: " + v.getDataType();
                v.setOwner(h);
            }));
        }
    }

    default boolean isInside(@NotNull CellCoordinate coord) {
        assert coord.getColumn() >= 0 && coord.getRow() >= 0 : "Location must not contain negative coordinates";
        return coord.nonEmpty() &&
                coord.getColumn() < getHeaderData().size() &&
                coord.getRow() < getEntries().size();
    }

    default void debugPrint() {
        getEntries().forEach(ent -> System.out.println(ent.toString()));
    }
}
