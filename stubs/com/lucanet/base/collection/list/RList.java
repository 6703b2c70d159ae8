// Stand-in for the missing module com.lucanet.base: RList, the read view of the toolkit's indexed lists.
package com.lucanet.base.collection.list;

import java.lang.reflect.Array;
import java.util.NoSuchElementException;
import java.util.Objects;

import com.lucanet.base.collection.iterate.ObjectIterable;
import com.lucanet.base.collection.iterate.ObjectIterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RList<T> extends ObjectIterable<T> {

	int size();

	T get(int index);

	default boolean isEmpty() {
		return size() == 0;
	}

	/** Index of the first equal element, -1 when absent. */
	default int indexOf(Object element) {
		for (int i = 0; i < size(); i++)
			if (Objects.equals(get(i), element))
				return i;
		return -1;
	}

	default boolean contains(Object element) {
		return indexOf(element) >= 0;
	}

	default boolean containsAll(@NotNull Iterable<?> elements) {
		for (Object element : elements)
			if (!contains(element))
				return false;
		return true;
	}

	/** The last element; null when there is none. */
	default @Nullable T last() {
		return isEmpty() ? null : get(size() - 1);
	}

	@SuppressWarnings("unchecked")
	default T @NotNull [] toArray(@NotNull Class<T> type) {
		T[] array = (T[]) Array.newInstance(type, size());
		for (int i = 0; i < array.length; i++)
			array[i] = get(i);
		return array;
	}

	@Override
	default @NotNull ObjectIterator<T> iterator() {
		return new ObjectIterator<>() {
			private int next = 0;

			@Override
			public boolean hasNext() {
				return next < size();
			}

			@Override
			public T next() {
				if (!hasNext())
					throw new NoSuchElementException();
				return get(next++);
			}
		};
	}
}
