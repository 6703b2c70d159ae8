// Stand-in for the missing module ln.base_data: Int32, a 32-bit integer value.
package ln.base_data.num;

import ln.base_data.ValueData;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Int32 extends ValueData<Int32, Integer> implements NumericData<Int32>, Comparable<Int32> {

	public static final Int32 NIL = new Int32(null);

	public static final NumericDataType<Int32> TYPE = new NumericDataType<>("Int32", "Ganzzahl", Int32.class) {
		@Override
		public @NotNull Int32 NIL() {
			return NIL;
		}

		@Override
		public @NotNull Int32 zero() {
			return ZERO;
		}

		@Override
		public @NotNull Int32 fromBigDecimal(@NotNull BigDecimal value) {
			check(value.stripTrailingZeros().scale() <= 0, "Not an integer: " + value);
			check(value.compareTo(BigDecimal.valueOf(Integer.MIN_VALUE)) >= 0
					&& value.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) <= 0, "Out of the Int32 range: " + value);
			return valueOf(value.intValueExact());
		}

		@Override
		protected @NotNull Int32 parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			NumberParserResult result = context.parseNumber(text);
			check(result.getFractionalPart().isEmpty() && result.getExponentPart().isEmpty()
					&& !result.getIntegerPart().isEmpty() && text.indexOf(context.getDecimalSeparator()) < 0,
					"Not an integer: '" + text + "'");
			return fromBigDecimal(result.toBigDecimal());
		}

		@Override
		protected @NotNull String formatValue(@NotNull Int32 value, @NotNull DataFormatContext context) {
			return context.formatNumber(BigDecimal.valueOf(value.value), 0, 0);
		}
	};

	public static final Int32 NEGATIVE_ONE = new Int32(-1);
	public static final Int32 ZERO = new Int32(0);
	public static final Int32 ONE = new Int32(1);
	public static final Int32 TWO = new Int32(2);
	public static final Int32 THREE = new Int32(3);
	public static final Int32 FOUR = new Int32(4);
	public static final Int32 FIVE = new Int32(5);
	public static final Int32 EIGHT = new Int32(8);

	private Int32(Integer value) {
		super(value);
	}

	public static @NotNull Int32 valueOf(int value) {
		return new Int32(value);
	}

	public int intValue() {
		return value == null ? 0 : value;
	}

	@Override
	public BigDecimal bigDecimalValue() {
		return value == null ? null : BigDecimal.valueOf(value);
	}

	@Override
	public @NotNull Int32 add(@NotNull NumericData<?> other) {
		return TYPE.sum(this, other);
	}

	@Override
	public int compareTo(@NotNull Int32 o) {
		return Integer.compare(intValue(), o.intValue());
	}

	@Override
	public @NotNull NumericDataType<Int32> getDataType() {
		return TYPE;
	}
}
