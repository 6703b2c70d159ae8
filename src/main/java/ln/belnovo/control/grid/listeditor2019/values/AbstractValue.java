/*
 * Shared base for cell values. It holds the value's data in a property, the data type taken from
 * the initial data, the owning header, and the cell coordinate the value is placed at. Owner and
 * location are mutable and set from outside; the location stays CellCoordinate.INITIAL until
 * setLocation is called.
 */
package ln.belnovo.control.grid.listeditor2019.values;

import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.ui_node.control.grid.CellCoordinate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class AbstractValue<D extends Data<D>> implements Value<D> {

    private Header owner;
    private CellCoordinate location = CellCoordinate.INITIAL;
    private final NullsafeProperty<Data<D>> value;
    private final DataType<D> dataType;

    AbstractValue(@Nullable Header owner, @NotNull Data<D> value) {
        this.owner = owner;
        // The raw cast stores a not-null property in a field typed as a nullsafe property.
        this.value = (NullsafeProperty) new SimpleNotNullProperty(value);
        // Captured once from the initial data, so later sets of the property do not change what
        // getDataType returns.
        this.dataType = value.getDataType();
    }

    @Override
    public NullsafeProperty<Data<D>> propValue() {
        return value;
    }

    @Override
    public Header getOwner() {
        return owner;
    }

    @Override
    public void setOwner(Header header) {
        this.owner = header;
    }

    @Override
    public DataType<D> getDataType() {
        return dataType;
    }

    @Override
    public @NotNull CellCoordinate getLocation() {
        return location;
    }

    @Override
    public void setLocation(CellCoordinate location) {
        this.location = location;
    }

}
