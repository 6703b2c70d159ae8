/*
 * Exposes a line chart's title and model as not-null properties and ties a created UI node to
 * them. doCreateUINode gets a line chart node from the node factory and registers it with
 * bindChart and unbindChart as callbacks. bindChart installs the node and its styling, then binds
 * the node's title and model to this visual's properties; unbindChart reverses those steps in the
 * same order.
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
import ln.ui_node.charting.UILineChart;
import ln.ui_node.report.line.LineChartModel;
import ln.ui_node.report.line.OverTimeLineChartModel;
import ln.belnovo.AbstractVisual;

import org.jetbrains.annotations.NotNull;

/**
 * Visual for a line chart.
 */
public class LineChart extends AbstractVisual {

    private final NotNullProperty<Data> diagramTitle = new SimpleNotNullProperty<>(Text.NIL);
    /**
     * Each chart starts with its own over-time model built from Int32.ZERO, replaceable through
     * propModel.
     */
    private final NotNullProperty<LineChartModel> model = new SimpleNotNullProperty<>(new OverTimeLineChartModel(Int32.ZERO));

    public LineChart(@NotNull Identifier lbl) {
        super(lbl);
    }

    /**
     * The title associated with the diagram.
     * @return the line chart's titular diagram data
     */
    public @NotNull NotNullProperty<Data> propDiagramTitle() {
        return diagramTitle;
    }

    /** @return the line chart's model */
    public @NotNull NotNullProperty<LineChartModel> propModel() {
        return model;
    }

    /** @return {@link Symbol#CHART_LINE_16} */
    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.CHART_LINE_16;
    }

    /** @return a new Node implementation */
    @Override
    protected @NotNull UINode doCreateUINode() {
        // Binding the new node to the properties is left to the callbacks given to register.
        return register(UINodeService.get().getNodeFactory().newLineChart(this), this::bindChart, this::unbindChart);
    }

    /**
     * Node binding.
     */
    private void bindChart(@NotNull UILineChart chart) {
        install(chart);
        installStyling(chart);
        chart.propDiagramTitle().bindTo(diagramTitle);
        chart.propModel().bindTo(model);
    }

    /**
     * Node unbinding.
     */
    private void unbindChart(@NotNull UILineChart chart) {
        // Install and styling are undone before the property bindings are released, matching
        // bindChart's order.
        uninstall(chart);
        uninstallStyling(chart);
        chart.propDiagramTitle().unbind();
        chart.propModel().unbind();
    }
}
