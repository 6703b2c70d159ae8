/*
 * Checks that bar, line, column and bullet charts hand their diagram title and model to their
 * shown nodes. Titles are compared after resolving through the frame, and models by identity with
 * assertSame, so each node must hold the very model object its chart was given. The bar chart gets
 * its title before showing and its default model is compared at show time. The other three get
 * model and title after the frame is shown, which shows that the binding stays live.
 */
package ln.belnovo.control.charting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import ln.base_data.i18n.UIText;
import ln.base_data.num.Int32;
import ln.base_data.text.Identifier;
import ln.ui_node.charting.UIBarChart;
import ln.ui_node.charting.UIBulletChart;
import ln.ui_node.charting.UIColumnChart;
import ln.ui_node.charting.UILineChart;
import ln.ui_node.report.bar.RankingBarChartModel;
import ln.ui_node.report.bullet.DefaultBulletChartModel;
import ln.ui_node.report.column.OverTimeColumnChartModel;
import ln.ui_node.report.line.OverTimeLineChartModel;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/** J13: bar, line, column and bullet charts show their title and model, also when they change while shown. */
class ChartTest {

  @Test
  void chartsBindTitleAndModel() {
    BarChart bar = new BarChart(Identifier.valueOf("bar"));
    LineChart line = new LineChart(Identifier.valueOf("line"));
    ColumnChart column = new ColumnChart(Identifier.valueOf("column"));
    BulletChart bullet = new BulletChart(Identifier.valueOf("bullet"));
    bar.propDiagramTitle().set(UIText.DE("Umsatz je Filiale"));
    VerticalPane pane = new VerticalPane(Identifier.valueOf("charts"), false);
    pane.addAll(bar, line, column, bullet);
    UIFrame frame = TestFrames.show(pane);

    UIBarChart barNode = TestFrames.nodeOf(frame, bar);
    assertEquals("Umsatz je Filiale", TestNodes.text(barNode.propDiagramTitle().get(), frame));
    // Already at show time, the node holds the chart's default model instance itself.
    assertSame(bar.propModel().get(), barNode.propModel().get());
    RankingBarChartModel ranking = new RankingBarChartModel(Int32.valueOf(7));
    // Replacing the model on a chart that is already shown must replace it on the node too.
    bar.propModel().set(ranking);
    assertSame(ranking, barNode.propModel().get());

    // Model and title are set after showing, and the node is looked up afterwards; both must
    // already be on it.
    OverTimeLineChartModel trend = new OverTimeLineChartModel(Int32.valueOf(3));
    line.propModel().set(trend);
    line.propDiagramTitle().set(UIText.DE("Verlauf"));
    UILineChart lineNode = TestFrames.nodeOf(frame, line);
    assertSame(trend, lineNode.propModel().get());
    assertEquals("Verlauf", TestNodes.text(lineNode.propDiagramTitle().get(), frame));

    OverTimeColumnChartModel months = new OverTimeColumnChartModel(Int32.valueOf(12));
    column.propModel().set(months);
    column.propDiagramTitle().set(UIText.DE("Monate"));
    UIColumnChart columnNode = TestFrames.nodeOf(frame, column);
    assertSame(months, columnNode.propModel().get());
    assertEquals("Monate", TestNodes.text(columnNode.propDiagramTitle().get(), frame));

    // The same checks for the bullet chart, whose model is built from two values instead of one.
    DefaultBulletChartModel target = new DefaultBulletChartModel(Int32.valueOf(80), Int32.valueOf(100));
    bullet.propModel().set(target);
    bullet.propDiagramTitle().set(UIText.DE("Ziel"));
    UIBulletChart bulletNode = TestFrames.nodeOf(frame, bullet);
    assertSame(target, bulletNode.propModel().get());
    assertEquals("Ziel", TestNodes.text(bulletNode.propDiagramTitle().get(), frame));
  }
}
