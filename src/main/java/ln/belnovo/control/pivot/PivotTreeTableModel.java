/*
 * Serves the tree table with a pivot grid. The header roots and the formula are read from the
 * configuration once, at construction. Header indexes built from those roots answer row and column
 * lookups. Each cell value is computed by recursing through both header trees down to leaf pairs,
 * whose values come from the configuration, and the shared SUM node stands for a whole axis to
 * give totals. setLevelAccess must be called before getLevel.
 */
package ln.belnovo.control.pivot;

import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.function.Function;

import ln.base_binding.float32.SimpleFloatProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.num.Float32;
import ln.base_data.text.Identifier;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;
import ln.ui_node.control.grid.cellnodefactory.LabelGridCellContent;
import ln.ui_node.control.tree.ExpandableAccess;
import ln.belnovo.control.grid.treetable.TreeTableModel;
import ln.belnovo.control.grid.treetable.TreeTableNodeContainer;

import org.jetbrains.annotations.NotNull;

public class PivotTreeTableModel implements TreeTableModel<PivotTreeNode> {

	private final W_ObservableSet<PivotTreeNode> expandedColumnHeaderNodes = W_ObservableSet.of();
	private final W_ObservableSet<PivotTreeNode> expandedRowHeaderNodes = W_ObservableSet.of();
	private final AbstractPivotTableConfiguration configuration;
	private final PivotColumnHeader columnIndex;
	private final PivotRowHeader rowIndex;
	private final PivotTreeNode columnHeaderRoot;
	private final PivotTreeNode rowHeaderRoot;
	private final PivotFormula formula;
	private Function<PivotTreeNode, Integer> levelAccess;

	PivotTreeTableModel(@NotNull AbstractPivotTableConfiguration configuration) {
		this.configuration = configuration;
		this.formula = configuration.getFormula();
		this.columnHeaderRoot = configuration.getColumnNodesRoot();
		this.rowHeaderRoot = configuration.getRowNodesRoot();
		this.columnIndex = new PivotColumnHeader(this.columnHeaderRoot, this);
		this.rowIndex = new PivotRowHeader(this.rowHeaderRoot, this);
	}

	@NotNull
	PivotTreeNode getSumNode() {
		return PivotTreeNode.SUM;
	}

	@Override
	@NotNull
	public PivotTreeNode getPlaceHolderNode() {
		return PivotTreeNode.EMPTY;
	}

	@Override
	@NotNull
	public PivotTreeNode getColumnHeaderRoot() {
		return this.columnHeaderRoot;
	}

	@Override
	@NotNull
	public PivotTreeNode getRowHeaderRoot() {
		return this.rowHeaderRoot;
	}

	@Override
	@NotNull
	public W_ObservableSet<PivotTreeNode> getExpandedColumnHeaderNodes() {
		return this.expandedColumnHeaderNodes;
	}

	@Override
	@NotNull
	public W_ObservableSet<PivotTreeNode> getExpandedRowHeaderNodes() {
		return this.expandedRowHeaderNodes;
	}

	@Override
	@NotNull
	public PivotTreeNode getRowHeaderNode(int row) {
		return this.rowIndex.getRowNode(row);
	}

	@Override
	@NotNull
	public PivotTreeNode getColumnNode(int row, int column) {
		return this.columnIndex.getColumnNode(row, column);
	}

	@Override
	@NotNull
	public PivotTreeNode getColumnNode(int column) {
		return this.columnIndex.getColumnNode(column);
	}

	@Override
	@NotNull
	public ObservableNullsafe getValue(@NotNull PivotTreeNode rowNode, @NotNull PivotTreeNode columnNode) {
		// The value is computed when requested and wrapped in a new property, so it does not
		// follow later changes in the configuration.
		return new SimpleFloatProperty(this.sumValue(rowNode, columnNode));
	}

	@Override
	public int getColumnHeaderHeight() {
		return this.columnIndex.getColumnLevelCount();
	}

