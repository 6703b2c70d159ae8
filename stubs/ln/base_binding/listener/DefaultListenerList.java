// Stand-in for the missing module ln.base_binding: a pair of listeners seen as one (a node of a ListenerChain); iterating gives the two members.
package ln.base_binding.listener;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/** A subclass also implements the listener interface and tells each member (a member may itself be a list). */
public class DefaultListenerList<L> implements Iterable<L> {

	private final List<L> members;

	protected DefaultListenerList(@NotNull final L first, @NotNull final L second) {
		this.members = List.of(first, second);
	}

	@Override
	public @NotNull Iterator<L> iterator() {
		return members.iterator();
	}
}
