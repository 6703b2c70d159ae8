// Stand-in for the missing module ln.base_data: NumericData, a number value type that can be summed.
package ln.base_data.num;

import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public interface NumericData<T extends Data> extends Data<T> {

	/** The value as BigDecimal, null for NIL. */
	BigDecimal bigDecimalValue();

	/** The sum in this value's type; NIL counts as no value (NIL + NIL = NIL). */
	@NotNull NumericData<T> add(@NotNull NumericData<?> other);

	default int intValue() {
		return isNIL() ? 0 : bigDecimalValue().intValue();
	}

	default double doubleValue() {
		return isNIL() ? 0 : bigDecimalValue().doubleValue();
	}

	/** The data type of a number type: parses and formats through BigDecimal. */
	abstract class NumericDataType<T extends NumericData<T>> extends DataType<T> {

		protected NumericDataType(@NotNull String encoderID, @NotNull String germanName, @NotNull Class<T> valueClass) {
			super(encoderID, germanName, valueClass);
		}

		public abstract @NotNull T zero();

		/** Makes the value from a number; throws InvalidDataException when it does not fit the type. */
		public abstract @NotNull T fromBigDecimal(@NotNull BigDecimal value);

		@Override
		protected @NotNull T parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			return fromBigDecimal(context.parseNumber(text).toBigDecimal());
		}

		/** Adds two values of any number type, giving this type. */
		public @NotNull T sum(@NotNull NumericData<?> a, @NotNull NumericData<?> b) {
			if (a.isNIL() && b.isNIL()) {
				return NIL();
			}
			BigDecimal x = a.isNIL() ? BigDecimal.ZERO : a.bigDecimalValue();
			BigDecimal y = b.isNIL() ? BigDecimal.ZERO : b.bigDecimalValue();
			return fromBigDecimal(x.add(y));
		}

		static void check(boolean ok, String message) {
			if (!ok) {
				throw new InvalidDataException(message);
			}
		}
	}
}
