// Stand-in for the missing module ln.ui_node: RankingBarChartModel, written from its callers in ln.belnovo.
package ln.ui_node.report.bar;

public class RankingBarChartModel {
}
