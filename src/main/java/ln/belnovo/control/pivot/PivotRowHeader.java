package ln.belnovo.control.pivot;

import ln.belnovo.control.grid.treetable.RowHeader;

import org.jetbrains.annotations.NotNull;

/**
 * The row header of a pivot table: the tree table's row header followed by the sum row.
 */
class PivotRowHeader extends RowHeader<PivotTreeNode> {

	PivotRowHeader(@NotNull PivotTreeNode rowHeaderRoot, @NotNull PivotTreeTableModel model) {
		super(rowHeaderRoot, model);
		add(model.getSumNode());
	}

}
