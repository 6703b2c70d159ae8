// Stand-in for the missing module ln.ui_node: NodeChooserModelIterator, written from its callers in ln.belnovo.
package ln.ui_node.control.chooser.node;

public class NodeChooserModelIterator {
}
