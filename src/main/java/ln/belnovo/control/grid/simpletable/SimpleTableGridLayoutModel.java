/*
 * Sets up the grid layout for a simple table report. The constructor freezes the header rows, plus
 * one row when the report has a sum row and one column when it has an index column, and installs
 * row and column line factories built from the same report. getAdditionalTags then tags each cell:
 * all cells get the not-usable tag, header cells get the headline tag, and data cells whose leaf
 * column holds Bool values are centered.
 */
package ln.belnovo.control.grid.simpletable;

import com.lucanet.base.collection.set.ISet;
import com.lucanet.base.collection.set.ISetBuilder;

import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.FrozenInsets;
import ln.ui_node.control.grid.layout.AbstractColumnBasedLayoutModel;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.control.grid.simpletable.columns.SimpleColumn;

import org.jetbrains.annotations.NotNull;

class SimpleTableGridLayoutModel extends AbstractColumnBasedLayoutModel {

    private final SimpleTableReport<?> report;

    public <T> SimpleTableGridLayoutModel(@NotNull SimpleTableReport<T> report) {
        super(StyleIdentifiers.ELEMENT_TYPE_TABLE_REPORT_GRID);
        this.report = report;

        FrozenInsets frozenInsets = FrozenInsets.valueOf(report.getHeaderHeight(), 0, report.isHasSumRow() ? 1 : 0, report.isHasIndexColumn() ? 1 : 0);
        propFrozenAreas().set(frozenInsets);

        propLineBetweenRowFactory().set(new RowLineFunction(report));
        propLineBetweenColumnFactory().set(new ColumnLineFunction(report));

    }

    public @NotNull GridLayoutModel.LayoutControllerType getLayoutControllerType() {
        return GridLayoutModel.LayoutControllerType.TREE_TABLE;
    }

    public @NotNull ISet<Identifier> getAdditionalTags(@NotNull CellCoordinate coordinate) {
        // Maps the grid column to a leaf column of the report by skipping the index column; for
        // example, with an index column, grid column 3 maps to leaf column 2.
        int reportIndex = coordinate.getColumn() - (report.isHasIndexColumn() ? 1 : 0);
        ISetBuilder<Identifier> tags = ISetBuilder.of();
        tags.inject(TagIdentifiers.TAG_NOT_USABLE);
        // Header rows are checked first, so header cells of boolean columns get the headline tag
        // and are not centered.
        if (coordinate.getRow() < report.getHeaderHeight()) {
            tags.inject(TagIdentifiers.TAG_CELL_COLUMN_HEADLINE);
        } else if (report.isHasIndexColumn() && coordinate.getColumn() == 0) {
            // Cells in the index column have no leaf column, and reportIndex would be -1 here, so
            // they return before the column lookup.
            return tags.build();
        } else if (EqualsAndHashCodeUtil.equals(((SimpleColumn<?, ?>) report.getLeafColumns().get(reportIndex)).getDataType(), Bool.TYPE)) {
            tags.inject(TagIdentifiers.TAG_CENTER_ALIGN);
        }
        return tags.build();
    }

}
