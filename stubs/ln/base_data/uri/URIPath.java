// Stand-in for the missing module ln.base_data: URIPath, a path of segments ("/home/x", "C:\dir\file", "node/child").
package ln.base_data.uri;

import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.ValueData;
import ln.base_data.locale.DataFormatContext;
import ln.base_data.text.Text;
import org.jetbrains.annotations.NotNull;

import java.util.List;

/** Segments split at '/' or '\'; an absolute path starts with an empty segment. Formats with '/'. */
public final class URIPath extends ValueData<URIPath, List<String>> {

	public static final URIPath NIL = new URIPath(null);

	public static final DataType<URIPath> TYPE = new DataType<>("URIPath", "Pfad", URIPath.class) {
		@Override
		public @NotNull URIPath NIL() {
			return NIL;
		}

		@Override
		protected @NotNull URIPath parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			return valueOf(text);
		}

		@Override
		protected @NotNull String formatValue(@NotNull URIPath value, @NotNull DataFormatContext context) {
			return value.stringValue();
		}
	};

	private URIPath(List<String> segments) {
		super(segments);
	}

	/** Throws InvalidDataException for control characters or empty inner segments ("a//b"). */
	public static @NotNull URIPath valueOf(@NotNull String path) {
		if (path.isEmpty()) {
			return NIL;
		}
		String trimmed = path.length() > 1 && (path.endsWith("/") || path.endsWith("\\")) ? path.substring(0, path.length() - 1) : path;
		List<String> segments = List.of(trimmed.split("[/\\\\]", -1));
		for (int i = 1; i < segments.size(); i++) {
			if (segments.get(i).isEmpty()) {
				throw new InvalidDataException("Empty segment in path: '" + path + "'");
			}
		}
		if (path.chars().anyMatch(Character::isISOControl)) {
			throw new InvalidDataException("Control character in path: '" + path + "'");
		}
		return new URIPath(segments);
	}

	public int getSegmentCount() {
		return value == null ? 0 : value.size();
	}

	public @NotNull Text getSegment(int index) {
		return Text.valueOf(value.get(index));
	}

	/** The path with '/' between the segments, "" for NIL. */
	public @NotNull String stringValue() {
		return value == null ? "" : String.join("/", value);
	}

	@Override
	public String toString() {
		return value == null ? "URIPath.NIL" : stringValue();
	}

	@Override
	public @NotNull DataType<URIPath> getDataType() {
		return TYPE;
	}
}
