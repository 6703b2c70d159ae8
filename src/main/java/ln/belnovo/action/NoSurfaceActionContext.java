/*
 * Context for callers that have a visual but no window: getSourceVisual returns the given visual,
 * while getWindow always throws UnsupportedOperationException.
 */
package ln.belnovo.action;

import ln.ui_node.window.UIWindow;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

public class NoSurfaceActionContext implements ActionContext {
	private final Visual visual;

	public NoSurfaceActionContext(@NotNull Visual visual) {
		this.visual = visual;
	}

	@Override
	@NotNull
	public UIWindow getWindow() {
		throw new UnsupportedOperationException("No window available in this context!"); 
	}

	@Override
	@NotNull
	public Visual getSourceVisual() {
		return visual;
	}
	
}
