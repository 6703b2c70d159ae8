// Stand-in for the missing module ln.ui_node: NodeSlots, the named places of a node (a border pane's top, a titled pane's content) kept among its children.
package ln.ui_node.pane;

import com.lucanet.binding.collection.list.W_ObservableList;
import java.util.ArrayList;
import java.util.List;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.ui_node.UINode;
import org.jetbrains.annotations.NotNull;

/** The nodes of the slots form the owner's children, in slot order; a slot change touches only the nodes that come or go. */
final class NodeSlots {

	private final W_ObservableList<UINode> children;
	private final List<ObjectProperty<UINode>> slots = new ArrayList<>();

	NodeSlots(@NotNull W_ObservableList<UINode> children) {
		this.children = children;
	}

	@NotNull ObjectProperty<UINode> newSlot() {
		ObjectProperty<UINode> slot = new SimpleObjectProperty<>(null);
		slots.add(slot);
		slot.addChangeListener((property, oldValue, newValue) -> mirror());
		return slot;
	}

	private void mirror() {
		List<UINode> wanted = new ArrayList<>();
		for (ObjectProperty<UINode> slot : slots) {
			if (slot.get() != null && !wanted.contains(slot.get())) {
				wanted.add(slot.get());
			}
		}
		mirror(children, wanted);
	}

	/** Brings the list in line with the wanted nodes, touching only the nodes that come, go or move. */
	static void mirror(@NotNull W_ObservableList<UINode> children, @NotNull List<UINode> wanted) {
		for (int i = children.size() - 1; i >= 0; i--) {
			if (!wanted.contains(children.get(i))) {
				children.extractAt(i);
			}
		}
		for (int i = 0; i < wanted.size(); i++) {
			UINode node = wanted.get(i);
			int current = children.indexOf(node);
			if (current != i) {
				if (current >= 0) {
					children.extractAt(current);
				}
				children.injectAt(i, node);
			}
		}
	}
}
