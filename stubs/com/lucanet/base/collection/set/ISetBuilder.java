// Stand-in for the missing module com.lucanet.base: ISetBuilder, collects elements into an ISet.
package com.lucanet.base.collection.set;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ISetBuilder<T> {

	private final List<T> elements = new ArrayList<>();

	private ISetBuilder() {
	}

	public static <T> @NotNull ISetBuilder<T> of() {
		return new ISetBuilder<>();
	}

	public @NotNull ISetBuilder<T> inject(T element) {
		elements.add(element);
		return this;
	}

	public @NotNull ISet<T> build() {
		return new ISet<>(elements);
	}
}
