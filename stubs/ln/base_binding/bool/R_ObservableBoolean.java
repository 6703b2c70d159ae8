// Stand-in for the missing module ln.base_binding: a readable observable boolean (its value is a Bool), with not() and and().
package ln.base_binding.bool;

import ln.base_binding.ObservableValue;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.other.Bool;

import org.jetbrains.annotations.NotNull;

public interface R_ObservableBoolean extends ObservableNullsafe<Bool> {

	default boolean isTrue() {
		return getValueAsObject().isTrue();
	}

	default boolean isFalse() {
		return !isTrue();
	}

	@NotNull
	default BooleanBinding not() {
		final R_ObservableBoolean source = this;
		return new AbstractBooleanBinding(source) {
			@Override
			protected boolean compute() {
				return !source.isTrue();
			}
		};
	}

	@NotNull
	default BooleanBinding and(@NotNull final ObservableValue<Bool> other) {
		final R_ObservableBoolean source = this;
		return new AbstractBooleanBinding(source, other) {
			@Override
			protected boolean compute() {
				return source.isTrue() && other.getValueAsObject().isTrue();
			}
		};
	}
}
