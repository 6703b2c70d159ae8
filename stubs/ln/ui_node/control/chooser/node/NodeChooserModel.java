// Stand-in for the missing module ln.ui_node: NodeChooserModel, written from its callers in ln.belnovo.
package ln.ui_node.control.chooser.node;

public interface NodeChooserModel<T> {
}
