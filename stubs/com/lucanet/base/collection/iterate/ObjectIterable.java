// Stand-in for the missing module com.lucanet.base: ObjectIterable, the toolkit's iterable with a few stream-like helpers.
package com.lucanet.base.collection.iterate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import com.lucanet.base.collection.list.IList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ObjectIterable<T> extends Iterable<T> {

	@Override
	@NotNull ObjectIterator<T> iterator();

	@SafeVarargs
	static <T> @NotNull ObjectIterable<T> of(T... elements) {
		return IList.ofAll(Arrays.asList(elements));
	}

	/** The first element; null when there is none. */
	default @Nullable T first() {
		ObjectIterator<T> it = iterator();
		return it.hasNext() ? it.next() : null;
	}

	/** The first element; {@code fallback} when there is none. */
	default T firstOrDefault(T fallback) {
		ObjectIterator<T> it = iterator();
		return it.hasNext() ? it.next() : fallback;
	}

	/** The first element; empty when there is none (or when it is null). */
	default @NotNull Optional<T> firstAsOptional() {
		return Optional.ofNullable(first());
	}

	/** True when there is at least one element. */
	default boolean isPresent() {
		return iterator().hasNext();
	}

	default @NotNull ObjectIterable<T> filter(@NotNull Predicate<? super T> predicate) {
		List<T> result = new ArrayList<>();
		for (T element : this)
			if (predicate.test(element))
				result.add(element);
		return IList.ofAll(result);
	}

	default <R> @NotNull ObjectIterable<R> map(@NotNull Function<? super T, ? extends R> mapper) {
		List<R> result = new ArrayList<>();
		for (T element : this)
			result.add(mapper.apply(element));
		return IList.ofAll(result);
	}

	default boolean noneMatch(@NotNull Predicate<? super T> predicate) {
		for (T element : this)
			if (predicate.test(element))
				return false;
		return true;
	}
}
