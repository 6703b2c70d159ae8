// Stand-in for the missing module ln.base_binding: a writable object property that may hold null.
package ln.base_binding.object;

import ln.base_binding.nullable.NullableProperty;

public interface ObjectProperty<T> extends ObservableObject<T>, NullableProperty<T> {
}
