// Stand-in for the missing module com.lucanet.base: JdkCollectionBridge, turns JDK collections into toolkit iterables.
package com.lucanet.base.collection;

import com.lucanet.base.collection.iterate.ObjectIterable;
import com.lucanet.base.collection.list.IList;

import org.jetbrains.annotations.NotNull;

public final class JdkCollectionBridge {

	private JdkCollectionBridge() {
	}

	/** A snapshot of the given JDK iterable. */
	public static <T> @NotNull ObjectIterable<T> asYdkObjectIterable(@NotNull Iterable<? extends T> iterable) {
		return IList.ofAll(iterable);
	}
}
