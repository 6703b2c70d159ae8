// Stand-in for the missing module ln.base_binding: while active, tells the node found for each set element whether the element is in the set.
package ln.base_binding.util;

import com.lucanet.binding.collection.set.R_ObservableSet;
import com.lucanet.binding.collection.set.SetChange;
import com.lucanet.binding.collection.set.SetChangeListener;

import java.util.function.BiConsumer;

import ln.base_binding.function.LNFunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ObjectInSetListener<T, N> {

	private final R_ObservableSet<T> set;
	private final BiConsumer<N, Boolean> applier;
	@Nullable
	private LNFunction<T, N> nodeFunction;
	private final SetChangeListener<T> setListener = (set, change, oldElement, newElement) -> {
		if (change == SetChange.ADDED) {
			apply(newElement, true);
		} else {
			apply(oldElement, false);
		}
	};

	public ObjectInSetListener(@NotNull final R_ObservableSet<T> set, @NotNull final BiConsumer<N, Boolean> applier) {
		this.set = set;
		this.applier = applier;
	}

	public void activate(@NotNull final LNFunction<T, N> nodeFunction) {
		deactivate();
		this.nodeFunction = nodeFunction;
		for (T element : set) {
			apply(element, true);
		}
		set.addChangeListener(setListener);
	}

	public void deactivate() {
		if (nodeFunction != null) {
			set.removeChangeListener(setListener);
			nodeFunction = null;
		}
	}

	private void apply(final T element, final boolean contained) {
		final LNFunction<T, N> function = nodeFunction;
		final N node = function == null ? null : function.apply(element);
		if (node != null) {
			applier.accept(node, contained);
		}
	}
}
