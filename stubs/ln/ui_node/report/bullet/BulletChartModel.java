// Stand-in for the missing module ln.ui_node: BulletChartModel, written from its callers in ln.belnovo.
package ln.ui_node.report.bullet;

public class BulletChartModel {
}
