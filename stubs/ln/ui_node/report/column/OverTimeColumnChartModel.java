// Stand-in for the missing module ln.ui_node: OverTimeColumnChartModel, written from its callers in ln.belnovo.
package ln.ui_node.report.column;

public class OverTimeColumnChartModel {
}
