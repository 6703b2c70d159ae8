/*
 * Host decides whether creation is allowed and builds items at a child index.
 */
package ln.belnovo.control.grid.tree.actions;

import org.jetbrains.annotations.NotNull;

public interface CreateActionCallback<T> {
	boolean isEnabled(@NotNull T leadSelectedItem);

	T createNewItem(@NotNull T parent, int insertionIndex);
}
