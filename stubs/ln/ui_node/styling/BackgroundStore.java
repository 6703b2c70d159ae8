// Stand-in for the missing module ln.ui_node: BackgroundStore, written from its callers in ln.belnovo.
package ln.ui_node.styling;

public class BackgroundStore {
}
