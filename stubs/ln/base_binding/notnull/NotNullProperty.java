// Stand-in for the missing module ln.base_binding: a writable object property that is never null.
package ln.base_binding.notnull;

import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;

import org.jetbrains.annotations.NotNull;

public interface NotNullProperty<T> extends ObservableNotNull<T>, NullsafeProperty<T> {

	void bindTo(@NotNull ObservableNullsafe<? extends T> source);
}
