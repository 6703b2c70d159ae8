// Stand-in for the missing module ln.ui_node: LineChartModel, the data a line chart shows.
package ln.ui_node.report.line;

public interface LineChartModel {
}
