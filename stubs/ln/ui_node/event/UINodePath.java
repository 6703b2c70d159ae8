// Stand-in for the missing module ln.ui_node: UINodePath, the way from a node up to its window's root (nodes and their toolboxes).
package ln.ui_node.event;

import java.util.ArrayList;
import java.util.List;

import ln.ui_node.UINode;
import ln.ui_node.control.toolbox.UIToolbox;

import org.jetbrains.annotations.NotNull;

public class UINodePath {

	private final List<Object> elements = new ArrayList<>();

	public UINodePath(@NotNull UINode node) {
		elements.add(node);
	}

	/** Appends the next node on the way up. */
	public void addParentNode(@NotNull UINode node) {
		elements.add(node);
	}

	/** Appends the toolbox of a node on the way up. */
	public void addParentNode(@NotNull UIToolbox toolbox) {
		elements.add(toolbox);
	}

	/** The node first, then the toolboxes and parents up to the root. */
	public @NotNull List<Object> getElements() {
		return List.copyOf(elements);
	}

	@Override
	public String toString() {
		return elements.toString();
	}
}
