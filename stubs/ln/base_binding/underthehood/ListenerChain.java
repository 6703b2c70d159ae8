// Stand-in for the missing module ln.base_binding: combines listeners into one listener value (null, a single listener, or nested listener lists).
package ln.base_binding.underthehood;

import ln.base_binding.listener.DefaultListenerList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A listener field holds the chain's result: null when there is no listener, telling it tells every listener in the order added. */
public abstract class ListenerChain<L> {

	/** Makes one listener (a DefaultListenerList that also implements L) that tells both. */
	protected abstract L newListenerList(L listener1, L listener2);

	@Nullable
	public L add(@Nullable final L list, @Nullable final L listener) {
		if (listener == null) {
			return list;
		}
		if (list == null) {
			return listener;
		}
		return newListenerList(list, listener);
	}

	/** Takes out the first occurrence of the listener; the result is null when none is left. */
	@Nullable
	@SuppressWarnings("unchecked")
	public L remove(@Nullable final L list, @NotNull final L listener) {
		if (list == null || list == listener) {
			return null;
		}
		if (!(list instanceof DefaultListenerList<?> group)) {
			return list;
		}
		L result = null;
		boolean removed = false;
		for (Object member : group) {
			L rest = (L) member;
			if (!removed) {
				rest = remove(rest, listener);
				removed = rest != member;
			}
			result = add(result, rest);
		}
		return removed ? result : list;
	}
}
