// Stand-in for the missing module ln.base_binding: a writable boolean that calls its own changed(old, new) on each real change.
package ln.base_binding.bool;

import ln.base_binding.underthehood.AbstractNullsafeProperty;
import ln.base_data.other.Bool;

public class W_ChangeAwareBoolean extends AbstractNullsafeProperty<Bool> implements W_ObservableBoolean {

	public W_ChangeAwareBoolean(final boolean value) {
		super(Bool.valueOf(value));
	}

	@Override
	protected final void changed(final Bool oldValue, final Bool newValue) {
		changed(oldValue.isTrue(), newValue.isTrue());
	}

	/** Called after the value was stored, before the change listeners are told. */
	protected void changed(final boolean oldValue, final boolean newValue) {
	}
}
