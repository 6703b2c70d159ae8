/*
 * Gives a data field the value it edits and the data type to show it as, both observable.
 */
package ln.belnovo.control.datafield;

import ln.base_binding.object.ObjectProperty;
import ln.base_data.Data;
import ln.base_data.other.UserDefinedDataType;

public interface DataFieldModel {

    ObjectProperty<Data> propData();

    ObjectProperty<UserDefinedDataType> getDataType();

}
