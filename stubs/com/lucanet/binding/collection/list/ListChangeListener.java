// Stand-in for the missing module com.lucanet.binding: ListChangeListener, told of each single change of an observable list.
package com.lucanet.binding.collection.list;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface ListChangeListener<T> {

	/**
	 * {@code from} is the old index of the element concerned (-1 for an add), {@code to} its new index (-1 for a
	 * remove); a replace has from == to. {@code oldElement} is the removed or replaced element, {@code newElement}
	 * the added or replacing one (both the moved element for a move; null where not applicable).
	 */
	void change(@NotNull R_ObservableList<T> list, @NotNull ListChange change, int from, int to,
			@Nullable T oldElement, @Nullable T newElement);
}
