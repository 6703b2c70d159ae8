// Stand-in for the missing module ln.ui_node: TreePath, the path from a tree's top element down to one element.
package ln.ui_node.control.selection;

import java.util.Objects;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TreePath<T> {

	private final @Nullable TreePath<T> parentPath;
	private final T element;

	/** The path to element below the given parent path (null for a top element). */
	public TreePath(@Nullable TreePath<T> parentPath, T element) {
		this.parentPath = parentPath;
		this.element = element;
	}

	public @Nullable TreePath<T> getParentPath() {
		return parentPath;
	}

	public T getElement() {
		return element;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TreePath<?> other && Objects.equals(element, other.element)
				&& Objects.equals(parentPath, other.parentPath);
	}

	@Override
	public int hashCode() {
		return Objects.hash(parentPath, element);
	}

	@Override
	public String toString() {
		return (parentPath == null ? "" : parentPath + "/") + element;
	}
}
