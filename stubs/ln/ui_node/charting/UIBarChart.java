// Stand-in for the missing module ln.ui_node: UIBarChart, written from its callers in ln.belnovo.
package ln.ui_node.charting;

public class UIBarChart {
}
