// Stand-in for the missing module ln.base_binding: the base of the nullable object properties (doSetValue is the hook for subclasses).
package ln.base_binding.object;

import ln.base_binding.ObservableValue;
import ln.base_binding.nullable.NullablePropertyAccess;
import ln.base_binding.nullable.NullableSyncGroup;
import ln.base_binding.underthehood.AbstractProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractObjectProperty<T> extends AbstractProperty<T, ObservableValue<T>, NullableSyncGroup<T>>
		implements ObjectProperty<T> {

	protected AbstractObjectProperty(@Nullable final T value) {
		super(value);
	}

	@Override
	public void bindTo(@NotNull final ObservableValue<? extends T> source) {
		doBindTo(source);
	}

	@Override
	@NotNull
	public NullablePropertyAccess<T> getPropertyAccess() {
		return new NullablePropertyAccess<>() {
			@Override
			protected void setValue(final T value) {
				doSetValue(value);
			}

			@Override
			protected NullableSyncGroup<T> getSyncGroup() {
				return doGetSyncGroup();
			}

			@Override
			protected void setSyncGroup(@Nullable final NullableSyncGroup<T> group) {
				doSetSyncGroup(group);
			}

			@Override
			protected void bindTo(@NotNull final ObservableValue<T> source) {
				AbstractObjectProperty.this.bindTo(source);
			}

			@Override
			protected void unbind() {
				AbstractObjectProperty.this.unbind();
			}

			@Override
			protected void synchronizationFinished() {
			}
		};
	}
}
