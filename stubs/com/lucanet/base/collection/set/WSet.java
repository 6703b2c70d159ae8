// Stand-in for the missing module com.lucanet.base: WSet, the toolkit's writable set (backed by a LinkedHashSet).
package com.lucanet.base.collection.set;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.lucanet.base.collection.iterate.ObjectIterator;

import org.jetbrains.annotations.NotNull;

/**
 * Every change goes through addElement/removeElement, so a subclass (W_ObservableSet) can announce it.
 */
public class WSet<T> implements RSet<T> {

	private final Set<T> elements = new LinkedHashSet<>();

	protected WSet() {
	}

	@SafeVarargs
	public static <T> @NotNull WSet<T> of(T... elements) {
		return ofAll(Arrays.asList(elements));
	}

	public static <T> @NotNull WSet<T> ofAll(@NotNull Iterable<? extends T> elements) {
		WSet<T> set = new WSet<>();
		elements.forEach(set.elements::add);
		return set;
	}

	@Override
	public int size() {
		return elements.size();
	}

	@Override
	public boolean contains(Object element) {
		return elements.contains(element);
	}

	/** A snapshot iterator: the set may change while it is walked. */
	@Override
	public @NotNull ObjectIterator<T> iterator() {
		return ObjectIterator.over(new ArrayList<>(elements).iterator());
	}

	/** Adds the elements that are not there yet. */
	@SafeVarargs
	public final @NotNull WSet<T> present(T... elements) {
		return injectAll(Arrays.asList(elements));
	}

	public @NotNull WSet<T> inject(T element) {
		addElement(element);
		return this;
	}

	@SafeVarargs
	public final @NotNull WSet<T> inject(T... elements) {
		return injectAll(Arrays.asList(elements));
	}

	public @NotNull WSet<T> injectAll(@NotNull Iterable<? extends T> elements) {
		List<T> snapshot = new ArrayList<>();
		elements.forEach(snapshot::add);
		for (T element : snapshot)
			addElement(element);
		return this;
	}

	/** Removes the element if it is there; false when it was not. */
	public boolean absent(Object element) {
		return removeElement(element);
	}

	public @NotNull WSet<T> clear() {
		for (T element : new ArrayList<>(elements))
			removeElement(element);
		return this;
	}

	//--- the element operations ---------------------------------------------------------------------------------

	protected boolean addElement(T element) {
		return elements.add(element);
	}

	protected boolean removeElement(Object element) {
		return elements.remove(element);
	}

	@Override
	public String toString() {
		return elements.toString();
	}
}
