// Stand-in for the missing module ln.ui_node: UIFilteredItemChooser, written from its callers in ln.belnovo.
package ln.ui_node.control.chooser.item;

public class UIFilteredItemChooser<T> {
}
