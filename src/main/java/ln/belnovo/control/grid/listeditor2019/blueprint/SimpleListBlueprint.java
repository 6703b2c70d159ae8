/*
 * Builds a blueprint from ready-made headers and entries. After the base constructor adds the
 * header entry, every value, header values included, is given its row and column as a cell
 * coordinate, and then assignHeaders runs.
 */
package ln.belnovo.control.grid.listeditor2019.blueprint;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.List;

import ln.ui_node.control.grid.CellCoordinate;
import ln.belnovo.control.grid.listeditor2019.Entry;
import ln.belnovo.control.grid.listeditor2019.values.Header;

import org.jetbrains.annotations.NotNull;

/**
 * A blueprint built from fixed headers and entries; every value gets its location in the list.
 */
public class SimpleListBlueprint extends BaseListBlueprint {

    public SimpleListBlueprint(@NotNull List<Header> headerData,
                               @NotNull W_ObservableList<Entry> entries) {
        super(headerData, entries);
        // The row is the entry's index after the header insertion, so the second value of the
        // first data entry gets row 1 and column 1. Header values get row 0.
        getEntries().forEach((e) ->
                e.getValues().forEach((v) ->
                        v.setLocation(
                                CellCoordinate.create(
                                        entries.indexOf(e),
                                        e.getValues().indexOf(v)))));

        assignHeaders();
    }

}
