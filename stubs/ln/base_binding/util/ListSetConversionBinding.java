// Stand-in for the missing module ln.base_binding: keeps a target list holding one converted element per element of a source list, in source order.
package ln.base_binding.util;

import com.lucanet.binding.collection.list.ListChangeListener;
import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.Objects;

import ln.base_binding.function.LNFunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Converted elements are found again by their key (the source element they were made for), so a source move
 * moves the converted element and a converted element is made only once per source element.
 */
public class ListSetConversionBinding<T, U> {

	private final R_ObservableList<T> source;
	private final LNFunction<T, U> converter;
	private final LNFunction<U, T> keyFunction;
	@Nullable
	private W_ObservableList<U> target;
	private final ListChangeListener<T> sourceListener = (list, change, from, to, oldElement, newElement) -> {
		if (change.happened()) {
			update();
		}
	};

	public ListSetConversionBinding(@NotNull final R_ObservableList<T> source,
	                                @NotNull final LNFunction<T, U> converter,
	                                @NotNull final LNFunction<U, T> keyFunction) {
		this.source = source;
		this.converter = converter;
		this.keyFunction = keyFunction;
	}

	/** Fills the target now and keeps it up to date until unbind. */
	@SuppressWarnings("unchecked")
	public void bind(@NotNull final W_ObservableList<?> target) {
		unbind();
		this.target = (W_ObservableList<U>) target;
		source.addChangeListener(sourceListener);
		update();
	}

	public void unbind() {
		unbind(false);
	}

	/** @param removeConverted whether the converted elements are taken out of the target too */
	public void unbind(final boolean removeConverted) {
		final W_ObservableList<U> list = target;
		if (list == null) {
			return;
		}
		source.removeChangeListener(sourceListener);
		target = null;
		if (removeConverted) {
			while (!list.isEmpty()) {
				removeAt(list, list.size() - 1);
			}
		}
	}

	/** Hook: a converted element left the target. */
	protected void removed(final U element) {
	}

	private void update() {
		final W_ObservableList<U> list = target;
		if (list == null) {
			return;
		}
		for (int i = 0; i < source.size(); i++) {
			final int at = indexOfKey(list, source.get(i), i);
			if (at > i) {
				list.move(at, i, 1);
			} else if (at < 0) {
				list.injectAt(i, converter.apply(source.get(i)));
			}
		}
		while (list.size() > source.size()) {
			removeAt(list, list.size() - 1);
		}
	}

	private int indexOfKey(final W_ObservableList<U> list, final T key, final int start) {
		for (int i = start; i < list.size(); i++) {
			if (Objects.equals(keyFunction.apply(list.get(i)), key)) {
				return i;
			}
		}
		return -1;
	}

	private void removeAt(final W_ObservableList<U> list, final int index) {
		final U element = list.get(index);
		list.extractAt(index);
		removed(element);
	}
}
