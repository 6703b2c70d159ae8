/*
 * Base for tree-grid actions that act on the single lead-selected item together with its grid
 * cell. determineIfEnabled reads the lead item from the tree selection model and the lead cell
 * from the grid selection manager, and caches both in fields. doExecute later hands those cached
 * values to the subclass's doExecuteAction. The boolean that doExecuteAction returns is kept in
 * consume and reported as whether the triggering event is consumed, so returning false lets the
 * event pass on.
 */
package ln.belnovo.control.grid.tree.actions;

import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.model.GridSelectionManager;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.belnovo.control.grid.tree.TreeSelectionModel;
import ln.belnovo.control.grid.tree.VisualTreeContentModel;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractLeadSelectionAction<T> extends AbstractAction {
	protected final VisualTreeContentModel<T> contentModel;
	protected final TreeSelectionModel<T> treeSelectionModel;
	private final GridSelectionManager selectionManager;
	/**
	 * Null and CellCoordinate.EMPTY until the first enabled check; execution uses whatever the
	 * last check stored.
	 */
	private T leadSelectedItem;
	private @NotNull CellCoordinate leadSelectedCell;
	protected boolean consume;

	public AbstractLeadSelectionAction(ActionIdentifier identifier, VisualTreeContentModel<T> contentModel,
																		 GridSelectionManager selectionManager, TreeSelectionModel<T> treeSelectionModel) {
		super(identifier);
		this.contentModel = contentModel;
		this.selectionManager = selectionManager;
		this.treeSelectionModel = treeSelectionModel;
		this.leadSelectedItem = null;
		this.leadSelectedCell = CellCoordinate.EMPTY;
	}

	@Override
	protected final void doExecute(@NotNull ActionContext context) {
		consume = doExecuteAction(leadSelectedCell, leadSelectedItem, context);
	}

	@Override
	protected final boolean determineIfEventShouldBeConsumedAfterExecution() {
		return consume;
	}

	@Override
	public final boolean determineIfEnabled() {
		leadSelectedItem = (T) treeSelectionModel.getLeadSelected().get();
		leadSelectedCell = selectionManager.getLeadSelectedCell();
		return leadSelectedItem != null && leadSelectedCell.nonEmpty();
	}

	protected abstract boolean doExecuteAction(@NotNull CellCoordinate leadSelectedCell, T leadSelectedItem,
																						 ActionContext context);
}
