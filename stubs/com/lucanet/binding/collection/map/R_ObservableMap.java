// Stand-in for the missing module com.lucanet.binding: R_ObservableMap, the read view of an observable map.
package com.lucanet.binding.collection.map;

import com.lucanet.base.collection.map.RMap;

import org.jetbrains.annotations.NotNull;

public interface R_ObservableMap<K, V> extends RMap<K, V> {

	void addChangeListener(@NotNull MapChangeListener<K, V> listener);

	void removeChangeListener(@NotNull MapChangeListener<K, V> listener);
}
