// Stand-in for the missing module ln.ui_node: ColumnChartModel, the data a column chart shows.
package ln.ui_node.report.column;

public interface ColumnChartModel {
}
