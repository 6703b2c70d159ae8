// Stand-in for the missing module ln.ui_node: UILayoutUtil, puts nodes into a row or column pane.
package ln.ui_node;

import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.styling.TagIdentifiers;

import org.jetbrains.annotations.NotNull;

public final class UILayoutUtil {

	private UILayoutUtil() {
	}

	public static @NotNull UIHorizontalPane asRow(@NotNull UINode... nodes) {
		UIHorizontalPane row = UINodeService.get().getNodeFactory().newHorizontalPane(null);
		row.addAll(nodes);
		return row;
	}

	/** A row inside another pane (tagged inner: no padding of its own). */
	public static @NotNull UIHorizontalPane asInnerRow(@NotNull UINode... nodes) {
		UIHorizontalPane row = asRow(nodes);
		row.addTag(TagIdentifiers.TAG_INNER);
		return row;
	}

	/** A column inside another pane (tagged inner: no padding of its own). */
	public static @NotNull UIVerticalPane asInnerColumn(@NotNull UINode... nodes) {
		UIVerticalPane column = UINodeService.get().getNodeFactory().newVerticalPane(null);
		column.addAll(nodes);
		column.addTag(TagIdentifiers.TAG_INNER);
		return column;
	}
}
