// Stand-in for the missing module ln.base_data: Time, a time of day (HH:mm or HH:mm:ss).
package ln.base_data.time.period;

import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.ValueData;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public final class Time extends ValueData<Time, LocalTime> implements Comparable<Time> {

	public static final Time NIL = new Time(null);

	private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("HH:mm");
	private static final DateTimeFormatter LONG = DateTimeFormatter.ofPattern("HH:mm:ss");

	public static final DataType<Time> TYPE = new DataType<>("Time", "Uhrzeit", Time.class) {
		@Override
		public @NotNull Time NIL() {
			return NIL;
		}

		@Override
		protected @NotNull Time parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			if (text.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) {
				try {
					return valueOf(LocalTime.parse(text.length() % 3 == 1 ? "0" + text : text));
				} catch (DateTimeParseException e) {
					// out of range, reported below
				}
			}
			throw new InvalidDataException("Not a time of day (HH:mm[:ss]): '" + text + "'");
		}

		@Override
		protected @NotNull String formatValue(@NotNull Time value, @NotNull DataFormatContext context) {
			return (value.value.getSecond() == 0 && value.value.getNano() == 0 ? SHORT : LONG).format(value.value);
		}
	};

	private Time(LocalTime value) {
		super(value);
	}

	public static @NotNull Time valueOf(@NotNull LocalTime time) {
		return new Time(time);
	}

	/** null for NIL. */
	public LocalTime toLocalTime() {
		return value;
	}

	@Override
	public int compareTo(@NotNull Time o) {
		if (isNIL() || o.isNIL()) {
			return Boolean.compare(!isNIL(), !o.isNIL());
		}
		return value.compareTo(o.value);
	}

	@Override
	public @NotNull DataType<Time> getDataType() {
		return TYPE;
	}
}
