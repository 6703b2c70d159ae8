// Stand-in for the missing module ln.ui_node: SliderModel, the range and ticks of a slider (and the labels of its ticks, if any).
package ln.ui_node.control.chooser.data;

import com.lucanet.binding.collection.list.W_ObservableList;
import ln.base_binding.float64.DoubleProperty;
import ln.base_binding.int32.IntProperty;
import ln.base_data.Data;
import org.jetbrains.annotations.NotNull;

public interface SliderModel {

	@NotNull DoubleProperty propMinValue();

	@NotNull DoubleProperty propMaxValue();

	/** The distance between two major ticks. */
	@NotNull DoubleProperty propMajorTickUnit();

	/** The number of minor ticks between two major ticks. */
	@NotNull IntProperty propMinorTickCount();

	/** One label per major tick (tick i at value i); empty for a plain numeric slider. */
	@NotNull W_ObservableList<? extends Data> propTickLabels();
}
