/*
 * A SliderModel over a numeric range with no tick labels. The minimum and maximum come from the
 * constructor, and the major tick unit defaults to 10 with 9 minor ticks. While the model is
 * activated, which AbstractSlider does between bindSlider and unbindSlider, changing the major
 * tick unit resets the minor tick count to the unit minus one.
 */
package ln.belnovo.control.chooser.slider;

import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.float64.DoubleProperty;
import ln.base_binding.float64.SimpleDoubleProperty;
import ln.base_binding.int32.IntProperty;
import ln.base_binding.int32.SimpleIntProperty;
import ln.base_data.Data;
import ln.base_data.num.Float64;
import ln.ui_node.control.chooser.data.SliderModel;

import org.jetbrains.annotations.NotNull;

/**
 * A slider model over a numeric range without tick labels.
 */
public class SimpleDoubleSliderModel implements SliderModel
{
	private final DoubleProperty minValue;
	private final DoubleProperty maxValue;
	private final DoubleProperty majorTickUnit = new SimpleDoubleProperty(10);
	private final IntProperty minorTickCount = new SimpleIntProperty(9);

	/**
	 * A major tick unit of 5 gives 4 minor ticks; the cast truncates, so 2.5 gives 1.
	 */
	private final ValueChangeListener<Float64> majorTickListener = (v, o, n) -> minorTickCount.set((int) (n.doubleValue() - 1));

	public SimpleDoubleSliderModel(double minValue, double maxValue)
	{
		this.minValue = new SimpleDoubleProperty(minValue);
		this.maxValue = new SimpleDoubleProperty(maxValue);
	}

	public SimpleDoubleSliderModel(double minValue, double maxValue, double majorTickUnit)
	{
		this(minValue, maxValue);
		this.majorTickUnit.set(majorTickUnit);
		// The listener is not active during construction, so the same rule is applied by hand; a
		// unit of 4 gives 3 minor ticks.
		this.minorTickCount.set((int) (majorTickUnit - 1.0d));
	}

	@Override
	@NotNull
	public DoubleProperty propMinValue()
	{
		return minValue;
	}

	@Override
	@NotNull
	public DoubleProperty propMaxValue()
	{
		return maxValue;
	}

	@Override
	@NotNull
	public DoubleProperty propMajorTickUnit()
	{
		return majorTickUnit;
	}

	@Override
	@NotNull
	public IntProperty propMinorTickCount()
	{
		return minorTickCount;
	}

	@Override
	@NotNull
	public W_ObservableList<? extends Data> propTickLabels()
	{
		// No labels are ever returned, so DataSlider adds no tick listeners for this model.
		return W_ObservableList.of();
	}

	public void activateModel()
	{
		// activateModel and deactivateModel are meant to be called in pairs, matching bindSlider
		// and unbindSlider.
		majorTickUnit.addChangeListener(majorTickListener);
	}

	public void deactivateModel()
	{
		majorTickUnit.removeChangeListener(majorTickListener);
	}
}
