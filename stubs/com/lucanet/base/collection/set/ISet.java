// Stand-in for the missing module com.lucanet.base: ISet, the toolkit's immutable set (insertion ordered).
package com.lucanet.base.collection.set;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.lucanet.base.collection.iterate.ObjectIterator;

import org.jetbrains.annotations.NotNull;

public final class ISet<T> implements RSet<T> {

	private final Set<T> elements;

	ISet(@NotNull Iterable<? extends T> elements) {
		Set<T> copy = new LinkedHashSet<>();
		elements.forEach(copy::add);
		this.elements = Collections.unmodifiableSet(copy);
	}

	@SafeVarargs
	public static <T> @NotNull ISet<T> of(T... elements) {
		return new ISet<>(Arrays.asList(elements));
	}

	@Override
	public int size() {
		return elements.size();
	}

	@Override
	public boolean contains(Object element) {
		return elements.contains(element);
	}

	@Override
	public @NotNull ObjectIterator<T> iterator() {
		return ObjectIterator.over(elements.iterator());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ISet<?> other && elements.equals(other.elements);
	}

	@Override
	public int hashCode() {
		return elements.hashCode();
	}

	@Override
	public String toString() {
		return elements.toString();
	}
}
