// Stand-in for the missing module ln.base_binding: a writable observable boolean.
package ln.base_binding.bool;

import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.other.Bool;

import org.jetbrains.annotations.NotNull;

public interface W_ObservableBoolean extends R_ObservableBoolean, NullsafeProperty<Bool> {

	@NotNull
	static W_ObservableBoolean of(final boolean value) {
		return new W_ChangeAwareBoolean(value);
	}

	void bindTo(@NotNull ObservableNullsafe<? extends Bool> source);

	default void set(final boolean value) {
		set(Bool.valueOf(value));
	}
}
