// Stand-in for the missing module ln.ui_data: UIDataType, the data type of a UI style value (NIL, parse, format).
package ln.ui_data;

import java.util.Locale;
import java.util.function.Function;
import java.util.function.Supplier;

import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.locale.DataFormatContext;

import org.jetbrains.annotations.NotNull;

/** A data type whose values parse from and format to their text form without regard to the locale. */
public final class UIDataType<T extends Data<T>> extends DataType<T> {

	private final Supplier<T> nil;
	private final Function<String, T> parser;
	private final Function<T, String> formatter;

	/**
	 * @param nil       gives the NIL value (a supplier, as the value class may still be initialising)
	 * @param parser    parses a non-blank text; throws IllegalArgumentException for bad text
	 * @param formatter formats a non-NIL value
	 */
	public UIDataType(@NotNull String encoderID, @NotNull String germanName, @NotNull Class<T> valueClass,
			@NotNull Supplier<T> nil, @NotNull Function<String, T> parser, @NotNull Function<T, String> formatter) {
		super(encoderID, germanName, valueClass);
		this.nil = nil;
		this.parser = parser;
		this.formatter = formatter;
	}

	/** The type of an enum whose constants include NIL; the text form is the constant's name. */
	public static <E extends Enum<E> & Data<E>> @NotNull UIDataType<E> ofEnum(@NotNull String encoderID, @NotNull String germanName,
			@NotNull Class<E> enumClass) {
		return new UIDataType<>(encoderID, germanName, enumClass, () -> Enum.valueOf(enumClass, "NIL"),
				text -> {
					E value = Enum.valueOf(enumClass, text.toUpperCase(Locale.ROOT).replace('-', '_').replace(' ', '_'));
					if (value.isNIL()) throw new IllegalArgumentException("NIL is no value");
					return value;
				},
				Enum::name);
	}

	/** The type of values that have no text form to parse from (they still format). */
	public static <T extends Data<T>> @NotNull UIDataType<T> formatOnly(@NotNull String encoderID, @NotNull String germanName,
			@NotNull Class<T> valueClass, @NotNull Supplier<T> nil) {
		return new UIDataType<>(encoderID, germanName, valueClass, nil,
				text -> {
					throw new IllegalArgumentException(encoderID + " values cannot be parsed from text");
				},
				Object::toString);
	}

	@Override
	public @NotNull T NIL() {
		return nil.get();
	}

	@Override
	protected @NotNull T parseValue(@NotNull String text, @NotNull DataFormatContext context) {
		try {
			return parser.apply(text);
		} catch (IllegalArgumentException e) {
			throw new InvalidDataException("Not a " + getEncoderID() + ": '" + text + "' (" + e.getMessage() + ")");
		}
	}

	@Override
	protected @NotNull String formatValue(@NotNull T value, @NotNull DataFormatContext context) {
		return formatter.apply(value);
	}
}
