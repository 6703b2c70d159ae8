// Stand-in for the missing module ln.ui_node: UIAccordion, written from its callers in ln.belnovo.
package ln.ui_node.pane;

public class UIAccordion {
}
