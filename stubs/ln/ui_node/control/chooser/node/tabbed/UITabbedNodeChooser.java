// Stand-in for the missing module ln.ui_node: UITabbedNodeChooser, written from its callers in ln.belnovo.
package ln.ui_node.control.chooser.node.tabbed;

public class UITabbedNodeChooser<T> {
}
