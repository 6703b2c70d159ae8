/*
 * Holds a never-null value for a command-driven property that either stores its own value, follows
 * an observable it is bound to, or defers to a sync group shared with other properties. Writes
 * through set go to the sync group when one is attached, otherwise to the subclass's setValue.
 * Binding registers this object as an invalidation listener, so an upstream change only marks it
 * invalid and the next read pulls the fresh value. The property access object exposes the private
 * setters to the sync group and runs the pending execution finisher when synchronization ends.
 */
package ln.belnovo.command.property;

import ln.base_binding.InvalidationListener;
import ln.base_binding.ObservableValue;
import ln.base_binding.function.LNFunction;
import ln.base_binding.notnull.NotNullBinding;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_binding.nullsafe.NullsafePropertyAccess;
import ln.base_binding.nullsafe.NullsafeSyncGroup;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_binding.underthehood.AbstractObservableValue;
import ln.base_util.EqualsAndHashCodeUtil;
import ln.belnovo.command.CommandHandler;
import ln.belnovo.command.ExecutionFinisher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractCommandNullsafeProperty<T> extends AbstractObservableValue<T> implements NullsafeProperty<T>, CommandProperty<T>, InvalidationListener {

	protected final CommandHandler commandHandler;
	@NotNull
	protected T value;
	private ObservableNullsafe<T> binding;
	private NullsafeSyncGroup<T> syncGroup;
	boolean settingInProgress;
	@Nullable
	ExecutionFinisher finisher;

	AbstractCommandNullsafeProperty(@NotNull final CommandHandler commandHandler,
	                                @NotNull final T value) {
		super(true);
		this.commandHandler = commandHandler;
		this.value = value;
	}

	@Override
	public void setIsSetting(final boolean settingInProgress) {
		this.settingInProgress = settingInProgress;
	}

	@Override
	public void setValueDirectly(final T value) {
		// An equal value causes no invalidation.
		if (EqualsAndHashCodeUtil.equals(this.value, value)) {
			return;
		}

		this.value = value;
		markInvalid();
	}

	@Override
	public void set(@NotNull final T newValue) {
		if (isSynchronized()) {
			syncGroup.setValue(newValue);
			return;
		}

		setValue(newValue);
	}

	@Override
	@NotNull
	public T getValueAsObject() {
		assertGetAllowed();

		// When bound, the value is copied from the binding here, once per invalidation; when
		// unbound, the stored value is kept and only the valid flag is reset.
		if (!isValid()) {
			if (isBound()) {
				value = binding.getValueAsObject();
			}
			markValid();
		}

		return value;
	}

	@Override
	public <V> NotNullBinding<V> boxedNotNull(@NotNull final LNFunction<T, V> function) {
		throw new UnsupportedOperationException();
	}

	protected abstract void setValue(@NotNull T newValue);

	public final boolean isSynchronized() {
		return syncGroup != null;
	}

	public void bindTo(@NotNull final ObservableNullsafe<T> binding) {
		// While in a sync group the binding is applied to the group, and this property's own
		// binding field stays untouched.
		if (isSynchronized()) {
			syncGroup.bindTo(binding);
			return;
		}

		assertUnbound();
		this.binding = binding;
		// Listening lets invalidated mark this property invalid whenever the source changes, and
		// markInvalid forces the next read to pull.
		this.binding.addInvalidationListener(this);

		markInvalid();
	}

	public void unbind() {
		if (isSynchronized()) {
			syncGroup.unbind();
			return;
		}

		assertBound();
		binding.removeInvalidationListener(this);
		binding = null;

	}

	public boolean isBound() {
		return binding != null;
	}

	@NotNull
	public ObservableNullsafe<T> getBinding() {
		return binding;
	}

	public void releaseIfBoundOrSynchronized() {
		// Each step runs only if its condition holds, so calling this on a free property does
		// nothing.
		if (isBound()) unbind();
		if (isSynchronized()) unsynchronize();
	}

	@NotNull
	public NullsafePropertyAccess<T> getPropertyAccess() {
		return new NullsafePropertyAccess<T>() {
			protected void setValue(@NotNull final T newValue) {
				AbstractCommandNullsafeProperty.this.setValue(newValue);
			}

			@NotNull
			protected NullsafeSyncGroup<T> getSyncGroup() {
				return AbstractCommandNullsafeProperty.this.syncGroup;
			}

			protected void setSyncGroup(@Nullable final NullsafeSyncGroup<T> group) {
				AbstractCommandNullsafeProperty.this.syncGroup = group;
			}

			protected void bindTo(@NotNull final ObservableNullsafe<T> nullsafe) {
				AbstractCommandNullsafeProperty.this.bindTo(nullsafe);
			}

			protected void unbind() {
				AbstractCommandNullsafeProperty.this.unbind();
			}

			protected void synchronizationFinished() {
				AbstractCommandNullsafeProperty.this.finishExecution();
			}
		};
	}

	public void finishExecution() {
		if (finisher != null) {
			finisher.finishExecution();
			finisher = null;
		}
	}

	@Override
	public void unsynchronize() {
		NullsafeProperty.super.unsynchronize();
	}

	@Override
	public final void invalidated(@NotNull final ObservableValue value) {
		markInvalid();
	}

	protected void assertUnbound() {
		// A Java assert, checked only when assertions are enabled at runtime.
		assert isBound() == false: "property is bound";
	}

	protected void assertBound() {
		assert isBound() == true: "property is not bound";
	}
}
