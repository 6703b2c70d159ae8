/*
 * Builds an ActionContext for a UI node. The source visual and the window are looked up from the
 * node each time they are asked for, not captured when the context is created.
 */
package ln.belnovo.theater.stagebar._util;

import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.window.UIWindow;
import ln.belnovo.Visual;
import ln.belnovo.action.ActionContext;

import org.jetbrains.annotations.NotNull;

public class ActionContextFactory {

	@NotNull
	public static ActionContext createActionContext(UINode uiNode, @NotNull Visual fallbackOwner) {
		return new ActionContext() {
			@Override
			public @NotNull Visual getSourceVisual() {
				// When the owner is not a Visual, the given fallback is returned instead; a null
				// owner also falls back, since instanceof is false for null.
				final UINodeOwner owner = uiNode.getOwner();
				if (owner instanceof Visual) return (Visual) owner;
				return fallbackOwner;
			}

			@Override
			public @NotNull UIWindow getWindow() {
				final UIWindow window;
				try {
					window = uiNode.getUIWindow().get();
				} catch (IllegalStateException e) {
					throw rethrow(e);
				}
				// A null window becomes an IllegalStateException that names the node, so callers
				// never receive null.
				if (window != null) return window;
				throw new IllegalStateException("Could not determine window of " + uiNode);
			}

			private static IllegalStateException rethrow(IllegalStateException e) {
				return e;
			}
		};
	}
}
