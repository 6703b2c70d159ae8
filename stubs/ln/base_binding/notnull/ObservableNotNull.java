// Stand-in for the missing module ln.base_binding: an observable object value that is never null.
package ln.base_binding.notnull;

import ln.base_binding.nullsafe.ObservableNullsafe;

import org.jetbrains.annotations.NotNull;

public interface ObservableNotNull<T> extends ObservableNullsafe<T> {

	@NotNull
	default T get() {
		return getValueAsObject();
	}
}
