// Stand-in for the missing module ln.base_binding: a derived boolean computed by compute(), recomputed after a dependency changed or markInvalid().
package ln.base_binding.bool;

import ln.base_binding.ObservableValue;
import ln.base_binding.underthehood.ComputedValue;
import ln.base_data.other.Bool;

public abstract class AbstractBooleanBinding extends ComputedValue<Bool> implements BooleanBinding {

	protected AbstractBooleanBinding(final ObservableValue<?>... dependencies) {
		super(null, dependencies);
	}

	protected abstract boolean compute();

	@Override
	protected final Bool computeValue() {
		return Bool.valueOf(compute());
	}
}
