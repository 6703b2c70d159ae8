// Stand-in for the missing module ln.ui_node: BarChartModel, written from its callers in ln.belnovo.
package ln.ui_node.report.bar;

public class BarChartModel {
}
