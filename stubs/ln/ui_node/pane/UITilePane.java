// Stand-in for the missing module ln.ui_node: UITilePane, written from its callers in ln.belnovo.
package ln.ui_node.pane;

public class UITilePane {
}
