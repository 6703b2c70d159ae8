// Stand-in for the missing module ln.base_binding: listener told (observable, old, new) on a real change of a value.
package ln.base_binding;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface ValueChangeListener<T> {

	void changed(@NotNull ObservableValue<T> observable, T oldValue, T newValue);
}
