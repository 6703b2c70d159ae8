// Stand-in for the missing module ln.ui_node: MenuItemGroup, a group of context menu items.
package ln.ui_node.control.menu;

public class MenuItemGroup {
}
