// Stand-in for the missing module ln.ui_node: ValidationAccess, written from its callers in ln.belnovo.
package ln.ui_node.control.selection;

public class ValidationAccess<T> {
}