	@Override
	public int getRowCount() {
		// Counts the column header levels as rows in addition to the row header rows; for example,
		// 5 + 2 gives 7.
		return this.rowIndex.getRowHeaderLength() + this.columnIndex.getColumnLevelCount();
	}

	@Override
	public int getColumnCount() {
		// One column more than the value columns; for example, 3 value columns give 4.
		return this.columnIndex.getValueColumnCount() + 1;
	}

	@Override
	@NotNull
	public ExpandableAccess<PivotTreeNode> getExpandableAccess() {
		// A node is expandable exactly when it has children.
		return node -> { return !node.getChildren().isEmpty(); };
	}

	@Override
	@NotNull
	public Function<TreeTableNodeContainer<PivotTreeNode>, GridCellContentSupplier> cellContentSupplierFunction() {
		// Each container gets a new supplier, but all suppliers share one cache key and always
		// produce a label cell.
		return container -> new PivotCellContentSupplier();
	}

	@Override
	public void setLevelAccess(@NotNull Function<PivotTreeNode, Integer> levelAccess) {
		this.levelAccess = levelAccess;
	}

	@Override
	public int getLevel(@NotNull PivotTreeNode node) {
		// setLevelAccess must run first; with assertions off, a missing accessor ends in a
		// NullPointerException.
		assert(this.levelAccess != null);
		return this.levelAccess.apply(node);
	}

	private float sumValue(@NotNull PivotTreeNode rowNode, @NotNull PivotTreeNode columnNode) {
		// SUM on an axis is replaced by that axis's root, so aggregation covers every node of the
		// axis; SUM on both axes gives the grand total.
		if(rowNode == PivotTreeNode.SUM && columnNode == PivotTreeNode.SUM) {
			return this.aggregate(this.rowHeaderRoot, this.columnHeaderRoot);
		}
		if(rowNode == PivotTreeNode.SUM) {
			return this.aggregate(this.rowHeaderRoot, columnNode);
		}
		if(columnNode == PivotTreeNode.SUM) {
			return this.aggregate(rowNode, this.columnHeaderRoot);
		}
		return this.aggregate(rowNode, columnNode);
	}

	/**
	 * Recurses into the children of whichever node has any, combining results with the formula
	 * from a start of 0, until both nodes are leaves, whose value comes from the configuration.
	 * Example with SUM: a row node with leaves r1 and r2 against a column node with leaves c1 and
	 * c2 gives 0 + v(r1,c1) + v(r1,c2) + v(r2,c1) + v(r2,c2).
	 */
	private float aggregate(@NotNull PivotTreeNode rowNode, @NotNull PivotTreeNode columnNode) {
		if(!rowNode.getChildren().isEmpty()) {
			if(!columnNode.getChildren().isEmpty()) {
				float buffer = 0;
				for(PivotTreeNode left : rowNode.getChildren()) {
					for(PivotTreeNode right : columnNode.getChildren()) {
						buffer = this.formula.execute(buffer, this.aggregate(left, right));
					}
				}
				return buffer;
			} else {
				float buffer = 0;
				for(PivotTreeNode left : rowNode.getChildren()) {
					buffer = this.formula.execute(buffer, this.aggregate(left, columnNode));
				}
				return buffer;
			}
		} else {
			if(!columnNode.getChildren().isEmpty()) {
				float buffer = 0;
				for(PivotTreeNode right : columnNode.getChildren()) {
					buffer = this.formula.execute(buffer, this.aggregate(rowNode, right));
				}
				return buffer;
			} else {
				// The configuration's value must hold a Float32, or this cast fails.
				return ((Float32) this.configuration.getValue(rowNode, columnNode).getValueAsObject()).floatValue();
			}
		}
	}

	private static class PivotCellContentSupplier implements GridCellContentSupplier<Object> {
		private static final Identifier cacheKey = Identifier.valueOf("PivotTableGridCellContentSupplier");

		@NotNull
		public Identifier getCacheKey() {
			return PivotCellContentSupplier.cacheKey;
		}

		@Override
		public GridCellContent createNewGridCellContent(Object contentObject, boolean newInSet) {
			return new LabelGridCellContent();
		}

	}

}
