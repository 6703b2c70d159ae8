/*
 * Exposes a column chart's title and model as not-null properties and ties a created UI node to
 * them. doCreateUINode gets a column chart node from the node factory and registers it with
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
import ln.ui_node.charting.UIColumnChart;
import ln.ui_node.report.column.ColumnChartModel;
import ln.ui_node.report.column.OverTimeColumnChartModel;
import ln.belnovo.AbstractVisual;

import org.jetbrains.annotations.NotNull;

/**
 * Visual for a column chart.
 */
public final class ColumnChart extends AbstractVisual {

    private final NotNullProperty<Data> diagramTitle = new SimpleNotNullProperty<>(Text.NIL);
    /**
     * Each chart starts with its own over-time model built from Int32.ZERO, replaceable through
     * propModel.
     */
    private final NotNullProperty<ColumnChartModel> model = new SimpleNotNullProperty<>(new OverTimeColumnChartModel(Int32.ZERO));

    public ColumnChart(@NotNull Identifier lbl) {
        super(lbl);
    }

    /**
     * The title associated with the diagram.
     * @return the column chart's titular diagram data
     */
    public @NotNull NotNullProperty<Data> propDiagramTitle() {
        return diagramTitle;
    }

    /** @return the column chart's model */
    public @NotNull NotNullProperty<ColumnChartModel> propModel() {
        return model;
    }

    /** @return {@link Symbol#CHART_BAR_16} */
    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.CHART_BAR_16;
    }

    @Override
    protected @NotNull UINode doCreateUINode() {
        // The node alone is created here; binding it to the properties is left to the callbacks
        // given to register.
        return register(UINodeService.get().getNodeFactory().newColumnChart(this), this::bindChart, this::unbindChart);
    }

    /**
     * Node binding.
     */
    private void bindChart(@NotNull UIColumnChart chart) {
        install(chart);
        installStyling(chart);
        chart.propDiagramTitle().bindTo(diagramTitle);
        chart.propModel().bindTo(model);
    }

    /**
     * Node unbinding.
     */
    private void unbindChart(@NotNull UIColumnChart chart) {
        // Install and styling are undone before the property bindings are released, in the same
        // order bindChart applied them.
        uninstall(chart);
        uninstallStyling(chart);
        chart.propDiagramTitle().unbind();
        chart.propModel().unbind();
    }
}
