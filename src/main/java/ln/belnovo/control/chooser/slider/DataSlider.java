/*
 * A slider that chooses one of the model's tick labels, treating the slider position as an index
 * into propTickLabels. While attached, two listeners keep the position and the chosen label in
 * step, but only if the model has labels; otherwise the chosen value stays at its Bool.NIL
 * default.
 */
package ln.belnovo.control.chooser.slider;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.Data;
import ln.base_data.num.Float64;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_data.Orientation;
import ln.ui_node.control.chooser.data.SliderModel;
import ln.ui_node.control.chooser.data.UISlider;

import org.jetbrains.annotations.NotNull;

public class DataSlider extends AbstractSlider<Data>
{
	/**
	 * The chosen tick label; it starts as Bool.NIL, meaning no label is chosen.
	 */
	private final NullsafeProperty<Data> chosenValue = new SimpleNotNullProperty<>(Bool.NIL);

	// maps the slider position to the tick label at that index
	private final ValueChangeListener<Float64> tickListener = (v, o, n) -> chosenValue.set(getModel().propTickLabels().get((int) Math.round(n.doubleValue())));
	// moves the slider to the index of the chosen tick label
	private final ValueChangeListener<Data> chosenListener = (v, o, n) -> {
		// A label that is not in the list gives -1, and the position is then left unchanged.
		int index = getModel().propTickLabels().indexOf(n);
		if (index >= 0)
			getValue().set(index);
	};

	public DataSlider(@NotNull Identifier uid)
	{
		super(uid);
	}

	public DataSlider(@NotNull Identifier uid, @NotNull SliderModel model, @NotNull Orientation orientation)
	{
		super(uid, model, orientation);
	}

	public static DataSlider createHorizontal(@NotNull Identifier uid, @NotNull SliderModel model)
	{
		return new DataSlider(uid, model, Orientation.HORIZONTAL);
	}

	@Override
	public NullsafeProperty<Data> propChosenValue()
	{
		return chosenValue;
	}

	@Override
	void bindSlider(@NotNull UISlider uiSlider)
	{
		super.bindSlider(uiSlider);
		// With no labels there is nothing to index into, so the listeners are skipped entirely.
		if (!getModel().propTickLabels().isEmpty())
		{
			getValue().addChangeListener(tickListener);
			chosenValue.addChangeListener(chosenListener);
			chosenListener.changed(chosenValue, Bool.NIL, chosenValue.getValueAsObject()); // a label chosen before showing moves the slider
			// This runs after chosenListener so that a label chosen earlier first moves the
			// position, which is then read back. A position of 2.6, for example, rounds to index 3
			// and selects the fourth label.
			tickListener.changed(getValue(), null, getValue().getValueAsObject());
		}
	}

	@Override
	void unbindSlider(@NotNull UISlider uiSlider)
	{
		super.unbindSlider(uiSlider);
		// The same check as in bindSlider, so listeners are removed only where they were added.
		if (!getModel().propTickLabels().isEmpty())
		{
			getValue().removeChangeListener(tickListener);
			chosenValue.removeChangeListener(chosenListener);
		}
	}
}
