// Stand-in for the missing module ln.ui_node: BulletChartModel, the data a bullet chart shows.
package ln.ui_node.report.bullet;

public interface BulletChartModel {
}
