// Stand-in for the missing module com.lucanet.binding: I_ObservableList, an immutable list seen as an observable one (it never fires).
package com.lucanet.binding.collection.list;

import com.lucanet.base.collection.list.IList;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;

import org.jetbrains.annotations.NotNull;

public class I_ObservableList<T> extends IList<T> implements R_ObservableList<T> {

	protected I_ObservableList(@NotNull Iterable<? extends T> elements) {
		super(elements);
	}

	public static <T> @NotNull I_ObservableList<T> ofAll(@NotNull Iterable<? extends T> elements) {
		return new I_ObservableList<>(elements);
	}

	// the list never changes, so listeners are never called and need not be kept
	@Override
	public void addChangeListener(@NotNull ListChangeListener<T> listener) {
	}

	@Override
	public void removeChangeListener(@NotNull ListChangeListener<T> listener) {
	}

	@Override
	public void addCollectionListener(@NotNull ListCollectionChangeListener<T> listener) {
	}

	@Override
	public void removeCollectionListener(@NotNull ListCollectionChangeListener<T> listener) {
	}

	@Override
	public @NotNull R_ObservableBoolean legacyObserveIsEmpty() {
		return W_ObservableBoolean.of(isEmpty());
	}
}
