// Stand-in for the missing module ln.ui_node: UIHyperlink, written from its callers in ln.belnovo.
package ln.ui_node.control;

public class UIHyperlink {
}
