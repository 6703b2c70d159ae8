// Stand-in for the missing module ln.ui_node: ListBasedContextMenuModel, a context menu of fixed item groups.
package ln.ui_node.window.contextmenu;

import java.util.List;

import ln.ui_node.control.menu.MenuItemGroup;

import org.jetbrains.annotations.NotNull;

public class ListBasedContextMenuModel implements ContextMenuModel {

	private final List<MenuItemGroup> groups;

	public ListBasedContextMenuModel(@NotNull MenuItemGroup... groups) {
		this.groups = List.of(groups);
	}

	@Override
	public @NotNull List<MenuItemGroup> getGroups() {
		return groups;
	}
}
