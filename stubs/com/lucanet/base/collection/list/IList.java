// Stand-in for the missing module com.lucanet.base: IList, the toolkit's immutable list.
package com.lucanet.base.collection.list;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class IList<T> implements RList<T> {

	private final List<T> elements;

	protected IList(@NotNull Iterable<? extends T> elements) {
		List<T> copy = new ArrayList<>();
		elements.forEach(copy::add);
		this.elements = copy;
	}

	@SafeVarargs
	public static <T> @NotNull IList<T> of(T... elements) {
		return new IList<>(Arrays.asList(elements));
	}

	public static <T> @NotNull IList<T> ofAll(@NotNull Iterable<? extends T> elements) {
		return new IList<>(elements);
	}

	@Override
	public int size() {
		return elements.size();
	}

	@Override
	public T get(int index) {
		return elements.get(index);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof IList<?> other && elements.equals(other.elements);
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
