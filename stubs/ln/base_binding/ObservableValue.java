// Stand-in for the missing module ln.base_binding: the root of all observable values, with the derived (boxed) values.
package ln.base_binding;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;

import ln.base_binding.bool.AbstractBooleanBinding;
import ln.base_binding.bool.BooleanBinding;
import ln.base_binding.float64.DoubleBinding;
import ln.base_binding.float64.InvalidatableDouble;
import ln.base_binding.function.LNFunction;
import ln.base_binding.function.ToBooleanFunction;
import ln.base_binding.notnull.NotNullBinding;
import ln.base_binding.object.ObservableObject;
import ln.base_binding.underthehood.ObjectBinding;

import org.jetbrains.annotations.NotNull;

public interface ObservableValue<T> {

	T getValueAsObject();

	void addChangeListener(@NotNull ValueChangeListener<T> listener);

	void removeChangeListener(@NotNull ValueChangeListener<T> listener);

	void addInvalidationListener(@NotNull InvalidationListener listener);

	void removeInvalidationListener(@NotNull InvalidationListener listener);

	// Derived values: each recomputes (lazily) whenever this value changes.

	default @NotNull BooleanBinding boxedBoolean(@NotNull ToBooleanFunction<T> function) {
		ObservableValue<T> source = this;
		return new AbstractBooleanBinding(source) {
			@Override
			protected boolean compute() {
				return function.applyAsBoolean(source.getValueAsObject());
			}
		};
	}

	default <V> @NotNull NotNullBinding<V> boxedNotNull(@NotNull LNFunction<T, V> function) {
		return new NotNullBinding<>(() -> function.apply(getValueAsObject()), this);
	}

	/** As boxedNotNull(LNFunction), for a function declared on a supertype of the value (an LNFunction is a Function). */
	default <V> @NotNull NotNullBinding<V> boxedNotNull(@NotNull Function<? super T, ? extends V> function) {
		return new NotNullBinding<>(() -> function.apply(getValueAsObject()), this);
	}

	/** True while this value equals the given one. */
	default @NotNull BooleanBinding isEqualTo(final T other) {
		return boxedBoolean(value -> Objects.equals(value, other));
	}

	default <V> @NotNull ObservableObject<V> boxedObject(@NotNull LNFunction<T, V> function) {
		return new ObjectBinding<>(() -> function.apply(getValueAsObject()), this);
	}

	default @NotNull DoubleBinding boxedDouble(@NotNull ToDoubleFunction<T> function) {
		ObservableValue<T> source = this;
		return new InvalidatableDouble(source) {
			@Override
			protected double validateValue() {
				return function.applyAsDouble(source.getValueAsObject());
			}

			@Override
			protected boolean isDisposed() {
				return false;
			}
		};
	}
}
