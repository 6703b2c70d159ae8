// Stand-in for the missing module ln.base_data: URIData, a value type that addresses something by a path.
package ln.base_data.uri;

import ln.base_data.Data;
import org.jetbrains.annotations.NotNull;

public interface URIData<T extends Data> extends Data<T> {

	/** URIPath.NIL for NIL. */
	@NotNull URIPath getPath();
}
