// Stand-in for the missing module ln.base_data: URIPort, a network port 0 .. 65535.
package ln.base_data.num;

import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.ValueData;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

public final class URIPort extends ValueData<URIPort, Integer> implements Comparable<URIPort> {

	public static final URIPort NIL = new URIPort(null);

	public static final DataType<URIPort> TYPE = new DataType<>("URIPort", "Port", URIPort.class) {
		@Override
		public @NotNull URIPort NIL() {
			return NIL;
		}

		@Override
		protected @NotNull URIPort parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			if (!text.matches("\\d{1,5}")) {
				throw new InvalidDataException("Not a port: '" + text + "'");
			}
			return valueOf(Integer.parseInt(text));
		}

		@Override
		protected @NotNull String formatValue(@NotNull URIPort value, @NotNull DataFormatContext context) {
			return Integer.toString(value.value);
		}
	};

	private URIPort(Integer value) {
		super(value);
	}

	/** Throws InvalidDataException outside 0 .. 65535. */
	public static @NotNull URIPort valueOf(int port) {
		if (port < 0 || port > 65535) {
			throw new InvalidDataException("Port out of range: " + port);
		}
		return new URIPort(port);
	}

	public int intValue() {
		return value == null ? 0 : value;
	}

	@Override
	public int compareTo(@NotNull URIPort o) {
		return Integer.compare(intValue(), o.intValue());
	}

	@Override
	public @NotNull DataType<URIPort> getDataType() {
		return TYPE;
	}
}
