// Stand-in for the missing module ln.ui_node: UIToolbox, the in-memory toolbox of a node: its entries and arrangement;
// an entry that is an action becomes executable on the node.
package ln.ui_node.control.toolbox;

import com.lucanet.binding.collection.list.ListChange;
import com.lucanet.binding.collection.list.ListChangeListener;
import com.lucanet.binding.collection.list.W_ObservableList;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.event.Action;
import ln.ui_node.window.UIWindow;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIToolbox {

	private final UINode node;
	private final W_ObservableList<ToolboxContent> toolboxContent = W_ObservableList.of();
	private @Nullable ToolboxArrangement arrangement = null;
	private boolean installed = false;
	private @Nullable UIWindow window = null;

	public UIToolbox(@NotNull UINode node) {
		this.node = node;
		toolboxContent.addChangeListener((ListChangeListener<ToolboxContent>) (list, change, from, to, oldEntry, newEntry) -> {
			if (change == ListChange.ADDED && newEntry instanceof Action action) {
				UINodeService.get().getActionManager().addExecutableActionsTo(node, action);
			}
		});
	}

	public void setArrangement(@NotNull ToolboxArrangement arrangement) {
		this.arrangement = arrangement;
	}

	public @NotNull W_ObservableList<ToolboxContent> propToolboxContent() {
		return toolboxContent;
	}

	/** Called by the node when it is shown in (or removed from) a window. */
	public void attachWindow(@Nullable UIWindow window) {
		this.window = window;
	}

	/** Shows the toolbox at its node (the stand-in only records it). */
	public void installToolbox() {
		installed = true;
	}

	@Override
	public String toString() {
		return "UIToolbox[" + node + ", " + arrangement + ", " + (installed ? "installed" : "not installed") + (window == null ? "" : ", shown") + ", "
				+ toolboxContent.size() + " entries]";
	}
}
