// Stand-in for the missing module ln.ui_node: UILineChart, written from its callers in ln.belnovo.
package ln.ui_node.charting;

public class UILineChart {
}
