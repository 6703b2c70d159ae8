// Stand-in for the missing module ln.base_binding: listener told when an observable value may have changed.
package ln.base_binding;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface InvalidationListener {

	void invalidated(@NotNull ObservableValue<?> observable);
}
