/*
 * Exposes a bar chart's title and model as not-null properties and ties a created UI node to them.
 * doCreateUINode asks the node factory for a bar chart node and hands it to register with
 * bindChart and unbindChart as its bind and unbind callbacks. unbindChart undoes each step of
 * bindChart, so a step added to one needs its counterpart in the other.
 */
package ln.belnovo.control.charting;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.Data;
import ln.base_data.num.Int32;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.charting.UIBarChart;
import ln.ui_node.report.bar.BarChartModel;
import ln.ui_node.report.bar.RankingBarChartModel;
import ln.belnovo.AbstractVisual;

import org.jetbrains.annotations.NotNull;

/**
 * Visual for a bar chart.
 */
public class BarChart extends AbstractVisual {

    /**
     * Starts as Text.NIL, so the title property never has to hold null.
     */
    private final NotNullProperty<Data> diagramTitle = new SimpleNotNullProperty<>(Text.NIL);
    /**
     * Each chart gets its own ranking model built from Int32.ZERO until a caller sets another one
     * through propModel.
     */
    private final NotNullProperty<BarChartModel> model = new SimpleNotNullProperty<>(new RankingBarChartModel(Int32.ZERO));

    public BarChart(@NotNull Identifier lbl) {
        super(lbl);
    }

    /**
     * The title associated with the diagram.
     * @return the bar chart's titular diagram data
     */
    public @NotNull NotNullProperty<Data> propDiagramTitle() {
        return diagramTitle;
    }

    /** @return the bar chart's model */
    public @NotNull NotNullProperty<BarChartModel> propModel() {
        return model;
    }

    @Override
    protected @NotNull UINode doCreateUINode() {
        return register(UINodeService.get().getNodeFactory().newBarChart(this), this::bindChart, this::unbindChart);
    }

    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.CHART_BAR_16;
    }

    private void bindChart(@NotNull UIBarChart chart) {
        install(chart);
        installStyling(chart);
        // The node's title and model follow this visual's properties from here on; unbindChart
        // releases both bindings.
        chart.propDiagramTitle().bindTo(diagramTitle);
        chart.propModel().bindTo(model);
    }

    private void unbindChart(@NotNull UIBarChart chart) {
        uninstall(chart);
        uninstallStyling(chart);
        chart.propDiagramTitle().unbind();
        chart.propModel().unbind();
    }
}
