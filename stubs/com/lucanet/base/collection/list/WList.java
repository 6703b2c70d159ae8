// Stand-in for the missing module com.lucanet.base: WList, the toolkit's writable list (backed by an ArrayList).
package com.lucanet.base.collection.list;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Every change goes through the protected element operations (insert, remove, replace, move, sort), so a
 * subclass (W_ObservableList) can announce each single change.
 */
public class WList<T> implements RList<T> {

	private final List<T> elements = new ArrayList<>();

	protected WList() {
	}

	@SafeVarargs
	public static <T> @NotNull WList<T> of(T... elements) {
		WList<T> list = new WList<>();
		list.elements.addAll(Arrays.asList(elements));
		return list;
	}

	public static <T> @NotNull WList<T> ofAll(@NotNull Iterable<? extends T> elements) {
		WList<T> list = new WList<>();
		elements.forEach(list.elements::add);
		return list;
	}

	@Override
	public int size() {
		return elements.size();
	}

	@Override
	public T get(int index) {
		return elements.get(index);
	}

	public @NotNull WList<T> inject(T element) {
		insertElement(size(), element);
		return this;
	}

	@SafeVarargs
	public final @NotNull WList<T> inject(T... elements) {
		return injectAll(Arrays.asList(elements));
	}

	public @NotNull WList<T> injectAt(int index, T element) {
		checkPosition(index);
		insertElement(index, element);
		return this;
	}

	public @NotNull WList<T> injectAll(@NotNull Iterable<? extends T> elements) {
		List<T> snapshot = new ArrayList<>();
		elements.forEach(snapshot::add);
		for (T element : snapshot)
			insertElement(size(), element);
		return this;
	}

	/** Removes the first equal element; false when there is none. */
	public boolean extract(Object element) {
		int index = indexOf(element);
		if (index < 0)
			return false;
		removeElement(index);
		return true;
	}

	public @NotNull WList<T> extractAt(int index) {
		removeElement(checkIndex(index));
		return this;
	}

	public T extractAtReturningElement(int index) {
		return removeElement(checkIndex(index));
	}

	/** Removes every equal element; false when there was none. */
	public boolean absent(Object element) {
		boolean changed = false;
		for (int i = size() - 1; i >= 0; i--) {
			if (Objects.equals(get(i), element)) {
				removeElement(i);
				changed = true;
			}
		}
		return changed;
	}

	public @NotNull WList<T> replaceAt(int index, T element) {
		replaceElement(checkIndex(index), element);
		return this;
	}

	/**
	 * Moves {@code count} elements starting at {@code from} so that the first of them ends at {@code to}
	 * (the block is removed, then inserted at {@code to}), one element at a time.
	 */
	public @NotNull WList<T> move(int from, int to, int count) {
		if (count < 0 || from < 0 || from + count > size() || to < 0 || to + count > size())
			throw new IndexOutOfBoundsException("move(" + from + ", " + to + ", " + count + ") in size " + size());
		if (from < to) {
			for (int i = 0; i < count; i++)
				moveElement(from, to + count - 1);
		}
		else if (from > to) {
			for (int i = 0; i < count; i++)
				moveElement(from + i, to + i);
		}
		return this;
	}

	/** Removes all elements, from the last one to the first. */
	public @NotNull WList<T> clear() {
		for (int i = size() - 1; i >= 0; i--)
			removeElement(i);
		return this;
	}

	public @NotNull WList<T> sort(@NotNull Comparator<? super T> comparator) {
		sortElements(comparator);
		return this;
	}

	//--- the element operations ---------------------------------------------------------------------------------

	protected void insertElement(int index, T element) {
		elements.add(index, element);
	}

	protected T removeElement(int index) {
		return elements.remove(index);
	}

	protected T replaceElement(int index, T element) {
		return elements.set(index, element);
	}

	protected void moveElement(int from, int to) {
		elements.add(to, elements.remove(from));
	}

	protected void sortElements(@NotNull Comparator<? super T> comparator) {
		elements.sort(comparator);
	}

	private int checkIndex(int index) {
		if (index < 0 || index >= size())
			throw new IndexOutOfBoundsException("index " + index + " in size " + size());
		return index;
	}

	private void checkPosition(int index) {
		if (index < 0 || index > size())
			throw new IndexOutOfBoundsException("position " + index + " in size " + size());
	}

	@Override
	public String toString() {
		return elements.toString();
	}
}
