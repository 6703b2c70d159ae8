// Stand-in for the missing module ln.base_binding: the listener bookkeeping shared by every observable value (properties and bindings).
package ln.base_binding.underthehood;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ln.base_binding.InvalidationListener;
import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractObservableValue<T> implements ObservableValue<T> {

	private final List<InvalidationListener> invalidationListeners = new ArrayList<>();
	private final List<ValueChangeListener<T>> changeListeners = new ArrayList<>();
	private boolean valid;
	/** The value the change listeners know: the "old" value of the next change event. */
	private T reportedValue;

	protected AbstractObservableValue(final boolean valid) {
		this.valid = valid;
	}

	@Override
	public void addChangeListener(@NotNull final ValueChangeListener<T> listener) {
		if (changeListeners.isEmpty()) {
			reportedValue = getValueAsObject();
		}
		changeListeners.add(listener);
	}

	@Override
	public void removeChangeListener(@NotNull final ValueChangeListener<T> listener) {
		changeListeners.remove(listener);
	}

	@Override
	public void addInvalidationListener(@NotNull final InvalidationListener listener) {
		invalidationListeners.add(listener);
	}

	@Override
	public void removeInvalidationListener(@NotNull final InvalidationListener listener) {
		invalidationListeners.remove(listener);
	}

	public boolean isValid() {
		return valid;
	}

	protected void markValid() {
		valid = true;
	}

	/** Hook for values that may only be read in some state. */
	protected void assertGetAllowed() {
	}

	/** For lazily computed values: tells the listeners once, until the value is read again. */
	protected void markInvalid() {
		if (valid) {
			valid = false;
			fireValueChangedEvent();
		}
	}

	/**
	 * Tells the invalidation listeners, then (if the value really changed since the last event) the change
	 * listeners, each in registration order.
	 */
	protected void fireValueChangedEvent() {
		for (InvalidationListener listener : List.copyOf(invalidationListeners)) {
			listener.invalidated(this);
		}
		if (changeListeners.isEmpty()) {
			return;
		}
		final T oldValue = reportedValue;
		final T newValue = getValueAsObject();
		if (Objects.equals(oldValue, newValue)) {
			return;
		}
		reportedValue = newValue;
		for (ValueChangeListener<T> listener : List.copyOf(changeListeners)) {
			listener.changed(this, oldValue, newValue);
		}
	}
}
