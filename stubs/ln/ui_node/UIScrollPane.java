// Stand-in for the missing module ln.ui_node: UIScrollPane, written from its callers in ln.belnovo.
package ln.ui_node;

public class UIScrollPane {
}
