// Stand-in for the missing module ln.base_binding: the stored-value core of every writable property: value, change hook, bindTo/unbind, sync group.
package ln.base_binding.underthehood;

import java.util.Objects;

import ln.base_binding.InvalidationListener;
import ln.base_binding.ObservableValue;
import ln.base_binding.Property;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @param <T> the value type
 * @param <O> the kind of observable this property can be bound to
 * @param <G> the kind of synchronization group it can join
 */
public abstract class AbstractProperty<T, O extends ObservableValue<T>, G extends SyncGroup<T, O, G>>
		extends AbstractObservableValue<T> implements Property<T> {

	private T value;
	@Nullable
	private ObservableValue<? extends T> binding;
	@Nullable
	private G syncGroup;
	private final InvalidationListener bindingListener = observable -> pullFromBinding();

	protected AbstractProperty(final T value) {
		super(true);
		this.value = value;
	}

	@Override
	public T getValueAsObject() {
		return value;
	}

	/** Sets the value of the whole sync group when synchronized, else of this property alone. */
	@Override
	public void set(final T newValue) {
		if (syncGroup != null) {
			syncGroup.setValue(newValue);
		} else {
			doSetValue(newValue);
		}
	}

	/** Stores the value; on a real change calls {@link #changed}, then tells the listeners. */
	protected void doSetValue(final T newValue) {
		final T oldValue = value;
		if (Objects.equals(oldValue, newValue)) {
			return;
		}
		value = newValue;
		changed(oldValue, newValue);
		if (syncGroup == null || !syncGroup.hold(this)) {
			fireValueChangedEvent();
		}
	}

	/** Hook called on each real change, before the listeners are told. */
	protected void changed(final T oldValue, final T newValue) {
	}

	/** One way: this property takes the source's value now and on each change of it. */
	protected void doBindTo(@NotNull final ObservableValue<? extends T> source) {
		if (syncGroup != null) {
			syncGroup.bindTo(source);
			return;
		}
		unbind();
		binding = source;
		source.addInvalidationListener(bindingListener);
		pullFromBinding();
	}

	public void unbind() {
		if (binding != null) {
			binding.removeInvalidationListener(bindingListener);
			binding = null;
		} else if (syncGroup != null) {
			syncGroup.unbind();
		}
	}

	public boolean isBound() {
		return binding != null;
	}

	protected void assertUnbound() {
		assert !isBound() : "property is bound";
	}

	private void pullFromBinding() {
		final ObservableValue<? extends T> source = binding;
		if (source != null) {
			doSetValue(source.getValueAsObject());
		}
	}

	@NotNull
	public abstract PropertyAccess<T, O, G> getPropertyAccess();

	@Override
	public void unsynchronize() {
		getPropertyAccess().unsynchronize();
	}

	@Nullable
	protected G doGetSyncGroup() {
		return syncGroup;
	}

	protected void doSetSyncGroup(@Nullable final G group) {
		syncGroup = group;
		if (group != null) {
			syncGroupSet();
		} else {
			syncGroupReleased();
		}
	}

	/** Hook: this property joined a sync group. */
	protected void syncGroupSet() {
	}

	/** Hook: this property left its sync group. */
	protected void syncGroupReleased() {
	}
}
