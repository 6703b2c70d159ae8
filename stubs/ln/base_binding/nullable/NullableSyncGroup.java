// Stand-in for the missing module ln.base_binding: a group of synchronized nullable properties.
package ln.base_binding.nullable;

import ln.base_binding.ObservableValue;
import ln.base_binding.underthehood.SyncGroup;

public class NullableSyncGroup<T> extends SyncGroup<T, ObservableValue<T>, NullableSyncGroup<T>> {
}
