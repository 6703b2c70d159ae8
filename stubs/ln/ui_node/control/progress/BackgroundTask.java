// Stand-in for the missing module ln.ui_node: BackgroundTask, the observable state of a long-running task producing a T.
package ln.ui_node.control.progress;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.text.Text;
import org.jetbrains.annotations.NotNull;

/**
 * The stand-in runs nothing itself: whoever does the work sets the status text and the done flag, and reads the
 * abort request.
 */
public class BackgroundTask<T> {

	private final boolean abortable;
	private final NotNullProperty<Text> statusInfo = new SimpleNotNullProperty<>(Text.NIL);
	private final W_ObservableBoolean done = W_ObservableBoolean.of(false);
	private final W_ObservableBoolean pleaseAbort = W_ObservableBoolean.of(false);

	public BackgroundTask(boolean abortable) {
		this.abortable = abortable;
	}

	public boolean isAbortable() {
		return abortable;
	}

	public @NotNull NotNullProperty<Text> getStatusInfo() {
		return statusInfo;
	}

	public @NotNull W_ObservableBoolean isDone() {
		return done;
	}

	/** Set when the user asks the task to stop. */
	public @NotNull W_ObservableBoolean propPleaseAbort() {
		return pleaseAbort;
	}
}
