// Stand-in for the missing module ln.base_binding: what a NullsafeSyncGroup may do with one member property.
package ln.base_binding.nullsafe;

import ln.base_binding.underthehood.PropertyAccess;

import org.jetbrains.annotations.NotNull;

public abstract class NullsafePropertyAccess<T> extends PropertyAccess<T, ObservableNullsafe<T>, NullsafeSyncGroup<T>> {

	@Override
	@NotNull
	protected NullsafeSyncGroup<T> newSyncGroup() {
		return new NullsafeSyncGroup<>();
	}
}
