// Stand-in for the missing module ln.ui_node: ItemChooserModel, written from its callers in ln.belnovo.
package ln.ui_node.control.chooser.item;

public interface ItemChooserModel<T> {
}
