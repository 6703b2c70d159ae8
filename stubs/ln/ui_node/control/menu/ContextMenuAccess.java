// Stand-in for the missing module ln.ui_node: ContextMenuAccess, the context menu shown for a model element.
package ln.ui_node.control.menu;

import ln.ui_node.window.contextmenu.ContextMenuModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface ContextMenuAccess<T> {

	/** The element's context menu, null for none. */
	@Nullable ContextMenuModel getContextMenu(T element);

	static <T> @NotNull ContextMenuAccess<T> withoutContextMenu() {
		return element -> null;
	}
}
