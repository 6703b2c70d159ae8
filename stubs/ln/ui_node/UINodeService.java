// Stand-in for the missing module ln.ui_node: UINodeService, the single in-memory node service (factory, actions, windows).
package ln.ui_node;

import java.util.ArrayList;
import java.util.List;

import ln.ui_node.control.toolbox.ToolboxManager;
import ln.ui_node.event.ActionManager;
import ln.ui_node.window.UIWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UINodeService {

	private static final UINodeService INSTANCE = new UINodeService();

	private final UINodeFactory nodeFactory = new UINodeFactory();
	private final ActionManager actionManager = new ActionManager();
	private final ToolboxManager toolboxManager = new ToolboxManager();
	private final List<UIWindow> showingWindows = new ArrayList<>();

	protected UINodeService() {
	}

	public static @NotNull UINodeService get() {
		return INSTANCE;
	}

	public @NotNull UINodeFactory getNodeFactory() {
		return nodeFactory;
	}

	public @NotNull ActionManager getActionManager() {
		return actionManager;
	}

	public @NotNull ToolboxManager getToolboxManager() {
		return toolboxManager;
	}

	/** Runs the task at once: the in-memory toolkit has no event loop of its own. */
	public void runLater(@NotNull Runnable task) {
		task.run();
	}

	/** Runs the task at once (no background threads in the in-memory toolkit, so runs stay deterministic). */
	public void runInBackground(@NotNull Runnable task) {
		task.run();
	}

	/** Places the window over its parent (no screen geometry in the in-memory toolkit). */
	public void centerWindowOnParent(@Nullable UIWindow parent, @NotNull UIWindow window) {
	}

	/** The windows shown now, in the order they were shown. */
	public @NotNull List<UIWindow> getShowingWindows() {
		return List.copyOf(showingWindows);
	}

	/** Called by a window when it is shown. */
	public void windowShown(@NotNull UIWindow window) {
		if (!showingWindows.contains(window)) showingWindows.add(window);
	}

	/** Called by a window when it is hidden. */
	public void windowHidden(@NotNull UIWindow window) {
		showingWindows.remove(window);
	}
}
