// Stand-in for the missing module ln.ui_node: ColumnChartModel, written from its callers in ln.belnovo.
package ln.ui_node.report.column;

public class ColumnChartModel {
}
