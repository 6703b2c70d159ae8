// Stand-in for the missing module ln.base_binding: the base of the never-null properties (NotNull, Bool, Int32, Float64 values).
package ln.base_binding.underthehood;

import java.util.Objects;

import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_binding.nullsafe.NullsafePropertyAccess;
import ln.base_binding.nullsafe.NullsafeSyncGroup;
import ln.base_binding.nullsafe.ObservableNullsafe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractNullsafeProperty<T> extends AbstractProperty<T, ObservableNullsafe<T>, NullsafeSyncGroup<T>>
		implements NullsafeProperty<T> {

	protected AbstractNullsafeProperty(@NotNull final T value) {
		super(Objects.requireNonNull(value, "value"));
	}

	@Override
	protected void doSetValue(@NotNull final T newValue) {
		super.doSetValue(Objects.requireNonNull(newValue, "a nullsafe property cannot take null"));
	}

	public void bindTo(@NotNull final ObservableNullsafe<? extends T> source) {
		doBindTo(source);
	}

	@Override
	@NotNull
	public NullsafePropertyAccess<T> getPropertyAccess() {
		return new NullsafePropertyAccess<>() {
			@Override
			protected void setValue(final T value) {
				doSetValue(value);
			}

			@Override
			protected NullsafeSyncGroup<T> getSyncGroup() {
				return doGetSyncGroup();
			}

			@Override
			protected void setSyncGroup(@Nullable final NullsafeSyncGroup<T> group) {
				doSetSyncGroup(group);
			}

			@Override
			protected void bindTo(@NotNull final ObservableNullsafe<T> source) {
				AbstractNullsafeProperty.this.bindTo(source);
			}

			@Override
			protected void unbind() {
				AbstractNullsafeProperty.this.unbind();
			}

			@Override
			protected void synchronizationFinished() {
			}
		};
	}
}
