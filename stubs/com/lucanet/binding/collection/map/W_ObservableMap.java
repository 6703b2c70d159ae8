// Stand-in for the missing module com.lucanet.binding: W_ObservableMap, a writable map that announces each change of an entry.
package com.lucanet.binding.collection.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.lucanet.base.collection.map.WMap;

import org.jetbrains.annotations.NotNull;

/** A real change of an entry is announced after it is made (ADDED, REMOVED, REPLACED), in registration order. */
public class W_ObservableMap<K, V> extends WMap<K, V> implements R_ObservableMap<K, V> {

	private final List<MapChangeListener<K, V>> listeners = new ArrayList<>();

	protected W_ObservableMap() {
	}

	public static <K, V> @NotNull W_ObservableMap<K, V> of() {
		return new W_ObservableMap<>();
	}

	@Override
	public void addChangeListener(@NotNull MapChangeListener<K, V> listener) {
		listeners.add(listener);
	}

	@Override
	public void removeChangeListener(@NotNull MapChangeListener<K, V> listener) {
		listeners.remove(listener);
	}

	@Override
	protected void putEntry(K key, V value) {
		boolean present = containsKey(key);
		V old = getOrNull(key);
		if (present && Objects.equals(old, value))
			return;
		super.putEntry(key, value);
		fire(present ? MapChange.REPLACED : MapChange.ADDED, key, old, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void removeEntry(Object key) {
		V old = getOrNull(key);
		super.removeEntry(key);
		fire(MapChange.REMOVED, (K) key, old, null);
	}

	private void fire(@NotNull MapChange change, K key, V oldValue, V newValue) {
		for (MapChangeListener<K, V> listener : new ArrayList<>(listeners))
			listener.change(this, change, key, oldValue, newValue);
	}
}
