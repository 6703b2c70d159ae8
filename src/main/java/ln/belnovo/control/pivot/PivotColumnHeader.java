package ln.belnovo.control.pivot;

import java.util.ArrayList;
import java.util.List;

import ln.belnovo.control.grid.treetable.ColumnHeader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The column header of a pivot table, in as many levels as the expanded column nodes need, followed by the sum column.
 * A node stands in the first column it spans; the other cells of its level hold the place holder.
 */
class PivotColumnHeader implements ColumnHeader<PivotTreeNode> {

	private final PivotTreeNode root;
	private final PivotTreeTableModel model;

	// for each value column the nodes from level 0 down to the column's own node; built anew after expansion changes
	@Nullable
	private List<List<PivotTreeNode>> columnPaths;
	private int levelCount;

	PivotColumnHeader(@NotNull PivotTreeNode columnHeaderRoot, @NotNull PivotTreeTableModel model) {
		this.root = columnHeaderRoot;
		this.model = model;
		model.getExpandedColumnHeaderNodes().addChangeListener((set, change, oldValue, newValue) -> this.columnPaths = null);
	}

	@Override
	public int getColumnLevelCount() {
		this.columnPaths();
		return this.levelCount;
	}

	@Override
	public int getValueColumnCount() {
		return this.columnPaths().size();
	}

	@Override
	@NotNull
	public PivotTreeNode getColumnNode(int level, int column) {
		List<List<PivotTreeNode>> paths = this.columnPaths();
		List<PivotTreeNode> path = paths.get(column);
		if(level >= path.size()) {
			return this.model.getPlaceHolderNode();
		}
		boolean firstColumnOfNode = column == 0 || level >= paths.get(column - 1).size() || paths.get(column - 1).get(level) != path.get(level);
		return firstColumnOfNode ? path.get(level) : this.model.getPlaceHolderNode();
	}

	@Override
	@NotNull
	public PivotTreeNode getColumnNode(int column) {
		List<PivotTreeNode> path = this.columnPaths().get(column);
		return path.get(path.size() - 1);
	}

	@NotNull
	private List<List<PivotTreeNode>> columnPaths() {
		if(this.columnPaths == null) {
			List<List<PivotTreeNode>> paths = new ArrayList<>();
			this.collect(this.root.getChildren(), List.of(), paths);
			paths.add(List.of(this.model.getSumNode()));
			this.levelCount = paths.stream().mapToInt(List::size).max().orElse(1);
			this.columnPaths = paths;
		}
		return this.columnPaths;
	}

	private void collect(@NotNull List<PivotTreeNode> nodes, @NotNull List<PivotTreeNode> parentPath, @NotNull List<List<PivotTreeNode>> paths) {
		for(PivotTreeNode node : nodes) {
			List<PivotTreeNode> path = new ArrayList<>(parentPath);
			path.add(node);
			if(!node.getChildren().isEmpty() && this.model.getExpandedColumnHeaderNodes().contains(node)) {
				this.collect(node.getChildren(), path, paths);
			} else {
				paths.add(path);
			}
		}
	}

}
