// Stand-in for the missing module ln.base_binding: a writable double property (its value is a Float64).
package ln.base_binding.float64;

import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.num.Float64;

import org.jetbrains.annotations.NotNull;

public interface DoubleProperty extends NullsafeProperty<Float64> {

	void bindTo(@NotNull ObservableNullsafe<? extends Float64> source);

	default double get() {
		return getValueAsObject().doubleValue();
	}

	default void set(final double value) {
		set(Float64.valueOf(value));
	}
}
