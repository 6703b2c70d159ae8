// Stand-in for the missing module ln.base_data: Float64, a double value.
package ln.base_data.num;

import ln.base_data.ValueData;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Float64 extends ValueData<Float64, Double> implements NumericData<Float64>, Comparable<Float64> {

	public static final Float64 NIL = new Float64(null);

	public static final NumericDataType<Float64> TYPE = new NumericDataType<>("Float64", "Gleitkommazahl", Float64.class) {
		@Override
		public @NotNull Float64 NIL() {
			return NIL;
		}

		@Override
		public @NotNull Float64 zero() {
			return valueOf(0);
		}

		@Override
		public @NotNull Float64 fromBigDecimal(@NotNull BigDecimal value) {
			return valueOf(value.doubleValue());
		}

		@Override
		protected @NotNull String formatValue(@NotNull Float64 value, @NotNull DataFormatContext context) {
			double d = value.value;
			if (Double.isNaN(d) || Double.isInfinite(d)) {
				return Double.toString(d);
			}
			return context.formatNumber(new BigDecimal(Double.toString(d)), 0, 15);
		}
	};

	private Float64(Double value) {
		super(value);
	}

	public static @NotNull Float64 valueOf(double value) {
		return new Float64(value);
	}

	@Override
	public double doubleValue() {
		return value == null ? 0 : value;
	}

	@Override
	public BigDecimal bigDecimalValue() {
		return value == null ? null : new BigDecimal(Double.toString(value));
	}

	@Override
	public @NotNull Float64 add(@NotNull NumericData<?> other) {
		if (isNIL() && other.isNIL()) {
			return NIL;
		}
		return valueOf(doubleValue() + other.doubleValue());
	}

	@Override
	public int compareTo(@NotNull Float64 o) {
		return Double.compare(doubleValue(), o.doubleValue());
	}

	@Override
	public @NotNull NumericDataType<Float64> getDataType() {
		return TYPE;
	}
}
