/*
 * Holds the headers, an observable entry list and an editable flag for concrete blueprints. The
 * constructor puts an entry made from the headers themselves at index 0 of the entries, so data
 * rows start at index 1. Editable starts TRUE and changes only through setEditable.
 */
package ln.belnovo.control.grid.listeditor2019.blueprint;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.Collections;
import java.util.List;

import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.other.Bool;
import ln.belnovo.control.grid.listeditor2019.Entry;
import ln.belnovo.control.grid.listeditor2019.values.Header;

import org.jetbrains.annotations.NotNull;

/**
 * Base blueprint holding headers and entries; the headers are inserted as entry 0.
 */
abstract class BaseListBlueprint implements ListBlueprint {

    private final List<? extends Header> headers;
    private final W_ObservableList<Entry> entries;

    private final NullsafeProperty<Bool> editable = new SimpleNotNullProperty<>(Bool.TRUE);

    BaseListBlueprint(List<? extends Header> headerData,
                      W_ObservableList<Entry> entries) {
        // Both checks run only when assertions are enabled; without them, empty headers or
        // mismatched entry sizes pass silently.
        assert !headerData.isEmpty() : "Headers must contain at least one element.";
        assert entries.noneMatch((ent) -> ent.getSize() != headerData.size()) : "Size mismatch Entry size != Header size!";
        this.headers = headerData;
        this.entries = entries;
        // Mutates the caller's list: the header entry is inserted ahead of any entries already
        // present, shifting them up by one.
        entries.injectAt(0, Entry.of(headerData));
    }

    @Override
    @NotNull
    public List<Header> getHeaderData() {
        // A read-only view over the stored header list, so it still reflects that list's contents.
        return Collections.unmodifiableList(headers);
    }

    @Override
    @NotNull
    public W_ObservableList<Entry> getEntries() {
        // The live list is returned, and adding, removing or moving entries through it changes
        // this blueprint directly.
        return entries;
    }

    @Override
    public void setEditable(Bool editable) {
        this.editable.set(editable);
    }

    @Override
    public Bool isEditable() {
        return this.editable.getValueAsObject();
    }
}
