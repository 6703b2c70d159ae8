// Stand-in for the missing module ln.base_binding: a double computed by validateValue(), recomputed after invalidate() or a dependency's change.
package ln.base_binding.float64;

import ln.base_binding.ObservableValue;
import ln.base_binding.underthehood.ComputedValue;
import ln.base_data.num.Float64;

public abstract class InvalidatableDouble extends ComputedValue<Float64> implements DoubleBinding {

	protected InvalidatableDouble(final ObservableValue<?>... dependencies) {
		super(null, dependencies);
	}

	protected abstract double validateValue();

	protected abstract boolean isDisposed();

	public void invalidate() {
		if (!isDisposed()) {
			markInvalid();
		}
	}

	@Override
	protected final Float64 computeValue() {
		return Float64.valueOf(validateValue());
	}
}
