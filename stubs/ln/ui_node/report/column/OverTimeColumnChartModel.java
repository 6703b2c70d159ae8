// Stand-in for the missing module ln.ui_node: OverTimeColumnChartModel, a column chart's data: a value over time, starting from one value.
package ln.ui_node.report.column;

import ln.base_data.num.NumericData;
import org.jetbrains.annotations.NotNull;

public class OverTimeColumnChartModel implements ColumnChartModel {

	private final NumericData<?> value;

	public OverTimeColumnChartModel(@NotNull NumericData<?> value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + value + "]";
	}
}
