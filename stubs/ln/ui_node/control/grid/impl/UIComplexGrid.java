// Stand-in for the missing module ln.ui_node: UIComplexGrid, a grid whose cells may span areas (tables, list editors).
package ln.ui_node.control.grid.impl;

import ln.ui_node.UINodeOwner;
import ln.ui_node.control.grid.cellnodefactory.CellNodeFactory;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.control.grid.model.GridContentModel;
import ln.ui_node.control.grid.model.GridSpanningModel;

import org.jetbrains.annotations.NotNull;

public class UIComplexGrid extends UIGrid {

	public UIComplexGrid(UINodeOwner owner, @NotNull GridLayoutModel layoutModel, @NotNull GridContentModel contentModel,
			@NotNull CellNodeFactory cellNodeFactory) {
		super(owner, layoutModel, contentModel, cellNodeFactory);
	}

	@NotNull
	public static UIComplexGrid create(UINodeOwner owner, @NotNull GridLayoutModel layoutModel,
			@NotNull GridContentModel contentModel, @NotNull CellNodeFactory cellNodeFactory) {
		return new UIComplexGrid(owner, layoutModel, contentModel, cellNodeFactory);
	}

	@NotNull
	public GridSpanningModel getSpanningModel() {
		return spanningModel();
	}
}
