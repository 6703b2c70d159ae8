// Stand-in for the missing module ln.ui_node: UINodeDocumentModel, the styled node trees of the shown windows.
package ln.ui_node.styling;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.StringJoiner;

import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.window.UIWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UINodeDocumentModel {

	/** The styled children of the node (a node's children in the node tree). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public @NotNull R_ObservableList<StyleableUINode> getChildren(@NotNull StyleableUINode node) {
		return (R_ObservableList) node.children();
	}

	public @Nullable StyleableUINode getParent(@NotNull StyleableUINode node) {
		return (StyleableUINode) node.getUIParent().get();
	}

	/** Prints the node trees of the shown windows, one node a line, indented by depth. */
	public void printHierarchy() {
		for (UIWindow window : UINodeService.get().getShowingWindows()) {
			System.out.println(window);
			UINode root = window.propRoot().get();
			if (root != null) print(root, 1);
		}
	}

	private void print(@NotNull UINode node, int depth) {
		StringBuilder line = new StringBuilder("  ".repeat(depth)).append(node);
		StringJoiner tags = new StringJoiner(", ", " [", "]").setEmptyValue("");
		for (Identifier tag : node.getTags()) {
			tags.add(tag.stringValue());
		}
		line.append(tags);
		System.out.println(line);
		for (UINode child : node.children()) {
			print(child, depth + 1);
		}
	}
}
