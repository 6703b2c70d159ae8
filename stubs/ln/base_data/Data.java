// Stand-in for the missing module ln.base_data: Data, the common interface of all value types.
package ln.base_data;

import ln.base_data.locale.DataFormatContext;
import ln.base_data.text.Text;
import org.jetbrains.annotations.NotNull;

public interface Data<T extends Data> {

	/** True for the type's NIL value (no value). */
	boolean isNIL();

	@NotNull DataType<T> getDataType();

	/** Formats this value for the given context (NIL formats to Text.NIL). */
	@SuppressWarnings("unchecked")
	default @NotNull Text format(@NotNull DataFormatContext context) {
		return getDataType().format((T) this, context);
	}
}
