// Stand-in for the missing module ln.ui_node: BarChartModel, the data a bar chart shows.
package ln.ui_node.report.bar;

public interface BarChartModel {
}
