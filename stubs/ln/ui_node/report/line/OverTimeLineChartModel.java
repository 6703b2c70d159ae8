// Stand-in for the missing module ln.ui_node: OverTimeLineChartModel, written from its callers in ln.belnovo.
package ln.ui_node.report.line;

public class OverTimeLineChartModel {
}
