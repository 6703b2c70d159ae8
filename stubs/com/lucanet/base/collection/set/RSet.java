// Stand-in for the missing module com.lucanet.base: RSet, the read view of the toolkit's sets.
package com.lucanet.base.collection.set;

import com.lucanet.base.collection.iterate.ObjectIterable;

public interface RSet<T> extends ObjectIterable<T> {

	int size();

	boolean contains(Object element);

	default boolean isEmpty() {
		return size() == 0;
	}
}
