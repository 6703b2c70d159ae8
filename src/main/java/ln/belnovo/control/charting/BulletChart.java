/*
 * Exposes a bullet chart's title and model as not-null properties and ties a created UI node to
 * them. The default model comes from createDefaultModel when the field is initialized.
 * doCreateUINode gets a bullet chart node from the node factory and registers it with bindChart
 * and unbindChart, which apply and undo the same four steps: install, styling, title binding and
 * model binding.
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
import ln.ui_node.charting.UIBulletChart;
import ln.ui_node.report.bullet.BulletChartModel;
import ln.ui_node.report.bullet.DefaultBulletChartModel;
import ln.belnovo.AbstractVisual;

import org.jetbrains.annotations.NotNull;

/**
 * Visual for a bullet chart.
 */
public final class BulletChart extends AbstractVisual {

    private final NotNullProperty<Data> diagramTitle = new SimpleNotNullProperty<>(Text.NIL);
    /**
     * createDefaultModel runs while fields are being initialized, so it must not read any field
     * declared after this one.
     */
    private final NotNullProperty<BulletChartModel> model = new SimpleNotNullProperty<>(createDefaultModel());

    public BulletChart(@NotNull Identifier lbl) {
        super(lbl);
    }

    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.CHART_PIE_16;
    }

    /**
     * The title associated with the diagram.
     * @return the bullet chart's titular diagram data
     */
    public @NotNull NotNullProperty<Data> propDiagramTitle() {
        return diagramTitle;
    }

    /** @return the bullet chart's model */
    public @NotNull NotNullProperty<BulletChartModel> propModel() {
        return model;
    }

    @Override
    protected @NotNull UINode doCreateUINode() {
        // The node factory receives this visual, and register receives the node with the callbacks
        // that bind and unbind it.
        return register(UINodeService.get().getNodeFactory().newBulletChart(this), this::bindChart, this::unbindChart);
    }

    /**
     * Node binding.
     */
    private void bindChart(@NotNull UIBulletChart chart) {
        install(chart);
        installStyling(chart);
        chart.propDiagramTitle().bindTo(diagramTitle);
        chart.propModel().bindTo(model);
    }

    /**
     * Node unbinding.
     */
    private void unbindChart(@NotNull UIBulletChart chart) {
        uninstall(chart);
        uninstallStyling(chart);
        chart.propDiagramTitle().unbind();
        chart.propModel().unbind();
    }

    /** @return the default model */
    private @NotNull DefaultBulletChartModel createDefaultModel() {
        // Both constructor arguments are Int32.ZERO; since each chart calls this method, no two
        // charts share a default model.
        return new DefaultBulletChartModel(Int32.ZERO, Int32.ZERO);
    }
}
