// Stand-in for the missing module ln.ui_node: UIMenuButton, written from its callers in ln.belnovo.
package ln.ui_node.control.menu;

public class UIMenuButton {
}
