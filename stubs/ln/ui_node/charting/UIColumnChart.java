// Stand-in for the missing module ln.ui_node: UIColumnChart, an in-memory column chart holding its title and model (nothing is drawn).
package ln.ui_node.charting;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.text.Text;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import ln.ui_node.report.column.ColumnChartModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIColumnChart extends UIRegion {

	private final NotNullProperty<Data> diagramTitle = new SimpleNotNullProperty<>(Text.NIL);
	private final ObjectProperty<ColumnChartModel> model = new SimpleObjectProperty<>(null);

	public UIColumnChart(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public @NotNull NotNullProperty<Data> propDiagramTitle() {
		return diagramTitle;
	}

	/** The chart's data; null until its owner binds one. */
	public @NotNull ObjectProperty<ColumnChartModel> propModel() {
		return model;
	}
}
