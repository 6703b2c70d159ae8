/*
 * A grid column header that can also read its column's data from a row object of type T, turning
 * each row into a cell value whose kind depends on the header's data type.
 */
package ln.belnovo.control.grid.listeditor2019.values;

import java.util.function.Function;

import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.num.Int32;
import ln.base_data.other.Bool;
import ln.base_data.text.Text;

public class AccessHeader<T,D extends Data<D>> extends Header<D> {

    private final Function<T, Data<D>> accessor;

    public AccessHeader(Text identifier, DataType<D> dataType, final Function<T, Data<D>> accessor) {
        super(identifier, dataType);
        this.accessor = accessor;
    }

    /**
     * Text and Int32 columns yield an EditableValue around the accessor's result. Bool columns
     * yield a BoolValue, so the result must really be a Bool or the cast fails. Any other type
     * throws.
     */
    public Value asValue(T instance) {
        if (getDataType().equals(Text.TYPE) || getDataType().equals(Int32.TYPE)) {
            return new EditableValue<>(this, accessor.apply(instance));
        } else if (getDataType().equals(Bool.TYPE)) {
            return new BoolValue(this, (Bool) accessor.apply(instance));
        } else {
            throw new IllegalArgumentException("Unsupported DataType: " + getDataType());
        }
    }


}
