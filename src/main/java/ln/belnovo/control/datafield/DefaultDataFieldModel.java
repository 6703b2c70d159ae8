/*
 * Holds a data property and a type property, both supplied by the caller; a type given as a plain
 * value is wrapped in a property of its own. The one-argument constructor derives the type from
 * the current value, so that source must hold a value at construction.
 */
package ln.belnovo.control.datafield;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.other.UserDefinedDataType;

public class DefaultDataFieldModel implements DataFieldModel {

    private final ObjectProperty<Data> dataProperty;
    private final ObjectProperty<UserDefinedDataType> dataTypeProperty;

    public DefaultDataFieldModel(final ObjectProperty<Data> dataSource){
        // The value's data type is read once, so later values of another type do not change the
        // field's type.
        this(dataSource, UserDefinedDataType.valueOf(dataSource.get().getDataType()));
    }

    public DefaultDataFieldModel(final ObjectProperty<Data> dataSource, final UserDefinedDataType userDefinedDataType){
        this(dataSource, new SimpleObjectProperty<>(userDefinedDataType));
    }

    public DefaultDataFieldModel(final ObjectProperty<Data> dataSource,
                                 final ObjectProperty<UserDefinedDataType> dataTypeSource){
        this.dataProperty = dataSource;
        this.dataTypeProperty = dataTypeSource;
    }

    @Override
    public ObjectProperty<Data> propData() {
        return dataProperty;
    }

    @Override
    public ObjectProperty<UserDefinedDataType> getDataType() {
        return dataTypeProperty;
    }
}
