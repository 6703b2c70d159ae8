package ln.belnovo.control.grid.tree;

import com.lucanet.base.collection.list.WList;
import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.LinkedList;
import java.util.List;

import ln.base_binding.Property;
import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.ObservableObject;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.control.tree.TreeModel;

/**
 * This model handles selection for {@link TreeGridView}.
 *
 */
public class TreeSelectionModel<T> {

    @FunctionalInterface
    public interface ExpansionCallback<T> {

        /**
         * Expands all parent nodes of the given item so that the item becomes visible.
         *
         * @return {@code false} if the item cannot be made visible (e.g. because it's not in the current tree).
         */
        boolean makeItemVisible(T item);
    }

    private final ExpansionCallback<T> expansionCallback;

    private final ObjectProperty<T> leadSelectedItem;
    private final W_ObservableBoolean singleAreaSelection;
    private final W_ObservableBoolean editMode;

    private final W_ObservableList<T> selectedItems;
    private WList<T> selectedItemsCache = null;

    public TreeSelectionModel(TreeModel<T, ?> model) {
        this.leadSelectedItem = new SimpleObjectProperty<>(null);
        this.singleAreaSelection = W_ObservableBoolean.of(false);
        this.editMode = W_ObservableBoolean.of(false);
        this.selectedItems = W_ObservableList.of();

        expansionCallback = new TreeModelExpansionCallback<>(model);
    }

    public TreeSelectionModel(ExpansionCallback<T> expansionCallback) {
        this.leadSelectedItem = new SimpleObjectProperty<>(null);
        this.singleAreaSelection = W_ObservableBoolean.of(false);
        this.editMode = W_ObservableBoolean.of(false);
        this.selectedItems = W_ObservableList.of();

        this.expansionCallback = expansionCallback;
    }

    /**
     * The lead-selected item is the one that was selected most recently. It may be null.
     *
     * @return the currently lead-selected item.
     */
    public ObservableObject<T> getLeadSelected() {
        return leadSelectedItem;
    }

    public Property<T> propLeadSelectedItem() {
        return leadSelectedItem;
    }

    /**
     * All selected items.
     *
     * @return the currently selected items.
     */
    public R_ObservableList<T> getSelectedItems() {
        return selectedItems;
    }

    public R_ObservableBoolean isSingleAreaSelection() {
        return singleAreaSelection;
    }

    /**
     * Select the the given item.<br/>
     * The item becomes lead-selected and all other items are removed from selection.
     *
     * @param item the item to select
     * @return {@code false} if the item cannot be made visible (e.g. because it's not in the current tree). Otherwise, {@code true}.
     */
    public boolean select(T item) {
        if (!expansionCallback.makeItemVisible(item)) {
            return false;
        }

        selectedItems.clear();
        selectedItems.inject(item);

        leadSelectedItem.set(item);
        refresh();

        return true;
    }

    public boolean addToSelection(T item) {
        if (selectedItems.isEmpty()) {
            return select(item);
        }

        if (selectedItems.contains(item)) {
            return true;
        }

        if (!expansionCallback.makeItemVisible(item)) {
            return false;
        }

        selectedItems.inject(item);
        return true;
    }

    public boolean clearSelection() {
        if (selectedItems.isEmpty()) {
            return false;
        }

        selectedItems.clear();
        leadSelectedItem.set(null);

        return true;
    }

    public boolean setEditItem(T item) {
        if (editMode.isTrue()) {
            return false;
        }

        if (!EqualsAndHashCodeUtil.equals(leadSelectedItem.get(), item)) {
            boolean select = select(item);
            if (!select) {
                return false;
            }
        }

        editMode.set(true);

        return true;
    }

    public boolean stopEdit() {
        if (editMode.isFalse()) {
            return false;
        }

        editMode.set(false);

        return true;
    }

    public R_ObservableBoolean getEditMode() {
        return editMode;
    }

    /**
     * Resets selection state to the "nothing is selected" state.
     */
    public void reset() {
        selectedItems.clear();
        leadSelectedItem.set(null);
    }

    /**
     * Refreshes selection by clearing and re-adding all selected items, so that all selection listeners are triggered.
     */
    public void refresh() {
        WList<T> list = WList.ofAll(selectedItems);
        selectedItems.clear();
        selectedItems.injectAll(list);
    }

    // Package-private API

    // Moves the selected items into a cache and clears the selection.
    void cacheSelectedItems() {
        assert selectedItemsCache == null : "SelectedItemsCache must be null!";

        selectedItemsCache = WList.ofAll(selectedItems);
        selectedItems.clear();
    }

    void restoreSelectedItems() {
        assert selectedItemsCache != null : "SelectedItemsCache cannot be null!";

        selectedItems.injectAll(selectedItemsCache);
        selectedItemsCache = null;

        refresh();
    }

    W_ObservableBoolean getSingleAreaSelection() {
        return singleAreaSelection;
    }

    W_ObservableList<T> getWritableSelectedItems() {
        return selectedItems;
    }

    W_ObservableBoolean getWritableEditMode() {
        return editMode;
    }

    // Implementations

    private static class TreeModelExpansionCallback<T> implements ExpansionCallback<T> {

        private final TreeModel<T, ?> treeModel;

        private TreeModelExpansionCallback(TreeModel<T, ?> treeModel) {
            this.treeModel = treeModel;
        }

        @Override
        public boolean makeItemVisible(T item) {
            List<T> parents = new LinkedList<>();

            T parent = treeModel.getParentAccess().getParent(item);
            while (parent != null) {
                parents.add(0, parent);
                parent = treeModel.getParentAccess().getParent(parent);
            }

            // Top-most parent should be root
            if (!parents.isEmpty() &&
                    !EqualsAndHashCodeUtil.equals(treeModel.getRoot().getValueAsObject(), parents.get(0))) {
                return false;
            }
            if (parents.isEmpty() && !EqualsAndHashCodeUtil.equals(treeModel.getRoot().getValueAsObject(), item)) {
                return false;
            }

            for (T t : parents) {
                treeModel.propExpandedNodes().present(t);
            }

            return true;
        }
    }
}
