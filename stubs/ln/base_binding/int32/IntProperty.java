// Stand-in for the missing module ln.base_binding: a writable int property (its value is an Int32).
package ln.base_binding.int32;

import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.num.Int32;

import org.jetbrains.annotations.NotNull;

public interface IntProperty extends ObservableInt, NullsafeProperty<Int32> {

	void bindTo(@NotNull ObservableNullsafe<? extends Int32> source);

	default void set(final int value) {
		set(Int32.valueOf(value));
	}
}
