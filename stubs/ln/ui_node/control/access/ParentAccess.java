// Stand-in for the missing module ln.ui_node: ParentAccess, how a tree model reaches an element's parent.
package ln.ui_node.control.access;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface ParentAccess<T> {

	/** The parent, null for a top element. */
	@Nullable T getParent(T element);

	/** For trees whose elements do not know their parents: every element is a top element. */
	static <T> @NotNull ParentAccess<T> createParentlessAccess() {
		return element -> null;
	}
}
