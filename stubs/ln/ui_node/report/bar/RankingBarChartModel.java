// Stand-in for the missing module ln.ui_node: RankingBarChartModel, a bar chart's data: values ranked by size, starting from one value.
package ln.ui_node.report.bar;

import ln.base_data.num.NumericData;
import org.jetbrains.annotations.NotNull;

public class RankingBarChartModel implements BarChartModel {

	private final NumericData<?> value;

	public RankingBarChartModel(@NotNull NumericData<?> value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + value + "]";
	}
}
