// Stand-in for the missing module com.lucanet.base: ObjectIterator, the toolkit's read-only iterator.
package com.lucanet.base.collection.iterate;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public interface ObjectIterator<T> extends Iterator<T> {

	/** Wraps a JDK iterator (read only: remove() is not supported). */
	static <T> @NotNull ObjectIterator<T> over(@NotNull Iterator<? extends T> iterator) {
		return new ObjectIterator<>() {
			@Override
			public boolean hasNext() {
				return iterator.hasNext();
			}

			@Override
			public T next() {
				return iterator.next();
			}
		};
	}
}
