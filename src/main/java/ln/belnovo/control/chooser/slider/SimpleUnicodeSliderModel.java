/*
 * A SliderModel with one slider step per tick label. Its range runs from 0 to the label count
 * minus one, with a major tick unit of 1 and no minor ticks, so every whole position is an index
 * into the labels, which is how DataSlider reads it.
 */
package ln.belnovo.control.chooser.slider;

import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.float64.DoubleProperty;
import ln.base_binding.float64.SimpleDoubleProperty;
import ln.base_binding.int32.IntProperty;
import ln.base_binding.int32.SimpleIntProperty;
import ln.base_data.Data;
import ln.base_data.text.UnicodeData;
import ln.ui_node.control.chooser.data.SliderModel;

import org.jetbrains.annotations.NotNull;

/**
 * A slider model with one step per tick label.
 */
public class SimpleUnicodeSliderModel implements SliderModel
{
	/**
	 * The constructor always replaces this initial empty list.
	 */
	private W_ObservableList<UnicodeData> tickLabels = W_ObservableList.of();
	private final DoubleProperty minValue = new SimpleDoubleProperty(0.0d);
	private final DoubleProperty majorTickUnit = new SimpleDoubleProperty(1.0d);
	private final IntProperty minorTickCount = new SimpleIntProperty(0);
	private final DoubleProperty maxValue;

	public SimpleUnicodeSliderModel(@NotNull W_ObservableList<UnicodeData> tickLabels)
	{
		this.tickLabels = tickLabels;

		// The maximum is computed once, from the list size at construction: 5 labels give a range
		// of 0 to 4, and an empty list gives a maximum of -1. Labels added later do not change it.
		this.maxValue = new SimpleDoubleProperty(this.tickLabels.size() - 1);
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
		return tickLabels;
	}

	/**
	 * AbstractSlider calls activateModel only on a SimpleDoubleSliderModel, and these ticks are
	 * fixed anyway.
	 */
	public void activateModel()
	{
		// nothing to do.
	}

	public void deactivateModel()
	{
		// nothing to do.
	}
}
