// Stand-in for the missing module com.lucanet.base: WMap, the toolkit's writable map (backed by a LinkedHashMap).
package com.lucanet.base.collection.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

import com.lucanet.base.collection.iterate.ObjectIterator;
import com.lucanet.base.collection.list.IList;
import com.lucanet.base.collection.list.RList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every change goes through putEntry/removeEntry, so a subclass (W_ObservableMap) can announce it.
 */
public class WMap<K, V> implements RMap<K, V> {

	private final Map<K, V> entries = new LinkedHashMap<>();

	protected WMap() {
	}

	public static <K, V> @NotNull WMap<K, V> of() {
		return new WMap<>();
	}

	@Override
	public int size() {
		return entries.size();
	}

	@Override
	public boolean containsKey(Object key) {
		return entries.containsKey(key);
	}

	@Override
	public V get(Object key) {
		if (!entries.containsKey(key))
			throw new NoSuchElementException("no entry for " + key);
		return entries.get(key);
	}

	@Override
	public @Nullable V getOrNull(Object key) {
		return entries.get(key);
	}

	@Override
	public @NotNull RList<V> values() {
		return IList.ofAll(entries.values());
	}

	/** A snapshot iterator over the entries. */
	@Override
	public @NotNull ObjectIterator<Entry<K, V>> iterator() {
		List<Entry<K, V>> snapshot = new ArrayList<>();
		entries.forEach((k, v) -> snapshot.add(new Entry<>(k, v)));
		return ObjectIterator.over(snapshot.iterator());
	}

	/** Puts a new entry; the key must not be there yet. */
	public @NotNull WMap<K, V> inject(K key, V value) {
		if (entries.containsKey(key))
			throw new IllegalStateException("key already present: " + key);
		putEntry(key, value);
		return this;
	}

	/** Puts the entry, replacing the value of a present key. */
	public @NotNull WMap<K, V> force(K key, V value) {
		putEntry(key, value);
		return this;
	}

	/** The value of the key, first putting the supplied one when the key is absent. */
	public V presentReturningValue(K key, @NotNull Supplier<? extends V> supplier) {
		if (!entries.containsKey(key))
			putEntry(key, supplier.get());
		return entries.get(key);
	}

	/** Removes the key if it is there; false when it was not. */
	public boolean absent(Object key) {
		if (!entries.containsKey(key))
			return false;
		removeEntry(key);
		return true;
	}

	public @NotNull WMap<K, V> clear() {
		for (K key : new ArrayList<>(entries.keySet()))
			removeEntry(key);
		return this;
	}

	//--- the entry operations -----------------------------------------------------------------------------------

	protected void putEntry(K key, V value) {
		entries.put(key, value);
	}

	protected void removeEntry(Object key) {
		entries.remove(key);
	}

	@Override
	public String toString() {
		return entries.toString();
	}
}
