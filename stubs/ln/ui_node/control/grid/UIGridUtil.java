// Stand-in for the missing module ln.ui_node: UIGridUtil, wraps a grid into a pane with scroll bars; an in-memory grid
// shows all its cells, so the pane only holds the grid.
package ln.ui_node.control.grid;

import ln.base_data.text.Identifier;
import ln.ui_node.UINodeService;
import ln.ui_node.control.grid.impl.UIGrid;
import ln.ui_node.pane.UIGridPane;
import ln.ui_node.pane.UIStackPane;

import org.jetbrains.annotations.NotNull;

public final class UIGridUtil {

	private UIGridUtil() {
	}

	/** A grid pane holding the grid (at column 0, row 0) with its scroll bars outside. */
	@NotNull
	public static UIGridPane createBothOuterScrollBars(@NotNull UIGrid grid) {
		UIGridPane pane = UINodeService.get().getNodeFactory().newGridPane(grid.getOwner());
		pane.add(0, 0, grid);
		return pane;
	}

	/** A stack pane holding the grid with a vertical scroll bar inside. */
	@NotNull
	public static UIStackPane createInnerVerticalScrollBar(@NotNull Identifier identifier, @NotNull UIGrid grid) {
		UIStackPane pane = UINodeService.get().getNodeFactory().newStackPane(grid.getOwner());
		pane.setIdentifier(identifier);
		pane.add(grid);
		return pane;
	}
}
