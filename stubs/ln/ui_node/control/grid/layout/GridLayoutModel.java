// Stand-in for the missing module ln.ui_node: GridLayoutModel, how a grid lays out and tags its cells.
package ln.ui_node.control.grid.layout;

import com.lucanet.base.collection.set.ISet;

import ln.base_data.text.Identifier;
import ln.ui_node.control.grid.CellCoordinate;

import org.jetbrains.annotations.NotNull;

public interface GridLayoutModel {

	/** The kind of layout the grid uses for its columns and rows. */
	enum LayoutControllerType {
		DEFAULT,
		GRID,
		TREE_TABLE,
		ITEM_CHOOSER,
		CHIP_TYPE_EDITOR
	}

	@NotNull
	LayoutControllerType getLayoutControllerType();

	/** The style tags the grid puts on the cell's node. */
	@NotNull
	ISet<Identifier> getAdditionalTags(@NotNull CellCoordinate coordinate);
}
