// Stand-in for the missing module ln.base_data: AbstractURI, base of the stand-in URI types (a scheme and a path).
package ln.base_data.uri;

import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.ValueData;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

import java.util.function.Function;

public abstract class AbstractURI<T extends AbstractURI<T>> extends ValueData<T, URIPath> implements URIData<T> {

	protected AbstractURI(URIPath path) {
		super(path == null || path.isNIL() ? null : path);
	}

	@Override
	public @NotNull URIPath getPath() {
		return value == null ? URIPath.NIL : value;
	}

	@Override
	public String toString() {
		return isNIL() ? getClass().getSimpleName() + ".NIL" : value.toString();
	}

	/** The data type of a URI type: the text form is the path, optionally with a "file:" scheme. */
	public static final class URIType<T extends AbstractURI<T>> extends DataType<T> {

		private final T nil;
		private final Function<URIPath, T> factory;

		public URIType(@NotNull String encoderID, @NotNull String germanName, @NotNull Class<T> valueClass,
				@NotNull Function<URIPath, T> factory) {
			super(encoderID, germanName, valueClass);
			this.factory = factory;
			this.nil = factory.apply(null);
		}

		@Override
		public @NotNull T NIL() {
			return nil;
		}

		public @NotNull T of(@NotNull URIPath path) {
			return path.isNIL() ? nil : factory.apply(path);
		}

		@Override
		protected @NotNull T parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			String path = text.startsWith("file://") ? text.substring(7) : text.startsWith("file:") ? text.substring(5) : text;
			if (path.isEmpty()) {
				throw new InvalidDataException("No path in URI: '" + text + "'");
			}
			return of(URIPath.valueOf(path));
		}

		@Override
		protected @NotNull String formatValue(@NotNull T value, @NotNull DataFormatContext context) {
			return value.getPath().toString();
		}
	}
}
