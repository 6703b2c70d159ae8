// Stand-in for the missing module ln.ui_node: OverTimeLineChartModel, a line chart's data: a value over time, starting from one value.
package ln.ui_node.report.line;

import ln.base_data.num.NumericData;
import org.jetbrains.annotations.NotNull;

public class OverTimeLineChartModel implements LineChartModel {

	private final NumericData<?> value;

	public OverTimeLineChartModel(@NotNull NumericData<?> value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + value + "]";
	}
}
