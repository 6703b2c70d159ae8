/*
 * Base for tree-grid actions that act on the whole current selection rather than on the lead item.
 * determineIfEnabled captures the selection model's observable list of selected items, and
 * doExecute passes IList.ofAll of that captured list to doExecuteAction, whose result becomes the
 * consume flag.
 */
package ln.belnovo.control.grid.tree.actions;

import com.lucanet.base.collection.list.IList;
import com.lucanet.base.collection.list.RList;
import com.lucanet.binding.collection.list.R_ObservableList;

import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.belnovo.control.grid.tree.TreeSelectionModel;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractSelectionAction<T> extends AbstractAction {
	protected final TreeSelectionModel<T> treeSelectionModel;
	protected boolean consume;
	private R_ObservableList<T> selectedItems;

	AbstractSelectionAction(ActionIdentifier identifier, TreeSelectionModel<T> treeSelectionModel) {
		super(identifier);
		this.treeSelectionModel = treeSelectionModel;
	}

	@Override
	protected final void doExecute(@NotNull ActionContext context) {
		consume = doExecuteAction(IList.ofAll(this.selectedItems), context);
	}

	@Override
	protected final boolean determineIfEventShouldBeConsumedAfterExecution() {
		return consume;
	}

	@Override
	public final boolean determineIfEnabled() {
		selectedItems = treeSelectionModel.getSelectedItems();
		// Enabled only when the selection forms a single area and holds at least one item.
		return treeSelectionModel.isSingleAreaSelection().isTrue() && !selectedItems.isEmpty();
	}

	protected abstract boolean doExecuteAction(RList<T> selectedItems, ActionContext context);
}
