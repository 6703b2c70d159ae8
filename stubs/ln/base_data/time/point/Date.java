// Stand-in for the missing module ln.base_data: Date, a calendar day.
package ln.base_data.time.point;

import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.ValueData;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

public final class Date extends ValueData<Date, LocalDate> implements Comparable<Date> {

	public static final Date NIL = new Date(null);

	/** Formats with the context's date format; parses that format, its short-year form and ISO (2024-12-31). */
	public static final DataType<Date> TYPE = new DataType<>("Date", "Datum", Date.class) {
		@Override
		public @NotNull Date NIL() {
			return NIL;
		}

		@Override
		protected @NotNull Date parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			String pattern = context.getDateFormat().getPattern();
			String lenient = pattern.replace("dd", "d").replace("MM", "M");
			for (String p : new String[] { lenient.replace("yyyy", "uuuu"), lenient.replace("yyyy", "uu"), "uuuu-MM-dd" }) {
				try {
					return valueOf(LocalDate.parse(text, DateTimeFormatter.ofPattern(p).withResolverStyle(ResolverStyle.STRICT)));
				} catch (DateTimeParseException e) {
					// try the next form
				}
			}
			throw new InvalidDataException("Not a date (" + pattern + "): '" + text + "'");
		}

		@Override
		protected @NotNull String formatValue(@NotNull Date value, @NotNull DataFormatContext context) {
			return context.getDateFormat().toFormatter().format(value.value);
		}
	};

	private Date(LocalDate value) {
		super(value);
	}

	public static @NotNull Date valueOf(@NotNull LocalDate date) {
		return new Date(date);
	}

	/** null for NIL. */
	public LocalDate toLocalDate() {
		return value;
	}

	@Override
	public int compareTo(@NotNull Date o) {
		if (isNIL() || o.isNIL()) {
			return Boolean.compare(!isNIL(), !o.isNIL());
		}
		return value.compareTo(o.value);
	}

	@Override
	public @NotNull DataType<Date> getDataType() {
		return TYPE;
	}
}
