// Stand-in for the missing module com.lucanet.binding: W_ObservableLinkedMap, an observable map that keeps its keys in insertion order.
package com.lucanet.binding.collection.map;

import org.jetbrains.annotations.NotNull;

/** W_ObservableMap already keeps the insertion order; this type only names that guarantee. */
public class W_ObservableLinkedMap<K, V> extends W_ObservableMap<K, V> {

	protected W_ObservableLinkedMap() {
	}

	public static <K, V> @NotNull W_ObservableLinkedMap<K, V> of() {
		return new W_ObservableLinkedMap<>();
	}
}
