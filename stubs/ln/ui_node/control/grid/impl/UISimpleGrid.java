// Stand-in for the missing module ln.ui_node: UISimpleGrid, a grid of plain rows and columns (trees, lists).
package ln.ui_node.control.grid.impl;

import ln.base_data.text.Identifier;
import ln.ui_node.UINodeOwner;
import ln.ui_node.control.grid.cellnodefactory.CellNodeFactory;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.control.grid.model.GridContentModel;
import ln.ui_node.control.grid.model.GridSelectionMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UISimpleGrid extends UIGrid {

	public UISimpleGrid(UINodeOwner owner, @NotNull GridLayoutModel layoutModel, @NotNull GridContentModel contentModel,
			@NotNull CellNodeFactory cellNodeFactory) {
		super(owner, layoutModel, contentModel, cellNodeFactory);
	}

	/** A grid without owner, named by the identifier (if any); only MULTIPLE selection exists. */
	@NotNull
	public static UISimpleGrid create(@Nullable Identifier identifier, @NotNull GridLayoutModel layoutModel,
			@NotNull GridContentModel contentModel, @NotNull CellNodeFactory cellNodeFactory, @NotNull GridSelectionMode mode) {
		UISimpleGrid grid = new UISimpleGrid(null, layoutModel, contentModel, cellNodeFactory);
		if (identifier != null) {
			grid.setIdentifier(identifier);
		}
		return grid;
	}
}
