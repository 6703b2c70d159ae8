// Stand-in for the missing module ln.base_binding: a lazily computed value that is recomputed after one of its dependencies changed.
package ln.base_binding.underthehood;

import java.util.function.Supplier;

import ln.base_binding.ObservableValue;

import org.jetbrains.annotations.Nullable;

public abstract class ComputedValue<T> extends AbstractObservableValue<T> {

	@Nullable
	private final Supplier<T> computation;
	private T value;

	/** @param computation the computation, or null when the subclass overrides {@link #computeValue()} */
	protected ComputedValue(@Nullable final Supplier<T> computation, final ObservableValue<?>... dependencies) {
		super(false);
		this.computation = computation;
		for (ObservableValue<?> dependency : dependencies) {
			dependency.addInvalidationListener(observable -> markInvalid());
		}
	}

	protected T computeValue() {
		assert computation != null;
		return computation.get();
	}

	@Override
	public T getValueAsObject() {
		if (!isValid()) {
			markValid();
			value = computeValue();
		}
		return value;
	}
}
