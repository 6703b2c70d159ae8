// Stand-in for the missing module ln.ui_node: LineChartModel, written from its callers in ln.belnovo.
package ln.ui_node.report.line;

public class LineChartModel {
}
