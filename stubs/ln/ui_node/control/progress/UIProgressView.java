// Stand-in for the missing module ln.ui_node: UIProgressView, an in-memory node showing a task's progress.
package ln.ui_node.control.progress;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.int32.IntProperty;
import ln.base_binding.int32.SimpleIntProperty;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIProgressView extends UIRegion {

	private final ObjectProperty<BackgroundTask<?>> task = new SimpleObjectProperty<>(null);
	private final NotNullProperty<ProgressForm> form;
	private final W_ObservableBoolean textVisible = W_ObservableBoolean.of(true);
	private final W_ObservableBoolean delay = W_ObservableBoolean.of(false);
	private final IntProperty radius = new SimpleIntProperty(30);

	public UIProgressView(@Nullable UINodeOwner owner, @NotNull ProgressForm form) {
		super(owner);
		this.form = new SimpleNotNullProperty<>(form);
	}

	public static @NotNull UIProgressView create(@Nullable BackgroundTask<?> task, @NotNull ProgressForm form) {
		UIProgressView view = new UIProgressView(null, form);
		view.task.set(task);
		return view;
	}

	public @NotNull ObjectProperty<BackgroundTask<?>> propTask() {
		return task;
	}

	public @NotNull NotNullProperty<ProgressForm> propForm() {
		return form;
	}

	/** Whether the task's status text shows next to the indicator. */
	public @NotNull W_ObservableBoolean propIsTextVisible() {
		return textVisible;
	}

	/** Whether the indicator shows only after a short delay (so quick tasks do not flicker). */
	public @NotNull W_ObservableBoolean propDelay() {
		return delay;
	}

	/** The radius of a round indicator in pixels. */
	public @NotNull IntProperty propRadius() {
		return radius;
	}
}
