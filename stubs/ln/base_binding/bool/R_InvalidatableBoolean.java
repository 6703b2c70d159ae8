// Stand-in for the missing module ln.base_binding: a readable boolean computed by validateValue(), recomputed after invalidate().
package ln.base_binding.bool;

import ln.base_binding.underthehood.ComputedValue;
import ln.base_data.other.Bool;

public abstract class R_InvalidatableBoolean extends ComputedValue<Bool> implements R_ObservableBoolean {

	protected R_InvalidatableBoolean() {
		super(null);
	}

	protected abstract boolean validateValue();

	public void invalidate() {
		markInvalid();
	}

	@Override
	protected final Bool computeValue() {
		return Bool.valueOf(validateValue());
	}
}
