// Stand-in for the missing module ln.ui_node: UINodeChooser, written from its callers in ln.belnovo.
package ln.ui_node.control.chooser.node;

public class UINodeChooser<T> {
}
