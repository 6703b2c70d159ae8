// Stand-in for the missing module ln.ui_node: UITimeChooser, written from its callers in ln.belnovo.
package ln.ui_node.control;

public class UITimeChooser {
}
