// Stand-in for the missing module com.lucanet.binding: R_ObservableSet, the read view of an observable set.
package com.lucanet.binding.collection.set;

import com.lucanet.base.collection.set.RSet;

import ln.base_binding.bool.R_ObservableBoolean;

import org.jetbrains.annotations.NotNull;

public interface R_ObservableSet<T> extends RSet<T> {

	void addChangeListener(@NotNull SetChangeListener<T> listener);

	void removeChangeListener(@NotNull SetChangeListener<T> listener);

	void addCollectionListener(@NotNull SetCollectionChangeListener<T> listener);

	void removeCollectionListener(@NotNull SetCollectionChangeListener<T> listener);

	/** An observable boolean that follows whether the element is in the set. */
	@NotNull R_ObservableBoolean legacyObserveContains(T element);
}
