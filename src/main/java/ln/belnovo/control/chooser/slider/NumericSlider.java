/*
 * A slider whose chosen value is simply its position as a Float64. On attach, a chosen value that
 * is not NIL is copied into the position first; then the base binding runs, and finally
 * chosenValue is synchronized with the position. On detach, the base unbinding runs and the
 * synchronization is dropped.
 */
package ln.belnovo.control.chooser.slider;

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
	/**
	 * Starts as Float64.NIL, meaning nothing has been chosen yet.
	 */
	private final NullsafeProperty<Float64> chosenValue = new SimpleNotNullProperty<>(Float64.NIL);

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
		// A NIL choice leaves the position as constructed, for example at the model minimum.
		if (!chosenValue.getValueAsObject().isNIL())
			getValue().set(chosenValue.getValueAsObject()); // a value chosen before showing moves the slider
		super.bindSlider(uiSlider);
		// This is done after the base binding, so the position is already linked to the view when
		// the chosen value starts following it.
		chosenValue.synchronizeWith(getValue());
	}

	@Override
	void unbindSlider(@NotNull UISlider uiSlider)
	{
		super.unbindSlider(uiSlider);
		chosenValue.unsynchronize();
	}
}
