// Stand-in for the missing module ln.base_data: Float32, a float value.
package ln.base_data.num;

import ln.base_data.ValueData;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Float32 extends ValueData<Float32, Float> implements NumericData<Float32>, Comparable<Float32> {

	public static final Float32 NIL = new Float32(null);

	public static final NumericDataType<Float32> TYPE = new NumericDataType<>("Float32", "Gleitkommazahl (32 Bit)", Float32.class) {
		@Override
		public @NotNull Float32 NIL() {
			return NIL;
		}

		@Override
		public @NotNull Float32 zero() {
			return valueOf(0);
		}

		@Override
		public @NotNull Float32 fromBigDecimal(@NotNull BigDecimal value) {
			return valueOf(value.floatValue());
		}

		@Override
		protected @NotNull String formatValue(@NotNull Float32 value, @NotNull DataFormatContext context) {
			float d = value.value;
			if (Float.isNaN(d) || Float.isInfinite(d)) {
				return Float.toString(d);
			}
			return context.formatNumber(new BigDecimal(Float.toString(d)), 0, 7);
		}
	};

	private Float32(Float value) {
		super(value);
	}

	public static @NotNull Float32 valueOf(float value) {
		return new Float32(value);
	}

	public float floatValue() {
		return value == null ? 0 : value;
	}

	@Override
	public double doubleValue() {
		return value == null ? 0 : value;
	}

	@Override
	public BigDecimal bigDecimalValue() {
		return value == null ? null : new BigDecimal(Float.toString(value));
	}

	@Override
	public @NotNull Float32 add(@NotNull NumericData<?> other) {
		if (isNIL() && other.isNIL()) {
			return NIL;
		}
		return valueOf((float) (doubleValue() + other.doubleValue()));
	}

	@Override
	public int compareTo(@NotNull Float32 o) {
		return Double.compare(doubleValue(), o.doubleValue());
	}

	@Override
	public @NotNull NumericDataType<Float32> getDataType() {
		return TYPE;
	}
}
