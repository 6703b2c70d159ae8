// Stand-in for the missing module ln.base_binding: what a NullableSyncGroup may do with one member property.
package ln.base_binding.nullable;

import ln.base_binding.ObservableValue;
import ln.base_binding.underthehood.PropertyAccess;

import org.jetbrains.annotations.NotNull;

public abstract class NullablePropertyAccess<T> extends PropertyAccess<T, ObservableValue<T>, NullableSyncGroup<T>> {

	@Override
	@NotNull
	protected NullableSyncGroup<T> newSyncGroup() {
		return new NullableSyncGroup<>();
	}
}
