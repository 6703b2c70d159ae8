// Stand-in for the missing module ln.base_util: IteratorUtil, small iterators.
package ln.base_util;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class IteratorUtil {

	private IteratorUtil() {
	}

	public static <T> @NotNull Iterator<T> getEmptyIterator() {
		return Collections.emptyIterator();
	}

	public static <T> @NotNull Iterator<T> getSingleIterator(T element) {
		return List.of(element).iterator();
	}

	/** Depth-first, pre-order: the root, then each child's subtree in order. */
	public static <T> @NotNull Iterator<T> getTreeIterator(@NotNull Tree<T> tree) {
		return new Iterator<>() {
			private final Deque<Iterator<? extends T>> stack = new ArrayDeque<>();
			private T next = tree.getRoot();

			@Override
			public boolean hasNext() {
				if (next != null) {
					return true;
				}
				while (!stack.isEmpty() && !stack.peek().hasNext()) {
					stack.pop();
				}
				if (stack.isEmpty()) {
					return false;
				}
				next = stack.peek().next();
				return true;
			}

			@Override
			public T next() {
				if (!hasNext()) {
					throw new NoSuchElementException();
				}
				T current = next;
				next = null;
				stack.push(tree.getChildren(current));
				return current;
			}
		};
	}
}
