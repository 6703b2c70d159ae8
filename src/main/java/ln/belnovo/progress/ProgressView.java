/*
 * Wraps a platform progress view as a control: the control owns the form, task, text visibility,
 * delay and indicator radius properties, and the platform node mirrors them through bindings. The
 * constructor sets form and task before any node exists. doCreateUINode then builds the node with
 * the form current at that moment and hands bindView and unbindView to register, which bind the
 * node's properties to the control's own and later release them.
 */
package ln.belnovo.progress;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.int32.IntProperty;
import ln.base_binding.int32.SimpleIntProperty;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.progress.BackgroundTask;
import ln.ui_node.control.progress.ProgressForm;
import ln.ui_node.control.progress.UIProgressView;
import ln.belnovo.MaxSizePolicy;
import ln.belnovo.control.Control;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProgressView extends Control {
	/**
	 * Starts as BAR, but both constructors replace it with the style they are given.
	 */
	private final NotNullProperty<ProgressForm> form = new SimpleNotNullProperty<>(ProgressForm.BAR);
	/**
	 * Null means no task; the two-argument constructor leaves it null.
	 */
	private final ObjectProperty<BackgroundTask<?>> task = new SimpleObjectProperty<>(null);
	private final W_ObservableBoolean textVisible = W_ObservableBoolean.of(true);
	private final W_ObservableBoolean delay = W_ObservableBoolean.of(false);
	
	private final IntProperty indicatorRadius = new SimpleIntProperty(30);
	
	public ProgressView(@NotNull Identifier symbolName, @NotNull ProgressForm style) {
		this(symbolName, style, null);
	}
	
	public ProgressView(@NotNull Identifier symbolName, @NotNull ProgressForm style, @Nullable BackgroundTask<?> task) {
		super(symbolName);
		form.set(style);
		this.task.set(task);
		
		// With no upper width bound, the control may grow with its container.
		setMaxWidthPolicy(MaxSizePolicy.UNLIMITED);
	}
	
	@Override
	public @NotNull Symbol getSymbol() {
		return Symbol.TASK_IN_PROGRESS_16;
	}

	@Override
	protected @NotNull UINode doCreateUINode() {

		// The form is read only once here, to pick the node; later changes reach the node only
		// through the binding set up in bindView.
		UIProgressView spinner = UINodeService.get().getNodeFactory().newProgressView(this, form.get());
		
		register(spinner, this::bindView, this::unbindView);
		
		return spinner;
	}
	
	public @NotNull ObjectProperty<BackgroundTask<?>> propTask(){
		return task;
	}
	
	public @NotNull NotNullProperty<ProgressForm> propForm() {
		return form;
	}
	
	public @NotNull W_ObservableBoolean propIsTextVisible() {
		return textVisible;
	}
	
	public @NotNull W_ObservableBoolean propDelay() {
		return delay;
	}
	
	public IntProperty propIndicatorRadius() {
		return indicatorRadius;
	}
	
	private void bindView(@NotNull UIProgressView spinner) {
		install	  (spinner);
		installStyling(spinner);
		spinner.propTask().bindTo(task);
		spinner.propForm().bindTo(form);
		spinner.propIsTextVisible().bindTo(textVisible);
		spinner.propDelay().bindTo(delay);
		spinner.propRadius().bindTo(indicatorRadius);
	}
	
	/**
	 * Releases the same five properties that bindView bound, so none of them keeps following this
	 * control after unbindView runs.
	 */
	private void unbindView(@NotNull UIProgressView spinner) {
		uninstall	  (spinner);
		uninstallStyling(spinner);
		spinner.propTask().unbind();
		spinner.propForm().unbind();
		spinner.propIsTextVisible().unbind();
		spinner.propDelay().unbind();
		spinner.propRadius().unbind();
	}
}
