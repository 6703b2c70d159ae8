// Stand-in for the missing module ln.ui_node: DefaultBulletChartModel, a bullet chart's data: an actual value against a target.
package ln.ui_node.report.bullet;

import ln.base_data.num.NumericData;
import org.jetbrains.annotations.NotNull;

public class DefaultBulletChartModel implements BulletChartModel {

	private final NumericData<?> value;
	private final NumericData<?> target;

	public DefaultBulletChartModel(@NotNull NumericData<?> value, @NotNull NumericData<?> target) {
		this.value = value;
		this.target = target;
	}

	@Override
	public String toString() {
		return "DefaultBulletChartModel[" + value + " of " + target + "]";
	}
}
