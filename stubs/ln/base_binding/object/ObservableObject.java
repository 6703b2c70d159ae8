// Stand-in for the missing module ln.base_binding: an observable object value that may be null, with derived values that follow a property of the current value.
package ln.base_binding.object;

import ln.base_binding.ObservableValue;
import ln.base_binding.bool.BooleanBinding;
import ln.base_binding.function.LNFunction;
import ln.base_binding.function.ToBooleanFunction;
import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.underthehood.SelectBinding;
import ln.base_data.other.Bool;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ObservableObject<T> extends ObservableValue<T> {

	@Nullable
	default T get() {
		return getValueAsObject();
	}

	/** As for any value, but a null value gives false without asking the function. */
	@Override
	default @NotNull BooleanBinding boxedBoolean(@NotNull final ToBooleanFunction<T> function) {
		return ObservableValue.super.boxedBoolean(value -> value != null && function.applyAsBoolean(value));
	}

	/**
	 * The value of the observable that the function picks from the current value, followed as both change;
	 * {@code defaultValue} while the current value (or the picked observable's value) is null.
	 */
	default <V> @NotNull ObservableNotNull<V> boxedObservableNotNull(
			@NotNull final LNFunction<? super T, ? extends ObservableValue<? extends V>> function,
			@NotNull final V defaultValue) {
		return new SelectBinding<>(this, function, defaultValue);
	}

	/** As boxedObservableNotNull, for a boolean: false while the current value is null. */
	default @NotNull BooleanBinding boxedObservableBoolean(
			@NotNull final LNFunction<? super T, ? extends ObservableValue<Bool>> function) {
		return boxedObservableNotNull(function, Bool.FALSE).boxedBoolean(Bool::booleanValue);
	}
}
