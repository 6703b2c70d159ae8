// Stand-in for the missing module com.lucanet.binding: ListCollectionChangeListener, told of an observable list's changes as element collections.
package com.lucanet.binding.collection.list;

import com.lucanet.base.collection.list.RList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface ListCollectionChangeListener<T> {

	/** {@code oldElements}: removed or replaced elements, {@code newElements}: added or replacing ones (null when none). */
	void change(@NotNull R_ObservableList<T> list, @NotNull ListChange change,
			@Nullable RList<T> oldElements, @Nullable RList<T> newElements);
}
