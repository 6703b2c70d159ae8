// Stand-in for the missing module ln.ui_node: NodeChooserGridCellContentSupplier, written from its callers in ln.belnovo.
package ln.ui_node.control.chooser.node;

public interface NodeChooserGridCellContentSupplier<T> {
}
