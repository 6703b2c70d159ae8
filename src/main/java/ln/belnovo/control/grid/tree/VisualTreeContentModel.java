/*
 * Supplies tree-grid rows from a tree view model and keeps a tree selection model consistent as
 * the tree changes; a cell's editability is judged from the item on its row through the view
 * model's editable access.
 */
package ln.belnovo.control.grid.tree;

import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.tree.TreeContentModel;
import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.control.treetable.TreeGridNodeContainer;

import org.jetbrains.annotations.NotNull;

public class VisualTreeContentModel<T> extends TreeContentModel<T> {

    private final TreeViewModel<T> treeViewModel;
    private final TreeSelectionModel<T> selectionModel;

    public VisualTreeContentModel(TreeViewModel<T> treeViewModel, TreeSelectionModel<T> selectionModel) {
        super(treeViewModel);

        this.treeViewModel = treeViewModel;
        this.selectionModel = selectionModel;
    }

    public boolean isEditable(@NotNull CellCoordinate coordinate) {
        TreeGridNodeContainer<T> container = getContentList().get(coordinate.getRow());
        // A row whose lookup yields null is not editable, and the column plays no part in the
        // decision.
        return container != null && treeViewModel.getEditableAccess().isEditable(container.getItem());
    }

    @Override
    protected void dispose() {
        super.dispose();
    }

    protected void rootChanged() {
        selectionModel.reset();
    }

    protected void childWillBeRemoved(T child) {
        // Removing the lead item clears the whole selection; otherwise only that child is taken
        // out of the selected items.
        if (EqualsAndHashCodeUtil.equals(selectionModel.getLeadSelected().get(), child)) {
            selectionModel.reset();
        } else {
            selectionModel.getWritableSelectedItems().absent(child);
        }
    }
}
