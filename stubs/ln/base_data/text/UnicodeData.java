// Stand-in for the missing module ln.base_data: UnicodeData, a value type made of one string (Text, Name, Identifier, ...).
package ln.base_data.text;

import ln.base_data.Data;
import org.jetbrains.annotations.NotNull;

public interface UnicodeData<T extends Data> extends Data<T> {

	/** The characters; "" for NIL. */
	@NotNull String stringValue();
}
