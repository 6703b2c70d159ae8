/*
 * Configures the list editor grid's column-based layout. The top area is frozen and every column
 * boundary is drawn as a thin solid grey line. Among row boundaries, only the pair with getOver()
 * equal to 0 gets a thin black line; all others are transparent. The layout controller type is
 * always GRID.
 */
package ln.belnovo.control.grid.listeditor2019.oldstuff;

import java.util.function.Function;

import ln.ui_node.control.grid.ColumnPair;
import ln.ui_node.control.grid.DefaultIntermediateLine;
import ln.ui_node.control.grid.FrozenInsets;
import ln.ui_node.control.grid.IntermediateLine;
import ln.ui_node.control.grid.RowPair;
import ln.ui_node.control.grid.layout.AbstractColumnBasedLayoutModel;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.styling.StyleIdentifiers;

import org.jetbrains.annotations.NotNull;

public class LayoutModel extends AbstractColumnBasedLayoutModel {

    LayoutModel() {
        super(StyleIdentifiers.ELEMENT_TYPE_LIST_EDITOR_GRID);
        this.propFrozenAreas().set(FrozenInsets.TOP);
        this.propLineBetweenColumnFactory().set((Function<ColumnPair, IntermediateLine>) columnPair -> DefaultIntermediateLine.SOLID_GREY_1);
        // E.g. a pair with getOver() of 0 draws black; pairs with 1 or 2 draw nothing visible.
        this.propLineBetweenRowFactory().set((Function<RowPair, IntermediateLine>) rowPair -> rowPair.getOver() == 0 ? DefaultIntermediateLine.SOLID_BLACK_1 : DefaultIntermediateLine.TRANSPARENT_0);
    }

    @NotNull
    @Override
    public GridLayoutModel.LayoutControllerType getLayoutControllerType() {
        return GridLayoutModel.LayoutControllerType.GRID;
    }

}
