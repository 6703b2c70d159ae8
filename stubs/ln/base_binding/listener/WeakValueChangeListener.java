// Stand-in for the missing module ln.base_binding: a change listener that holds its delegate weakly and leaves the observable once the delegate is gone.
package ln.base_binding.listener;

import java.lang.ref.WeakReference;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;

import org.jetbrains.annotations.NotNull;

/** The delegate lives as long as its owner keeps it (e.g. in a field); the observable does not keep it alive. */
public class WeakValueChangeListener<T> implements ValueChangeListener<T> {

	private final WeakReference<ValueChangeListener<T>> delegate;

	public WeakValueChangeListener(@NotNull final ValueChangeListener<T> delegate) {
		this.delegate = new WeakReference<>(delegate);
	}

	@Override
	public void changed(@NotNull final ObservableValue<T> observable, final T oldValue, final T newValue) {
		final ValueChangeListener<T> listener = delegate.get();
		if (listener == null) {
			observable.removeChangeListener(this);
		} else {
			listener.changed(observable, oldValue, newValue);
		}
	}
}
