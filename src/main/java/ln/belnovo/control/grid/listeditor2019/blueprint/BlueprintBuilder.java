/*
 * Collects headers and entries in call order through chained calls, then hands both lists to a
 * SimpleListBlueprint. The lists are passed by reference, so the blueprint's constructor inserts
 * its header entry into the builder's own entry list.
 */
package ln.belnovo.control.grid.listeditor2019.blueprint;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.ArrayList;
import java.util.List;

import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.text.Text;
import ln.belnovo.control.grid.listeditor2019.Entry;
import ln.belnovo.control.grid.listeditor2019.values.Header;
import ln.belnovo.control.grid.listeditor2019.values.Value;

/**
 * Builds simple blueprints from scratch. Allows some flexibility in setting values.
 */
public class BlueprintBuilder {

    private final List<Header> headers;
    private final W_ObservableList<Entry> entries;

    public BlueprintBuilder() {
        headers = new ArrayList<>();
        entries = W_ObservableList.of();
    }

    public SimpleListBlueprint buildSimple() {
        // Uses the builder's lists directly, so entries added after this call also reach the built
        // blueprint's list.
        return new SimpleListBlueprint(headers, entries);
    }

    /**
     * Header order sets column order, so each entry's values must follow the same order.
     */
    public <D extends Data<D>> BlueprintBuilder header(Text name, DataType<D> type) {
        headers.add(new Header(name, type));
        return this;
    }

    @SafeVarargs
    public final BlueprintBuilder entry(Value<Data>... values) {
        entries.inject(Entry.of(values));
        return this;
    }

}
