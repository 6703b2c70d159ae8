package ln.belnovo.control.datafield;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_data.Data;
import ln.base_data.other.UserDefinedDataType;
import ln.belnovo.Visual;

public interface DataFieldControl {

    /** A new control of the data type for one data field, synchronized with its data. */
    Visual createVisual(NotNullProperty<Data> data, UserDefinedDataType dataType);

}
