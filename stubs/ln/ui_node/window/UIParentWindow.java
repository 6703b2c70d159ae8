// Stand-in for the missing module ln.ui_node: UIParentWindow, a window that owns child windows (its dialogs).
package ln.ui_node.window;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UIParentWindow {

	/** The shown windows owned by this one. */
	@NotNull List<UIWindow> getChildren();
}
