// Stand-in for the missing module ln.ui_node: UISlider, an in-memory slider choosing a number within a range.
package ln.ui_node.control.chooser.data;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.float64.DoubleProperty;
import ln.base_binding.float64.SimpleDoubleProperty;
import ln.base_binding.int32.IntProperty;
import ln.base_binding.int32.SimpleIntProperty;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.ui_data.Orientation;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Range and ticks start from the model and are usually bound to it by the owner. {@link #slideTo} moves the thumb
 * as a drag does: the value is kept within the range and, when snapping, put on the nearest tick.
 */
public class UISlider extends UIRegion {

	private final NotNullProperty<Orientation> orientation = new SimpleNotNullProperty<>(Orientation.HORIZONTAL);
	private final DoubleProperty minValue;
	private final DoubleProperty maxValue;
	private final DoubleProperty majorTickUnit;
	private final IntProperty minorTickCount;
	private final W_ObservableBoolean snapToTicks = W_ObservableBoolean.of(false);
	private final DoubleProperty chosenValue;

	public UISlider(@Nullable UINodeOwner owner, @NotNull SliderModel model) {
		super(owner);
		minValue = new SimpleDoubleProperty(model.propMinValue().get());
		maxValue = new SimpleDoubleProperty(model.propMaxValue().get());
		majorTickUnit = new SimpleDoubleProperty(model.propMajorTickUnit().get());
		minorTickCount = new SimpleIntProperty(model.propMinorTickCount().get());
		chosenValue = new SimpleDoubleProperty(model.propMinValue().get());
	}

	public @NotNull NotNullProperty<Orientation> propOrientation() {
		return orientation;
	}

	public @NotNull DoubleProperty propMinValue() {
		return minValue;
	}

	public @NotNull DoubleProperty propMaxValue() {
		return maxValue;
	}

	public @NotNull DoubleProperty propMajorTickUnit() {
		return majorTickUnit;
	}

	public @NotNull IntProperty propMinorTickCount() {
		return minorTickCount;
	}

	public @NotNull W_ObservableBoolean propSnapToTicks() {
		return snapToTicks;
	}

	public @NotNull DoubleProperty propChosenValue() {
		return chosenValue;
	}

	/** Moves the thumb to the value (a drag or a key press): clamped to the range, snapped to a tick if asked. */
	public void slideTo(double value) {
		double min = minValue.get();
		double max = maxValue.get();
		double result = Math.max(min, Math.min(max, value));
		if (snapToTicks.isTrue()) {
			double tick = majorTickUnit.get() / (minorTickCount.get() + 1);
			if (tick > 0) {
				result = Math.max(min, Math.min(max, min + Math.round((result - min) / tick) * tick));
			}
		}
		chosenValue.set(result);
	}
}
