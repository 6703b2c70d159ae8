// Stand-in for the missing module ln.base_binding: a group of synchronized never-null properties.
package ln.base_binding.nullsafe;

import ln.base_binding.underthehood.SyncGroup;

public class NullsafeSyncGroup<T> extends SyncGroup<T, ObservableNullsafe<T>, NullsafeSyncGroup<T>> {
}
