// Stand-in for the missing module ln.ui_node: FocusManager, moves a window's focus along its nodes (tab order).
package ln.ui_node.window;

import java.util.ArrayList;
import java.util.List;

import ln.ui_node.UINode;

import org.jetbrains.annotations.NotNull;

public class FocusManager {

	private final UIWindow window;

	public FocusManager(@NotNull UIWindow window) {
		this.window = window;
	}

	public void focusNext() {
		move(1);
	}

	public void focusPrevious() {
		move(-1);
	}

	private void move(int step) {
		List<UINode> candidates = new ArrayList<>();
		UINode root = window.propRoot().get();
		if (root != null) collect(root, candidates);
		if (candidates.isEmpty()) return;
		int index = candidates.indexOf(window.getFocusOwner().get());
		int next = index < 0 ? (step > 0 ? 0 : candidates.size() - 1) : Math.floorMod(index + step, candidates.size());
		window.setFocusOwner(candidates.get(next));
	}

	/** Focusable are the shown, enabled, traversable leaves (controls), in tree order. */
	private static void collect(@NotNull UINode node, @NotNull List<UINode> into) {
		if (!node.propVisible().isTrue()) return;
		if (node.children().isEmpty()) {
			if (node.propFocusTraversable().isTrue() && node.isEnabled()) into.add(node);
			return;
		}
		for (UINode child : node.children()) {
			collect(child, into);
		}
	}
}
