package ln.belnovo.control.chooser.slider;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.num.Float64;
import ln.base_data.text.Identifier;
import ln.ui_data.Orientation;
import ln.ui_node.control.chooser.data.SliderModel;
import ln.ui_node.control.chooser.data.UISlider;

import org.jetbrains.annotations.NotNull;

public class NumericSlider extends AbstractSlider<Float64>
{
	private final NullsafeProperty<Float64> chosenValue = new SimpleNotNullProperty<>(Float64.NIL);

	// follows the slider position
	private final ValueChangeListener<Float64> valueListener = (v, o, n) -> chosenValue.set(n);

	public NumericSlider(@NotNull Identifier uid)
	{
		super(uid);
	}

	public NumericSlider(@NotNull Identifier uid, @NotNull SliderModel model, @NotNull Orientation orientation)
	{
		super(uid, model, orientation);
	}

	public NumericSlider(@NotNull Identifier uid, @NotNull SliderModel model, @NotNull Orientation orientation,
						 @NotNull Float64 initialValue)
	{
		super(uid, model, orientation, initialValue);
	}

	public static NumericSlider createHorizontal(@NotNull Identifier uid, @NotNull SliderModel model)
	{
		return new NumericSlider(uid, model, Orientation.HORIZONTAL);
	}

	@NotNull
	@Override
	public NullsafeProperty<Float64> propChosenValue()
	{
		return chosenValue;
	}

	@Override
	void bindSlider(@NotNull UISlider uiSlider)
	{
		super.bindSlider(uiSlider);
		getValue().addChangeListener(valueListener);
	}

	@Override
	void unbindSlider(@NotNull UISlider uiSlider)
	{
		super.unbindSlider(uiSlider);
		getValue().removeChangeListener(valueListener);
	}
}
