// Stand-in for the missing module ln.ui_node: ContextMenuModel, the items of a node's context menu.
package ln.ui_node.window.contextmenu;

import java.util.List;

import ln.ui_node.control.menu.MenuItemGroup;

import org.jetbrains.annotations.NotNull;

public interface ContextMenuModel {

	@NotNull List<MenuItemGroup> getGroups();
}
