// Stand-in for the missing module ln.base_binding: an observable value that is never null.
package ln.base_binding.nullsafe;

import ln.base_binding.ObservableValue;

public interface ObservableNullsafe<T> extends ObservableValue<T> {
}
