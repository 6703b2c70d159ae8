package ln.belnovo.control.grid.treetable;

import com.lucanet.binding.collection.set.R_ObservableSet;
import com.lucanet.binding.collection.set.SetChange;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A composite row header.
 * The header consists of the tree root children. Hence, the root itself is not
 * visualized.
 * When a node is expanded, its children are inserted directly after it; when it is
 * collapsed, all of its visible descendants are removed.
 */
public class RowHeader<T extends TreeNode<T>> {

	private final List<T> rowNodes = new ArrayList<>();

	public RowHeader(@NotNull T rootNode, @NotNull TreeTableModel<T> model) {
		rowNodes.addAll(rootNode.getChildren());
		model.getExpandedRowHeaderNodes().addChangeListener((set, change, removedNode, addedNode) -> onNodesChanged(change, removedNode, addedNode));
	}

	public int getRowHeaderLength() {
		return rowNodes.size();
	}

	@NotNull
	public T getRowNode(int row) {
		assert row < rowNodes.size();
		return rowNodes.get(row);
	}

	protected void add(@NotNull T node) {
		rowNodes.add(node);
	}

	private void onNodesChanged(SetChange change, T removedNode, T addedNode) {
		if (change == SetChange.ADDED) {
			int parentIndex = rowNodes.indexOf(addedNode);
			rowNodes.addAll(parentIndex+1, addedNode.getChildren());
		} else if (change == SetChange.REMOVED) {
			removeDescendants(removedNode);
		}
	}

	private void removeDescendants(@NotNull T node) {
		for (T child : node.getChildren()) {
			if (rowNodes.remove(child)) {
				removeDescendants(child);
			}
		}
	}
}
