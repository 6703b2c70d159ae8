/*
 * Fills the tree table's container map when it is initialized. Every node below the column and row
 * header roots gets a container with its depth and the model's set of expanded nodes for that
 * axis. The placeholder and sum nodes get containers at level -1.
 */
package ln.belnovo.control.pivot;

import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.function.Function;

import ln.belnovo.control.grid.treetable.TreeTableContentModel;
import ln.belnovo.control.grid.treetable.TreeTableModel;
import ln.belnovo.control.grid.treetable.TreeTableNodeContainer;

import org.jetbrains.annotations.NotNull;

public class PivotTreeTableContentModel extends TreeTableContentModel<PivotTreeNode> {

	PivotTreeTableContentModel(@NotNull PivotTreeTableModel treeTableModel) {
		super(treeTableModel);
	}

	@Override
	protected void initialize() {
		this.initializeHeaderNodes((PivotTreeNode) this.getTreeTableModel().getColumnHeaderRoot(), TreeTableModel::getExpandedColumnHeaderNodes);
		this.initializeHeaderNodes((PivotTreeNode) this.getTreeTableModel().getRowHeaderRoot(), TreeTableModel::getExpandedRowHeaderNodes);
		PivotTreeNode placeHolderNode = (PivotTreeNode) this.getTreeTableModel().getPlaceHolderNode();
		// The placeholder and sum nodes lie outside both trees, so they are registered here with
		// level -1 and no expanded-set accessor.
		this.put(placeHolderNode, new TreeTableNodeContainer<PivotTreeNode>(this.getTreeTableModel(), placeHolderNode, -1));
		PivotTreeNode sumNode = ((PivotTreeTableModel) this.getTreeTableModel()).getSumNode();
		this.put(sumNode, new TreeTableNodeContainer<>(this.getTreeTableModel(), sumNode, -1));
	}

	@Override
	protected TreeTableNodeContainer<PivotTreeNode> getContainer(@NotNull PivotTreeNode node) {
		return super.getContainer(node);
	}

	private void initializeHeaderNodes(@NotNull PivotTreeNode root, @NotNull Function<TreeTableModel<PivotTreeNode>, W_ObservableSet<PivotTreeNode>> get) {
		this.putChildContainers(root, 0, get);
	}

	private void putChildContainers(@NotNull PivotTreeNode parent, int level,
			@NotNull Function<TreeTableModel<PivotTreeNode>, W_ObservableSet<PivotTreeNode>> get) {
		// The roots themselves get no container, and their direct children are level 0. Example:
		// root → A → A1 puts A at 0 and A1 at 1.
		for(PivotTreeNode child : parent.getChildren()) {
			this.put(child, new TreeTableNodeContainer<PivotTreeNode>(this.getTreeTableModel(), child, level, get));
			this.putChildContainers(child, level + 1, get);
		}
	}

}
