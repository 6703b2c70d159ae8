// Stand-in for the missing module com.lucanet.binding: SetCollectionChangeListener, told of an observable set's changes as element collections.
package com.lucanet.binding.collection.set;

import com.lucanet.base.collection.set.RSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface SetCollectionChangeListener<T> {

	/** {@code removed}: the elements leaving the set, {@code added}: those entering it (null when none). */
	void change(@NotNull R_ObservableSet<T> set, @NotNull SetCollectionChange change,
			@Nullable RSet<T> removed, @Nullable RSet<T> added);
}
