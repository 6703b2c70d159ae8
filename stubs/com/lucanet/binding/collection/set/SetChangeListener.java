// Stand-in for the missing module com.lucanet.binding: SetChangeListener, told of each element added to or removed from an observable set.
package com.lucanet.binding.collection.set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface SetChangeListener<T> {

	/** ADDED: {@code newElement} is the added one (old null); REMOVED: {@code oldElement} is the removed one (new null). */
	void change(@NotNull R_ObservableSet<T> set, @NotNull SetChange change, @Nullable T oldElement, @Nullable T newElement);
}
