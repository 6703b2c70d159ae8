/*
 * Creates cell nodes for a tree table grid. Header cells get the model's supplied content wrapped
 * in a tree cell node that is bound to the cell's node container; all other cells get a plain
 * label bound to the cell value. TreeNodeCellContent links the container to the tree cell node and
 * the node's name to the inner content.
 */
package ln.belnovo.control.grid.treetable;

import java.util.Objects;

import ln.base_binding.Property;
import ln.base_data.other.Bool;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.cellnodefactory.CellNodeFactory;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;
import ln.ui_node.control.grid.cellnodefactory.LabelGridCellContent;
import ln.ui_node.control.treetable.TreeNodeContainer;
import ln.ui_node.control.treetable.UITreeCellContent;

import org.jetbrains.annotations.NotNull;

public class TreeTableCellNodeFactory<T extends TreeNode<T>> implements CellNodeFactory {

	private final TreeTableModel<T> model;

	static class TreeNodeCellContent<T extends TreeNode<T>> implements GridCellContent<Property<TreeNodeContainer>> {

		private final GridCellContent content;
		private final UITreeCellContent cellNode;

		TreeNodeCellContent(GridCellContent content) {
			cellNode = UINodeService.get().getNodeFactory().newTreeCellContent();
			this.content = content;
			cellNode.propContent().set(this.content);
		}

		public UINode doGetCellContentNode() {
			return cellNode;
		}

		@Override
		public void bindContent(@NotNull Property<TreeNodeContainer> binding) {
			// The bound value must be a TreeTableNodeContainer; requireNonNull throws
			// NullPointerException on null before any binding happens.
			@SuppressWarnings("unchecked")
			T item = ((TreeTableNodeContainer<T>) Objects.requireNonNull((TreeNodeContainer) binding.getValueAsObject())).getItem();
			cellNode.propContainer().bindTo(binding);
			// The inner content shows the item's observable name, not the container itself.
			content.bindContent(item.getName());
		}

		@Override
		public void unbindContent(@NotNull Property<TreeNodeContainer> binding, Bool value) {
			@SuppressWarnings("unchecked")
			T item = ((TreeTableNodeContainer<T>) Objects.requireNonNull((TreeNodeContainer) binding.getValueAsObject())).getItem();
			cellNode.propContainer().unbind();
			content.unbindContent(item.getName(), value);
		}
	}

	TreeTableCellNodeFactory(@NotNull TreeTableModel<T> model) {
		this.model = model;
	}

	@NotNull
	public GridCellContent getCellContent(@NotNull CellCoordinate coordinate, boolean focused, @NotNull Property<Object> targetValue) {
		if (isContentCell(coordinate)) {
			TreeTableNodeContainer<T> container = (TreeTableNodeContainer<T>) targetValue.getValueAsObject();
			// The model chooses the content supplier per container; the cast assumes its function
			// returns a GridCellContentSupplier.
			GridCellContentSupplier supplier = (GridCellContentSupplier) model.cellContentSupplierFunction().apply(container);
			TreeNodeCellContent content = new TreeNodeCellContent<T>(supplier.createNewGridCellContent(container, focused));
			content.bindContent((Property<TreeNodeContainer>) (Property) targetValue);
			return content;
		} else {
			GridCellContent content = new LabelGridCellContent();
			content.bindContent(targetValue);
			return content;
		}
	}

	/**
	 * True for row header cells (column 0 below the header rows) and column header cells (header
	 * rows right of column 0). With header height 2, (row 2, col 0) and (row 1, col 3) are true,
	 * while (row 0, col 0) and (row 3, col 4) are false.
	 */
	private boolean isContentCell(@NotNull CellCoordinate coordinate) {
		int col = coordinate.getColumn();
		int row = coordinate.getRow();
		int headerDepth = model.getColumnHeaderHeight();
		return (col == 0 && row >= headerDepth) || (col >= 1 && row < headerDepth);
	}
}
