// Stand-in for the missing module com.lucanet.base: RMap, the read view of the toolkit's maps (iterable over its entries).
package com.lucanet.base.collection.map;

import com.lucanet.base.collection.iterate.ObjectIterable;
import com.lucanet.base.collection.list.RList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RMap<K, V> extends ObjectIterable<RMap.Entry<K, V>> {

	/** One key-value pair of a map. */
	record Entry<K, V>(K key, V value) {
	}

	int size();

	boolean containsKey(Object key);

	/** The value of the key; throws NoSuchElementException when the key is absent. */
	V get(Object key);

	@Nullable V getOrNull(Object key);

	/** The values in key order. */
	@NotNull RList<V> values();

	default boolean isEmpty() {
		return size() == 0;
	}
}
