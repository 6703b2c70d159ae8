// Stand-in for the missing module ln.base_data: StringDataType, the data type of a string value type.
package ln.base_data.text;

import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

import java.util.function.Function;
import java.util.function.Predicate;

public class StringDataType<T extends StringData<T>> extends DataType<T> {

	private final T nil;
	private final Function<String, T> factory;
	private final Predicate<String> valid;

	public StringDataType(@NotNull String encoderID, @NotNull String germanName, @NotNull Class<T> valueClass, @NotNull T nil,
			@NotNull Function<String, T> factory, @NotNull Predicate<String> valid) {
		super(encoderID, germanName, valueClass);
		this.nil = nil;
		this.factory = factory;
		this.valid = valid;
	}

	@Override
	public @NotNull T NIL() {
		return nil;
	}

	/** Strings keep their spaces: only an empty text is NIL. */
	@Override
	public @NotNull T parse(@NotNull String text, @NotNull DataFormatContext context) {
		if (text.isEmpty()) {
			return nil;
		}
		return parseValue(text, context);
	}

	@Override
	protected @NotNull T parseValue(@NotNull String text, @NotNull DataFormatContext context) {
		if (!valid.test(text)) {
			throw new InvalidDataException("Not a valid " + getEncoderID() + ": '" + text + "'");
		}
		return factory.apply(text);
	}

	@Override
	protected @NotNull String formatValue(@NotNull T value, @NotNull DataFormatContext context) {
		return value.stringValue();
	}
}
