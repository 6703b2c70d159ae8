/*
 * Configures the tree grid's layout: it passes the tree-grid element type to the base layout
 * model, asks for the default layout controller, and adds no extra tags to any cell.
 */
package ln.belnovo.control.grid.tree;

import com.lucanet.base.collection.set.ISet;

import ln.base_data.text.Identifier;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.layout.AbstractGridLayoutModel;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.styling.StyleIdentifiers;

import org.jetbrains.annotations.NotNull;

class TreeGridLayoutModel extends AbstractGridLayoutModel {

    TreeGridLayoutModel() {
        super(StyleIdentifiers.ELEMENT_TYPE_TREE_GRID);
    }

    @NotNull
    @Override
    public GridLayoutModel.LayoutControllerType getLayoutControllerType() {
        return GridLayoutModel.LayoutControllerType.DEFAULT;
    }

    @NotNull
    @Override
    public ISet<Identifier> getAdditionalTags(@NotNull CellCoordinate coordinate) {
        // The same empty set is returned for every coordinate, whatever its row or column.
        return ISet.of();
    }
}
