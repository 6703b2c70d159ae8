// Stand-in for the missing module ln.base_data: DataUtils, helpers around values.
package ln.base_data;

import ln.base_data.text.Text;
import org.jetbrains.annotations.NotNull;

import java.util.UUID;

public final class DataUtils {

	private DataUtils() {
	}

	/** A new random UUID as text. */
	public static @NotNull Text createUUID() {
		return Text.valueOf(UUID.randomUUID().toString());
	}
}
