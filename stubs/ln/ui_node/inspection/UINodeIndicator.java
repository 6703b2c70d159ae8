// Stand-in for the missing module ln.ui_node: UINodeIndicator, a window's overlay that marks the inspected node (in memory: remembers it).
package ln.ui_node.inspection;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ln.base_data.other.Bool;
import ln.ui_layout.LayoutComponent;
import ln.ui_node.UINode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UINodeIndicator {

	private @Nullable UINode indicatedNode;
	private double indicatedWidth;
	private double indicatedHeight;
	private boolean linesVisible;

	/** Marks the node with a frame of the given size. */
	public void showIndicator(@NotNull UINode node, double width, double height) {
		this.indicatedNode = node;
		this.indicatedWidth = width;
		this.indicatedHeight = height;
	}

	/** Adds the node's layout data to the rows (and shows guide lines if asked). */
	public void showLayoutData(@NotNull UINode node, @NotNull LayoutComponent component, @NotNull Bool showLines,
			@NotNull W_ObservableList<UINode.ValueRow> rows, @NotNull List<UINode> absoluteCoords) {
		linesVisible = showLines.isTrue();
		rows.inject(new UINode.ValueRow("layoutWidth", String.valueOf(component.getLayoutWidth())));
		rows.inject(new UINode.ValueRow("layoutHeight", String.valueOf(component.getLayoutHeight())));
		rows.inject(new UINode.ValueRow("path", absoluteCoords.toString()));
	}

	/** Where the indicated node sits: the nodes from the window's root down to it. */
	public @NotNull List<UINode> getAbsoluteNodeCoords() {
		List<UINode> path = new ArrayList<>();
		for (UINode n = indicatedNode; n != null; n = n.getUIParent().get()) {
			path.add(n);
		}
		Collections.reverse(path);
		return path;
	}

	public void toggleLineVisibility(@NotNull Bool visible) {
		linesVisible = visible.isTrue();
	}

	public boolean isLinesVisible() {
		return linesVisible;
	}

	public @Nullable UINode getIndicatedNode() {
		return indicatedNode;
	}

	public double getIndicatedWidth() {
		return indicatedWidth;
	}

	public double getIndicatedHeight() {
		return indicatedHeight;
	}

	public void clear() {
		indicatedNode = null;
		indicatedWidth = 0;
		indicatedHeight = 0;
		linesVisible = false;
	}
}
