// Stand-in for the missing module ln.base_data: DataType, a value type's NIL, parsing, formatting and conversion.
package ln.base_data;

import ln.base_data.i18n.UIName;
import ln.base_data.locale.DataFormatContext;
import ln.base_data.other.Symbol;
import ln.base_data.text.Text;
import ln.base_data.locale.DisplayDataFormatContextManager;
import org.jetbrains.annotations.NotNull;

public abstract class DataType<T extends Data> {

	private final String encoderID;
	private final String germanName;
	private final Class<?> valueClass;

	protected DataType(@NotNull String encoderID, @NotNull String germanName, @NotNull Class<?> valueClass) {
		this.encoderID = encoderID;
		this.germanName = germanName;
		this.valueClass = valueClass;
	}

	public abstract @NotNull T NIL();

	/** Parses the text in the given context; blank text gives NIL, bad text throws InvalidDataException. */
	public @NotNull T parse(@NotNull Text text, @NotNull DataFormatContext context) {
		return parse(text.isNIL() ? "" : text.stringValue(), context);
	}

	public @NotNull T parse(@NotNull String text, @NotNull DataFormatContext context) {
		String trimmed = text.strip();
		if (trimmed.isEmpty()) {
			return NIL();
		}
		return parseValue(trimmed, context);
	}

	/** Parses a non-blank, stripped text. */
	protected abstract @NotNull T parseValue(@NotNull String text, @NotNull DataFormatContext context);

	public @NotNull Text format(@NotNull T value, @NotNull DataFormatContext context) {
		if (((Data<?>) value).isNIL()) {
			return Text.NIL;
		}
		return Text.valueOf(formatValue(value, context));
	}

	/** Formats a non-NIL value. */
	protected abstract @NotNull String formatValue(@NotNull T value, @NotNull DataFormatContext context);

	/**
	 * Converts any value into this type: a value of this type stays as it is, NIL gives NIL, anything else is
	 * formatted and parsed in the current locale (NIL when it does not parse).
	 */
	@SuppressWarnings("unchecked")
	public @NotNull T convert(Object data) {
		if (data == null || (data instanceof Data<?> d && d.isNIL())) {
			return NIL();
		}
		if (valueClass.isInstance(data)) {
			return (T) data;
		}
		DataFormatContext context = DisplayDataFormatContextManager.getDataFormatContext();
		String text = data instanceof Data<?> d ? d.format(context).stringValue() : String.valueOf(data);
		try {
			return parse(text, context);
		} catch (InvalidDataException e) {
			return NIL();
		}
	}

	/** The type this one refines (itself for a base type). */
	public @NotNull DataType<T> getBaseDataType() {
		return this;
	}

	public @NotNull String getEncoderID() {
		return encoderID;
	}

	public @NotNull UIName getUIName() {
		return UIName.DE(germanName);
	}

	public @NotNull Symbol getSymbol() {
		return Symbol.valueOf("DATATYPE_" + encoderID.toUpperCase());
	}

	@Override
	public String toString() {
		return "DataType[" + encoderID + "]";
	}
}
