// Stand-in for the missing module ln.ui_node: ValidationAccess, tells whether an element of a chooser's tree may be chosen.
package ln.ui_node.control.selection;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface ValidationAccess<T> {

	boolean isValid(T element);

	/** Every element may be chosen. */
	static <T> @NotNull ValidationAccess<T> withoutValidation() {
		return element -> true;
	}
}
