// Stand-in for the missing module com.lucanet.binding: MapChangeListener, told of each entry added, removed or replaced in an observable map.
package com.lucanet.binding.collection.map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface MapChangeListener<K, V> {

	/** ADDED: old value null; REMOVED: new value null; REPLACED: both values. */
	void change(@NotNull R_ObservableMap<K, V> map, @NotNull MapChange change, K key, @Nullable V oldValue, @Nullable V newValue);
}
