/*
 * Builds a blueprint from domain objects: for each object, every access header in turn extracts
 * one value, and those values form that object's entry. The base constructor first receives an
 * empty observable list, into which it places the header entry at index 0. The object entries are
 * then injected into that list, and assignHeaders runs once all entries exist.
 */
package ln.belnovo.control.grid.listeditor2019.blueprint;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.ArrayList;
import java.util.List;

import ln.base_data.Data;
import ln.belnovo.control.grid.listeditor2019.Entry;
import ln.belnovo.control.grid.listeditor2019.values.AccessHeader;
import ln.belnovo.control.grid.listeditor2019.values.Value;

import org.jetbrains.annotations.NotNull;

/**
 * A ListBlueprint whose entries are built from objects through the given access headers.
 */
public class AccessListBlueprint<OBJECT> extends BaseListBlueprint {

    public AccessListBlueprint(@NotNull List<AccessHeader<OBJECT, ? extends Data>> headerData,
                               @NotNull List<OBJECT> objects) {
        // Starting from an empty list lets the base size check pass trivially and places the
        // header entry first.
        super(headerData,
                W_ObservableList.of());
        objects.forEach((obj) -> {
            List<Value> values = new ArrayList<>();
            // One value per header, in header order, so every entry's size matches the header
            // count.
            headerData.forEach(
                    (header) -> values.add(header.asValue(obj))
            );
            getEntries().inject(Entry.of(values));
        });
        assignHeaders();
    }
}
