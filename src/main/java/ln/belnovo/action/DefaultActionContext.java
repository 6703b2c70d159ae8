/*
 * Immutable context holding the window and source visual captured when an action event is handled;
 * its package-private constructor allows creation only inside this package.
 */
package ln.belnovo.action;

import ln.ui_node.window.UIWindow;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

public final class DefaultActionContext implements ActionContext {
	private final UIWindow window;
	private final Visual sourceVisual;

	DefaultActionContext(@NotNull UIWindow window, @NotNull Visual sourceVisual) {
		this.window = window;
		this.sourceVisual = sourceVisual;
	}

	@Override
	@NotNull
	public UIWindow getWindow() {
		return window;
	}

	@Override
	@NotNull
	public Visual getSourceVisual() {
		return sourceVisual;
	}
	
}
