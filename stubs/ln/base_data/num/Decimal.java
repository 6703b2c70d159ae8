// Stand-in for the missing module ln.base_data: Decimal, base of the fixed-point types Decimal0 .. Decimal16 (18 digits at most).
package ln.base_data.num;

import ln.base_data.ValueData;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.function.Function;

public abstract class Decimal<T extends Decimal<T>> extends ValueData<T, BigDecimal> implements NumericData<T>, Comparable<T> {

	protected Decimal(BigDecimal value) {
		super(value);
	}

	@Override
	public BigDecimal bigDecimalValue() {
		return value;
	}

	@Override
	public @NotNull T add(@NotNull NumericData<?> other) {
		return ((DecimalType<T>) getDataType()).sum(this, other);
	}

	@Override
	public int compareTo(@NotNull T o) {
		BigDecimal a = isNIL() ? BigDecimal.ZERO : value;
		BigDecimal b = o.isNIL() ? BigDecimal.ZERO : o.bigDecimalValue();
		return a.compareTo(b);
	}

	@Override
	public abstract @NotNull DecimalType<T> getDataType();

	/** The type of a decimal with a fixed number of fraction digits. */
	public static final class DecimalType<T extends Decimal<T>> extends NumericDataType<T> {

		private final int scale;
		private final Function<BigDecimal, T> factory;
		private final T nil;

		public DecimalType(int scale, @NotNull Class<T> valueClass, @NotNull Function<BigDecimal, T> factory) {
			super("Decimal" + scale, "Dezimalzahl (" + scale + " Nachkommastellen)", valueClass);
			this.scale = scale;
			this.factory = factory;
			this.nil = factory.apply(null);
		}

		@Override
		public @NotNull T NIL() {
			return nil;
		}

		@Override
		public @NotNull T zero() {
			return fromBigDecimal(BigDecimal.ZERO);
		}

		@Override
		public @NotNull T fromBigDecimal(@NotNull BigDecimal value) {
			BigDecimal scaled = value.setScale(scale, RoundingMode.HALF_UP);
			check(scaled.precision() <= 18, "More than 18 digits: " + value);
			return factory.apply(scaled);
		}

		@Override
		protected @NotNull T parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			NumberParserResult result = context.parseNumber(text);
			check(result.getExponentPart().isEmpty(), "No exponent allowed in a decimal: '" + text + "'");
			return fromBigDecimal(result.toBigDecimal());
		}

		@Override
		protected @NotNull String formatValue(@NotNull T value, @NotNull DataFormatContext context) {
			return context.formatNumber(value.bigDecimalValue(), scale, scale);
		}
	}
}
