// Stand-in for the missing module ln.ui_node: UINodeService, the single in-memory node service (factory, actions, windows).
package ln.ui_node;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import ln.ui_node.control.toolbox.ToolboxManager;
import ln.ui_node.event.ActionManager;
import ln.ui_node.io.DirectoryChooser;
import ln.ui_node.io.FileChooser;
import ln.ui_node.window.UIWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UINodeService {

	private static final UINodeService INSTANCE = new UINodeService();

	private final UINodeFactory nodeFactory = new UINodeFactory();
	private final ActionManager actionManager = new ActionManager();
	private final ToolboxManager toolboxManager = new ToolboxManager();
	private final FileChooser fileChooser = new FileChooser();
	private final DirectoryChooser directoryChooser = new DirectoryChooser();
	private final List<UIWindow> showingWindows = new ArrayList<>();
	private final List<Consumer<UIWindow>> shownListeners = new ArrayList<>();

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

	/** The file dialog; a run hands it the answer beforehand (FileChooser.handOver). */
	public @NotNull FileChooser getFileChooser() {
		return fileChooser;
	}

	/** The directory dialog; a run hands it the answer beforehand (DirectoryChooser.handOver). */
	public @NotNull DirectoryChooser getDirectoryChooser() {
		return directoryChooser;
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

	/** Called by a window at the end of showing itself (its subtree attached): tells the shown-listeners. */
	public void notifyShown(@NotNull UIWindow window) {
		for (Consumer<UIWindow> listener : List.copyOf(shownListeners)) {
			listener.accept(window);
		}
	}

	/**
	 * Tells the listener about every window shown from now on, while show()/display() still runs: as a modal
	 * display() returns at once, a run answers a dialog here (e.g. presses one of its buttons).
	 */
	public void addShownListener(@NotNull Consumer<UIWindow> listener) {
		shownListeners.add(listener);
	}

	public void removeShownListener(@NotNull Consumer<UIWindow> listener) {
		shownListeners.remove(listener);
	}

	/** Called by a window when it is hidden. */
	public void windowHidden(@NotNull UIWindow window) {
		showingWindows.remove(window);
	}
}
