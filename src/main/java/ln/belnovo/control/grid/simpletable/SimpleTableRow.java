/*
 * Holds one table row as a list of values, each wrapped in a property; addValue appends them in
 * column order and getProperty reads one back by position.
 */
package ln.belnovo.control.grid.simpletable;

import com.lucanet.base.collection.list.WList;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.Data;

public class SimpleTableRow {

    private final WList<NotNullProperty<Data>> values = WList.of();

    public void addValue(Data value) {
        values.inject(new SimpleNotNullProperty<>(value));
    }

    public <T extends Data> NotNullProperty<T> getProperty(int column) {
        assert column < values.size();
        return (NotNullProperty)values.get(column);
    }
}
