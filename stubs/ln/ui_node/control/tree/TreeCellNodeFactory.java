// Stand-in for the missing module ln.ui_node: TreeCellNodeFactory, the cell contents of a tree grid: a tree cell node
// (UITreeCellContent, knowing the row's container) around the content the tree model's supplier makes for the item.
// Contents are pooled by their supplier's cache key.
package ln.ui_node.control.tree;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ln.base_binding.Property;
import ln.base_data.other.Bool;
import ln.ui_node.UINode;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.cellnodefactory.CellNodeFactory;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;
import ln.ui_node.control.treetable.TreeGridNodeContainer;
import ln.ui_node.control.treetable.UITreeCellContent;

import org.jetbrains.annotations.NotNull;

public class TreeCellNodeFactory<T> implements CellNodeFactory {

	private final TreeViewModel<T> model;
	private final Map<Object, Deque<TreeCellContent<T>>> pool = new HashMap<>();

	public TreeCellNodeFactory(@NotNull TreeViewModel<T> model) {
		this.model = model;
	}

	@Override
	@NotNull
	@SuppressWarnings("unchecked")
	public GridCellContent getCellContent(@NotNull CellCoordinate coordinate, boolean edit, @NotNull Property<Object> property) {
		T item = ((TreeGridNodeContainer<T>) property.getValueAsObject()).getItem();
		GridCellContentSupplier<T> supplier = model.cellContentSupplierFunction().apply(item);
		Object key = List.of(String.valueOf(supplier.getCacheKey()), edit);
		Deque<TreeCellContent<T>> pooled = pool.get(key);
		TreeCellContent<T> content = pooled == null || pooled.isEmpty()
				? new TreeCellContent<>(key, supplier.createNewGridCellContent(item, edit))
				: pooled.pop();
		content.bindContent(property);
		return content;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void addUINodeToPile(@NotNull CellCoordinate coordinate, GridCellContent content, boolean edit, Property property, Bool commit) {
		TreeCellContent<T> treeContent = (TreeCellContent<T>) content;
		treeContent.unbindContent(property, commit);
		pool.computeIfAbsent(treeContent.key, k -> new ArrayDeque<>()).push(treeContent);
	}

	/** Drops the pooled contents. */
	public void dispose() {
		pool.clear();
	}

	/** A tree cell node around the item's content. */
	private static final class TreeCellContent<T> implements GridCellContent<Property<?>> {

		private final Object key;
		private final GridCellContent<T> itemContent;
		private final UITreeCellContent cellNode = new UITreeCellContent(null);
		private T boundItem = null;

		private TreeCellContent(Object key, GridCellContent<T> itemContent) {
			this.key = key;
			this.itemContent = itemContent;
			cellNode.propContent().set(itemContent);
		}

		@Override
		public UINode doGetCellContentNode() {
			return cellNode;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void bindContent(@NotNull Property<?> property) {
			TreeGridNodeContainer<T> container = (TreeGridNodeContainer<T>) property.getValueAsObject();
			cellNode.propContainer().set(container);
			boundItem = container.getItem();
			itemContent.bindContent(boundItem);
		}

		@Override
		public void unbindContent(@NotNull Property<?> property, Bool commit) {
			itemContent.unbindContent(boundItem, commit);
			cellNode.propContainer().set(null);
			boundItem = null;
		}
	}
}
