// Stand-in for the missing module ln.base_binding: the value of an observable picked from a source's current value (boxedObservableNotNull), followed as both change.
package ln.base_binding.underthehood;

import java.util.Objects;

import ln.base_binding.InvalidationListener;
import ln.base_binding.ObservableValue;
import ln.base_binding.function.LNFunction;
import ln.base_binding.notnull.ObservableNotNull;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SelectBinding<S, V> extends ComputedValue<V> implements ObservableNotNull<V> {

	private final ObservableValue<S> source;
	private final LNFunction<? super S, ? extends ObservableValue<? extends V>> function;
	private final V defaultValue;
	/** The observable picked from the source's value at the last computation; it is listened to. */
	@Nullable
	private ObservableValue<? extends V> inner;
	private final InvalidationListener innerListener = observable -> markInvalid();

	public SelectBinding(@NotNull final ObservableValue<S> source,
	                     @NotNull final LNFunction<? super S, ? extends ObservableValue<? extends V>> function,
	                     @NotNull final V defaultValue) {
		super(null, source);
		this.source = source;
		this.function = function;
		this.defaultValue = Objects.requireNonNull(defaultValue, "defaultValue");
	}

	@Override
	protected V computeValue() {
		final S sourceValue = source.getValueAsObject();
		final ObservableValue<? extends V> picked = sourceValue == null ? null : function.apply(sourceValue);
		if (picked != inner) {
			if (inner != null) {
				inner.removeInvalidationListener(innerListener);
			}
			inner = picked;
			if (picked != null) {
				picked.addInvalidationListener(innerListener);
			}
		}
		final V value = picked == null ? null : picked.getValueAsObject();
		return value == null ? defaultValue : value;
	}
}
