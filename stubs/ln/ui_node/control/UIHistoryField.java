// Stand-in for the missing module ln.ui_node: UIHistoryField, written from its callers in ln.belnovo.
package ln.ui_node.control;

public class UIHistoryField<T> {
}
