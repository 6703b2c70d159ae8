// Stand-in for the missing module com.lucanet.binding: W_ObservableSet, a writable set that announces each added and removed element.
package com.lucanet.binding.collection.set;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lucanet.base.collection.set.ISet;
import com.lucanet.base.collection.set.WSet;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * An element really added or removed is announced to the collection listeners before (WILL_ADD, WILL_REMOVE) and
 * after (ADDED, REMOVED), and to the change listeners after (ADDED, REMOVED), in registration order.
 */
public class W_ObservableSet<T> extends WSet<T> implements R_ObservableSet<T> {

	private final List<SetChangeListener<T>> listeners = new ArrayList<>();
	private final List<SetCollectionChangeListener<T>> collectionListeners = new ArrayList<>();
	private final Map<Object, W_ObservableBoolean> containsObservers = new HashMap<>();

	protected W_ObservableSet() {
	}

	public static <T> @NotNull W_ObservableSet<T> of() {
		return new W_ObservableSet<>();
	}

	@Override
	public void addChangeListener(@NotNull SetChangeListener<T> listener) {
		listeners.add(listener);
	}

	@Override
	public void removeChangeListener(@NotNull SetChangeListener<T> listener) {
		listeners.remove(listener);
	}

	@Override
	public void addCollectionListener(@NotNull SetCollectionChangeListener<T> listener) {
		collectionListeners.add(listener);
	}

	@Override
	public void removeCollectionListener(@NotNull SetCollectionChangeListener<T> listener) {
		collectionListeners.remove(listener);
	}

	@Override
	public @NotNull R_ObservableBoolean legacyObserveContains(T element) {
		return containsObservers.computeIfAbsent(element, e -> W_ObservableBoolean.of(contains(e)));
	}

	//--- the element operations, announced ----------------------------------------------------------------------

	@Override
	protected boolean addElement(T element) {
		if (contains(element))
			return false;
		fireCollection(SetCollectionChange.WILL_ADD, null, element);
		super.addElement(element);
		updateObserver(element, true);
		fireCollection(SetCollectionChange.ADDED, null, element);
		for (SetChangeListener<T> listener : new ArrayList<>(listeners))
			listener.change(this, SetChange.ADDED, null, element);
		return true;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected boolean removeElement(Object element) {
		if (!contains(element))
			return false;
		T old = (T) element;
		fireCollection(SetCollectionChange.WILL_REMOVE, old, null);
		super.removeElement(element);
		updateObserver(old, false);
		fireCollection(SetCollectionChange.REMOVED, old, null);
		for (SetChangeListener<T> listener : new ArrayList<>(listeners))
			listener.change(this, SetChange.REMOVED, old, null);
		return true;
	}

	private void updateObserver(T element, boolean contained) {
		W_ObservableBoolean observer = containsObservers.get(element);
		if (observer != null)
			observer.set(contained);
	}

	private void fireCollection(@NotNull SetCollectionChange change, T removed, T added) {
		if (collectionListeners.isEmpty())
			return;
		ISet<T> removedSet = change == SetCollectionChange.WILL_REMOVE || change == SetCollectionChange.REMOVED ? ISet.of(removed) : null;
		ISet<T> addedSet = change == SetCollectionChange.WILL_ADD || change == SetCollectionChange.ADDED ? ISet.of(added) : null;
		for (SetCollectionChangeListener<T> listener : new ArrayList<>(collectionListeners))
			listener.change(this, change, removedSet, addedSet);
	}
}
