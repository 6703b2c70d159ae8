// Stand-in for the missing module ln.ui_node: UINodePath, written from its callers in ln.belnovo.
package ln.ui_node.event;

public class UINodePath {
}
