// Stand-in for the missing module ln.ui_node: UIParentWindow, written from its callers in ln.belnovo.
package ln.ui_node.window;

public class UIParentWindow {
}
