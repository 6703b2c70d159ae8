// Stand-in for the missing module ln.base_binding: a readable observable int (its value is an Int32).
package ln.base_binding.int32;

import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.num.Int32;

public interface ObservableInt extends ObservableNullsafe<Int32> {

	default int get() {
		return getValueAsObject().intValue();
	}
}
