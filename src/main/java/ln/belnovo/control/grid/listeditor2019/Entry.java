/*
 * Holds one row of the list editor as a list of values, and every query delegates to that list.
 * Rows come from the static factories: from varargs, from an existing list, or from a blueprint's
 * headers with one empty value per header. The list constructor stores the caller's list as is.
 * The varargs constructor wraps the array with Arrays.asList, which gives a fixed-size list backed
 * by that array.
 */
package ln.belnovo.control.grid.listeditor2019;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import ln.base_data.Data;
import ln.belnovo.control.grid.listeditor2019.blueprint.ListBlueprint;
import ln.belnovo.control.grid.listeditor2019.values.Header;
import ln.belnovo.control.grid.listeditor2019.values.Value;

import org.jetbrains.annotations.NotNull;

/**
 * An Entry represents one line/record/entry of a list. It's core component is
 * a list of values.
 */
public class Entry {

    /**
     * The same reference the entry was built with, which getValues hands out directly, so changes
     * made through either one show up in the entry.
     */
    private final List<? extends Value> values;

    // ##################################
    // ::: Static Builders
    // ##################################

    @SafeVarargs
    public static Entry of(@NotNull Value<Data>... values) {
        return new Entry(values);
    }

    public static Entry of(@NotNull List<? extends Value> list) {
        return new Entry(list);
    }

    /**
     * Values follow header order, so column i of the new row matches header i, and the entry's
     * size equals the blueprint's header count.
     */
    public static Entry newEmpty(@NotNull ListBlueprint blueprint) {
        //New entry holds one empty value per header
        return Entry.of(
                blueprint.getHeaderData()
                        .stream()
                        .map(Header::asEmptyValue)
                        .collect(Collectors.toList())
        );
    }

    // ##################################
    // ::: Constructors
    // ##################################

    protected Entry(@NotNull List<? extends Value> values) {
        this.values = values;
    }

    @SafeVarargs
    private Entry(@NotNull Value<Data>... values) {
        // Arrays.asList keeps the caller's array as backing storage, so add and remove on this
        // list throw UnsupportedOperationException.
        this.values = Arrays.asList(values);
    }

    // ##################################
    // ::: Public Interface
    // ##################################

    @NotNull
    public List<? extends Value> getValues() {
        return values;
    }

    public int getSize() {
        return values.size();
    }

    /**
     * Lookup uses the values' equals, so it returns the first equal value's index, or -1 when none
     * matches.
     */
    public int indexOf(@NotNull Value value) {
        return values.indexOf(value);
    }

    public boolean contains(@NotNull Value value) {
        return values.contains(value);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each value's object is followed by " | ", so values a and b print as "a | b | " with a
        // trailing separator, and an empty entry prints "".
        values.forEach(val -> builder.append(val.propValue()
                .getValueAsObject()).append(" | "));
        return builder.toString();
    }
}
