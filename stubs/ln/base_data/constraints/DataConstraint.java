// Stand-in for the missing module ln.base_data: DataConstraint, a rule a value of a user defined data type must keep.
package ln.base_data.constraints;

import ln.base_data.Data;
import org.jetbrains.annotations.NotNull;

public interface DataConstraint {

	/** No rule at all. */
	DataConstraint NONE = value -> true;

	/** True when the (non-NIL) value keeps the rule. */
	boolean isValid(@NotNull Data<?> value);
}
