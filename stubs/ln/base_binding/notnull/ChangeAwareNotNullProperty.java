// Stand-in for the missing module ln.base_binding: a never-null object property that calls its own changed(old, new) on each real change.
package ln.base_binding.notnull;

import org.jetbrains.annotations.NotNull;

public abstract class ChangeAwareNotNullProperty<T> extends AbstractNotNullProperty<T> {

	protected ChangeAwareNotNullProperty(@NotNull final T value) {
		super(value);
	}

	/** Called after the value was stored, before the change listeners are told. */
	@Override
	protected abstract void changed(@NotNull T oldValue, @NotNull T newValue);
}
