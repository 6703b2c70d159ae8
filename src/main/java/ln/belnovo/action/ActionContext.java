/*
 * Gives an action the window and the visual it came from.
 */
package ln.belnovo.action;

import ln.ui_node.window.UIWindow;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

public interface ActionContext {
	@NotNull
	UIWindow getWindow();
	
	@NotNull
	Visual getSourceVisual();
}
