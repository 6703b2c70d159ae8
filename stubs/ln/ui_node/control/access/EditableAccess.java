// Stand-in for the missing module ln.ui_node: EditableAccess, whether a model element may be edited.
package ln.ui_node.control.access;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface EditableAccess<T> {

	boolean isEditable(T element);

	static <T> @NotNull EditableAccess<T> editableAccess() {
		return element -> true;
	}

	static <T> @NotNull EditableAccess<T> notEditableAccess() {
		return element -> false;
	}
}
