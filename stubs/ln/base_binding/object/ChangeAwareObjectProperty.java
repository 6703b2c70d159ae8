// Stand-in for the missing module ln.base_binding: a nullable object property that calls its own changed(old, new) on each real change.
package ln.base_binding.object;

import org.jetbrains.annotations.Nullable;

public abstract class ChangeAwareObjectProperty<T> extends AbstractObjectProperty<T> {

	protected ChangeAwareObjectProperty() {
		this(null);
	}

	protected ChangeAwareObjectProperty(@Nullable final T value) {
		super(value);
	}

	/** Called after the value was stored, before the change listeners are told. */
	@Override
	protected abstract void changed(@Nullable T oldValue, @Nullable T newValue);
}
