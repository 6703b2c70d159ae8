/*
 * Grid content model for a tree table. Column 0 holds row header containers, the top header rows
 * hold column header containers, and the remaining cells show values looked up from the row and
 * column nodes. Subclasses fill the container map through put during initialize, and the map also
 * supplies node levels to the model. While active, it listens to both expanded header sets and
 * requests a full refresh on change.
 */
package ln.belnovo.control.grid.treetable;

import com.lucanet.binding.collection.set.SetCollectionChange;
import com.lucanet.binding.collection.set.SetCollectionChangeListener;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import ln.base_binding.Property;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.text.Text;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.model.AbstractGridContentModel;
import ln.ui_node.control.grid.model.GridContentModel;

import org.jetbrains.annotations.NotNull;

public abstract class TreeTableContentModel<T extends TreeNode<T>> extends AbstractGridContentModel {

	private final SetCollectionChangeListener<T> collectionListener = (set, change, removed, added) -> onCollectionChange(change);
	private final Property<?> emptyProperty = new SimpleNotNullProperty<>(Text.NIL);
	private final Map<T, TreeTableNodeContainer<T>> containers = new HashMap<>();
	private final TreeTableModel<T> model;

	/**
	 * initialize runs from this constructor, before subclass field initializers, so it may rely
	 * only on state passed up or created here; level access is set first.
	 */
	public TreeTableContentModel(@NotNull TreeTableModel<T> model) {
		model.setLevelAccess(this::levelOf);
		this.model = model;
		initialize();
	}

	@Override
	public void activate() {
		super.activate();

		model.getExpandedColumnHeaderNodes().addCollectionListener(collectionListener);
		model.getExpandedRowHeaderNodes().addCollectionListener(collectionListener);
	}

	@Override
	public void deactivate() {
		super.deactivate();

		model.getExpandedColumnHeaderNodes().removeCollectionListener(collectionListener);
		model.getExpandedRowHeaderNodes().removeCollectionListener(collectionListener);
	}

	@Override
	public int getRowCount() {
		return model.getRowCount();
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	@SuppressWarnings("unchecked")
	@Override
	@NotNull
	public Property getProperty(@NotNull CellCoordinate coordinate) {
		int col = coordinate.getColumn();
		int row = coordinate.getRow();
		int headerLevelCount = model.getColumnHeaderHeight();

		if (col == 0 && row < headerLevelCount) {
			// Top left cell
			return emptyProperty;
		} else if (row < headerLevelCount && col >= 1) {
			// Column header
			T node = model.getColumnNode(row, col - 1);
			return new SimpleNotNullProperty<>(containers.get(node));
		} else if (row >= headerLevelCount && col == 0) {
			// Row header
			T node = model.getRowHeaderNode(row - headerLevelCount);
			return new SimpleNotNullProperty<>(containers.get(node));
		} else {
			// Data cell
			row = row - headerLevelCount;
			col = col - 1;

			T rowNode = model.getRowHeaderNode(row);
			T columnNode = model.getColumnNode(col);
			Object value = model.getValue(rowNode, columnNode).getValueAsObject();
			return new SimpleNotNullProperty<>(value);
		}
	}

	/**
	 * Every cell is read-only.
	 */
	public boolean isEditable(@NotNull CellCoordinate coordinate) {
		return false;
	}

	protected TreeTableModel<T> getTreeTableModel() {
		return model;
	}

	protected void put(T node, TreeTableNodeContainer<T> entry) {
		containers.put(node, entry);
	}

	protected TreeTableNodeContainer<T> getContainer(@NotNull T node) {
		return containers.get(node);
	}

	protected abstract void initialize();

	/**
	 * Returns the container's level, or -1 when its level holds no value and get throws
	 * NoSuchElementException.
	 */
	private Integer levelOf(@NotNull T node) {
		try {
			return containers.get(node).getLevel().get();
		} catch (NoSuchElementException ignored) {
			return -1;
		}
	}

	/**
	 * Only notifications with willHappen set trigger the refresh, which rebuilds all rows.
	 */
	private void onCollectionChange(@NotNull SetCollectionChange change) {
		if (change.willHappen()) {
			rowContentChanged(GridContentModel.ContentChange.TOTAL_REFRESH);
		}
	}
}
