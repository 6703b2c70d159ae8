// Stand-in for the missing module ln.ui_node: UIColumnChart, written from its callers in ln.belnovo.
package ln.ui_node.charting;

public class UIColumnChart {
}
