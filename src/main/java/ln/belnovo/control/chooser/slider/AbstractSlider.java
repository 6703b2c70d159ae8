/*
 * Base for slider controls. It holds a SliderModel that supplies the range and ticks, and a
 * DoubleProperty that holds the slider position. Both are set either by a constructor or once
 * through the setters, and checkVisualState requires both before doCreateUINode runs.
 * doCreateUINode asks the node factory for a UISlider and registers callbacks: on attach,
 * bindSlider binds the view to the model and synchronizes the position; on detach, unbindSlider
 * undoes that. Subclasses extend bindSlider and unbindSlider to map the position to their own
 * chosen-value type, which they expose through propChosenValue.
 */
package ln.belnovo.control.chooser.slider;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.float64.DoubleProperty;
import ln.base_binding.float64.SimpleDoubleProperty;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.num.Float64;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_data.Orientation;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.chooser.data.SliderModel;
import ln.ui_node.control.chooser.data.UISlider;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.command.CommandFactory;
import ln.belnovo.control.Control;

import org.jetbrains.annotations.NotNull;

/**
 * Base class of sliders choosing a value within the range given by a <code>SliderModel</code>.
 */
public abstract class AbstractSlider<T> extends Control
{
	/**
	 * Null until set by the full constructors or by setModel.
	 */
	private SliderModel model = null;
	/**
	 * Slider position. The model-taking constructors start it at the given value or at the model
	 * minimum, while the uid-only constructor leaves it null until setValue is called.
	 */
	private DoubleProperty value = null;

	/**
	 * Only the full constructors change this; the uid-only constructor keeps the horizontal
	 * default.
	 */
	private Orientation orientation = Orientation.HORIZONTAL;
	/**
	 * Defaults to true; because it is bound to the view in bindSlider, setSnapToTicks still
	 * reaches a slider that is already shown.
	 */
	private final W_ObservableBoolean snapToTicks = W_ObservableBoolean.of(true);

	AbstractSlider(@NotNull Identifier uid)
	{
		super(uid);
		// Tags the control for styling by its orientation, which here is always the horizontal
		// default.
		addTags(orientation.isHorizontal() ? TagIdentifiers.TAG_HORIZONTAL : TagIdentifiers.TAG_VERTICAL);
	}

	AbstractSlider(@NotNull Identifier uid, @NotNull SliderModel model, @NotNull Orientation orientation)
	{
		// The slider starts at the model minimum, so a model ranging from 0 to 100 gives an
		// initial value of 0.0.
		this(uid, model, orientation, Float64.valueOf(model.propMinValue().get()));
	}

	AbstractSlider(@NotNull Identifier uid, @NotNull SliderModel model, @NotNull Orientation orientation,
			@NotNull Float64 initialValue)
	{
		super(uid);
		this.model = model;
		this.orientation = orientation;

		addTags(this.orientation.isHorizontal() ? TagIdentifiers.TAG_HORIZONTAL : TagIdentifiers.TAG_VERTICAL);
		this.value = new SimpleDoubleProperty(initialValue.doubleValue());
	}

	/**
	 * Sets the application model of the slider. Will be bound to the view.
	 */
	public void setModel(SliderModel model)
	{
		assert this.model == null : getClass().getSimpleName() + ": model can only be set once!";
		this.model = model;
	}

	/**
	 * Sets the backing DoubleProperty.
	 */
	public void setValue(DoubleProperty value)
	{
		assert this.value == null : getClass().getSimpleName() + ": commandValue can only be set once!";
		this.value = value;
	}

	/**
	 * Retrieve the application model of the slider.
	 */
	@NotNull
	public SliderModel getModel()
	{
		return model;
	}

	/**
	 * Sets whether the slider snaps to its tick marks.
	 */
	public void setSnapToTicks(boolean snapToTicks)
	{
		this.snapToTicks.set(snapToTicks);
	}

	/**
	 * A <code>NullsafeProperty</code> of the slider, containing the chosen value.
	 */
	public abstract NullsafeProperty<T> propChosenValue();

	/**
	 * Retrieve the backing <code>DoubleProperty</code> of the slider.
	 */
	DoubleProperty getValue()
	{
		return value;
	}

	void bindSlider(@NotNull UISlider uiSlider)
	{
		install(uiSlider);
		installStyling(uiSlider);

		uiSlider.propOrientation().set(orientation);

		// Only a SimpleDoubleSliderModel is activated; its listener keeps the minor tick count
		// tied to the major tick unit while the slider is shown, and unbindSlider deactivates it
		// again.
		if (model instanceof SimpleDoubleSliderModel doubleModel)
			doubleModel.activateModel();
		// These bindings run one way, from model to view, so the view reflects later changes to
		// the model's range and ticks.
		uiSlider.propMinValue().bindTo((ObservableNullsafe) model.propMinValue());
		uiSlider.propMaxValue().bindTo((ObservableNullsafe) model.propMaxValue());
		uiSlider.propMajorTickUnit().bindTo((ObservableNullsafe) model.propMajorTickUnit());
		uiSlider.propMinorTickCount().bindTo((ObservableNullsafe) model.propMinorTickCount());

		uiSlider.propSnapToTicks().bindTo((ObservableNullsafe) snapToTicks);

		// The position and the view's chosen value are kept in step through CommandFactory, with
		// this control as the owner. unbindSlider must pass the same pair of properties to undo
		// this.
		CommandFactory.synchronize(this, (NullsafeProperty) value, (NullsafeProperty) uiSlider.propChosenValue());
	}

	void unbindSlider(@NotNull UISlider uiSlider)
	{
		uninstall(uiSlider);
		uninstallStyling(uiSlider);

		if (model instanceof SimpleDoubleSliderModel doubleModel)
			doubleModel.deactivateModel();
		uiSlider.propMinValue().unbind();
		uiSlider.propMaxValue().unbind();
		uiSlider.propMajorTickUnit().unbind();
		uiSlider.propMinorTickCount().unbind();

		uiSlider.propSnapToTicks().unbind();

		CommandFactory.unsynchronize(this, (NullsafeProperty) value, (NullsafeProperty) uiSlider.propChosenValue());
	}

	@NotNull
	@Override
	public Symbol getSymbol()
	{
		return Symbol.FILE_16;
	}

	@Override
	protected void checkVisualState()
	{
		if (model == null)
			throw new IllegalStateException(getClass().getSimpleName() + ": model is null!");
		if (value == null)
			throw new IllegalStateException(getClass().getSimpleName() + ": commandValue is null!");
	}

	@NotNull
	@Override
	protected UINode doCreateUINode()
	{
		// The model is passed to the factory as well as being bound property by property in
		// bindSlider.
		UISlider uiSlider = UINodeService.get().getNodeFactory().newSlider(this, model);
		// The same listener instance is installed on attach and removed on detach.
		ValueChangeListener<Bool> enableListener = createEnableListener(uiSlider);
		return register(uiSlider,
				slider -> { bindSlider(slider); installEnableSupport(slider, enableListener); },
				slider -> { unbindSlider(slider); uninstallEnableSupport(slider, enableListener); });
	}
}
