/*
 * Layout model for the tree table grid. It holds the frozen-area insets, tags header cells and
 * cells whose row or column node is PivotTreeNode.SUM, and chooses the lines between rows and
 * columns. Every decision reads the table's model at call time through getTableModel, so it
 * follows changes in header height and expansion.
 */
package ln.belnovo.control.grid.treetable;

import com.lucanet.base.collection.set.ISet;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.text.Identifier;
import ln.ui_data.ColorStore;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.ColumnPair;
import ln.ui_node.control.grid.DefaultIntermediateLine;
import ln.ui_node.control.grid.FrozenInsets;
import ln.ui_node.control.grid.IntermediateLine;
import ln.ui_node.control.grid.RowPair;
import ln.ui_node.control.grid.layout.AbstractGridLayoutModel;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.control.pivot.PivotTreeNode;

import org.jetbrains.annotations.NotNull;

public class TreeTableLayoutModel extends AbstractGridLayoutModel {

	/**
	 * Dark 2-wide line for header and last-row borders; light 1-wide line under expanded root
	 * rows.
	 */
	private static final DefaultIntermediateLine darkGreyLine = new DefaultIntermediateLine(ColorStore.DARK_GREY_35, IntermediateLine.Type.SOLID, 2D);
	private static final DefaultIntermediateLine lightGreyLine = new DefaultIntermediateLine(ColorStore.LIGHT_GREY_151, IntermediateLine.Type.SOLID, 1D);

	private final NotNullProperty<FrozenInsets> frozenAreas;
	private final TreeTable table;

	TreeTableLayoutModel(@NotNull TreeTable table) {
		super(StyleIdentifiers.ELEMENT_TYPE_TREE_TABLE_GRID);
		this.table = table;

		// Starts at (1, 1, 1, 1); TreeTable replaces it when expanded column headers change.
		frozenAreas = new SimpleNotNullProperty<>(FrozenInsets.valueOf(1, 1, 1, 1));

		propLineBetweenColumnFactory().set(new ColumnLineFactory());
		propLineBetweenRowFactory().set(new RowLineFactory());
	}

	@NotNull
	public GridLayoutModel.LayoutControllerType getLayoutControllerType() {
		return GridLayoutModel.LayoutControllerType.TREE_TABLE;
	}

	@NotNull
	public NotNullProperty<FrozenInsets> propFrozenAreas() {
		return frozenAreas;
	}

	@NotNull
	public ISet<Identifier> getAdditionalTags(@NotNull CellCoordinate coordinate) {
		Set<Identifier> tags = new HashSet<>();
		addRowTags(coordinate, tags);
		addColumnTags(coordinate, tags);
		return ISet.of(tags.toArray(new Identifier[0]));
	}

	/**
	 * Header rows get the column headline tag; body rows are shifted by the header height and
	 * compared by identity with PivotTreeNode.SUM.
	 */
	private void addRowTags(@NotNull CellCoordinate coordinate, @NotNull Set<Identifier> tags) {
		TreeTableModel model = table.getTableModel();
		int headerHeight = model.getColumnHeaderHeight();
		if (coordinate.getRow() < headerHeight) {
			// column header row
			tags.add(TagIdentifiers.TAG_CELL_COLUMN_HEADLINE);
		} else {
			TreeNode node = model.getRowHeaderNode(coordinate.getRow() - headerHeight);
			if (node == PivotTreeNode.SUM) {
				tags.add(TagIdentifiers.TAG_FORMULA_CELL_ROW);
			}
		}
	}

	/**
	 * Column 0 is the row header column; other columns map to column node index column minus 1.
	 */
	private void addColumnTags(@NotNull CellCoordinate coordinate, @NotNull Set<Identifier> tags) {
		if (coordinate.getColumn() == 0) {
			tags.add(TagIdentifiers.TAG_CELL_ROW_HEADLINE);
		} else {
			TreeTableModel model = table.getTableModel();
			TreeNode node = model.getColumnNode(coordinate.getColumn() - 1);
			if (node == PivotTreeNode.SUM) {
				tags.add(TagIdentifiers.TAG_FORMULA_CELL_COLUMN);
			}
		}
	}

	/**
	 * With 2 header rows and 10 rows, pairs whose under row is 0 or 1 get no line, and under row 2
	 * (first body row) or 9 (last row) gets the dark line. A pair with over 4 and under 5 looks at
	 * body row 2's node and draws the light line only if that node is an expanded level-0 node.
	 */
	private class RowLineFactory implements Function<RowPair, IntermediateLine> {
		@Override
		public IntermediateLine apply(RowPair rowPair) {
			TreeTableModel model = table.getTableModel();
			final int headerRows = model.getColumnHeaderHeight();
			if (rowPair.getUnder() < headerRows) {
				return DefaultIntermediateLine.TRANSPARENT_0;
			} else if (rowPair.getUnder() == headerRows || rowPair.getUnder() == model.getRowCount()-1) {
				return darkGreyLine;
			} else {
				int row = rowPair.getOver() - headerRows;
				TreeNode node = model.getRowHeaderNode(row);
				if (model.getLevel(node) == 0 && model.getExpandedRowHeaderNodes().contains(node)) {
					// Grey line below an expanded root level node
					return lightGreyLine;
				} else {
					return DefaultIntermediateLine.TRANSPARENT_0;
				}
			}
		}
	}

	/**
	 * A default line follows column 0 and precedes the last column; every other column boundary is
	 * transparent.
	 */
	private class ColumnLineFactory implements Function<ColumnPair, IntermediateLine> {
		@Override
		public IntermediateLine apply(ColumnPair columnPair) {
			TreeTableModel model = table.getTableModel();
			if (columnPair.getLeft() == 0 || columnPair.getRight() == model.getColumnCount()-1) {
				return new DefaultIntermediateLine();
			} else {
				return DefaultIntermediateLine.TRANSPARENT_0;
			}
		}
	}
}
