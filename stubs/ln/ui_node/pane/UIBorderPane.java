// Stand-in for the missing module ln.ui_node: UIBorderPane, written from its callers in ln.belnovo.
package ln.ui_node.pane;

public class UIBorderPane {
}
