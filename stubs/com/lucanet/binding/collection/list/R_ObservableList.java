// Stand-in for the missing module com.lucanet.binding: R_ObservableList, the read view of an observable list.
package com.lucanet.binding.collection.list;

import com.lucanet.base.collection.list.RList;

import ln.base_binding.bool.R_ObservableBoolean;

import org.jetbrains.annotations.NotNull;

public interface R_ObservableList<T> extends RList<T> {

	void addChangeListener(@NotNull ListChangeListener<T> listener);

	void removeChangeListener(@NotNull ListChangeListener<T> listener);

	void addCollectionListener(@NotNull ListCollectionChangeListener<T> listener);

	void removeCollectionListener(@NotNull ListCollectionChangeListener<T> listener);

	/** An observable boolean that follows whether the list is empty. */
	@NotNull R_ObservableBoolean legacyObserveIsEmpty();
}
