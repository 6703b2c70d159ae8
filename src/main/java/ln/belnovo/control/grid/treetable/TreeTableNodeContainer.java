/*
 * Wraps one tree node for a tree table, adding a level and a function that picks a set of expanded
 * nodes from the model. Expanding and collapsing just add the node to that set or remove it.
 * Expansion descends only through nodes the model's expandable access accepts, and collapse
 * removes expanded descendants deepest first and then the node itself. Listeners on the set, such
 * as a multi-level column header, react to these changes.
 */
package ln.belnovo.control.grid.treetable;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;
import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.List;
import java.util.function.Function;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.int32.IntProperty;
import ln.base_binding.int32.ObservableInt;
import ln.base_binding.int32.SimpleIntProperty;
import ln.ui_node.control.treetable.TreeNodeContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TreeTableNodeContainer<T extends TreeNode<T>> implements TreeNodeContainer<T> {

    private final TreeTableModel<T> model;
    private final T node;
    private final IntProperty level;
    /**
     * Applied to the model on each use rather than cached, so every expand or collapse acts on
     * whatever set the function returns at that moment.
     */
    private final Function<TreeTableModel<T>, W_ObservableSet<T>> expandedSetFunction;

    public TreeTableNodeContainer(@NotNull TreeTableModel<T> model, @Nullable T node, int level, @NotNull Function<TreeTableModel<T>, W_ObservableSet<T>> expandedSetFunction) {
        this.model = model;
        this.node = node;
        this.level = new SimpleIntProperty(level);
        this.expandedSetFunction = expandedSetFunction;
    }

    public TreeTableNodeContainer(@NotNull TreeTableModel<T> model, @Nullable T node, int level) {
        // Without a set function, each lookup calls W_ObservableSet.of() instead of asking the
        // model.
        this(model, node, level, model1 -> W_ObservableSet.of());
    }

    @Override
    public T getItem() {
        return node;
    }

    @Override
    public R_ObservableList<T> getChildren() {
        return W_ObservableList.ofAll(node.getChildren());
    }

    @Override
    public R_ObservableBoolean hasChildren() {
        return W_ObservableBoolean.of(!node.getChildren().isEmpty());
    }

    @Override
    public R_ObservableBoolean isExpanded() {
        return expandedSetFunction.apply(model).legacyObserveContains(node);
    }

    @Override
    public ObservableInt getLevel() {
        return level;
    }

    @Override
    public void expand() {
        // Adds only this node; its children keep their own expanded state.
        if (model.getExpandableAccess().isExpandable(node)) {
            expandedSetFunction.apply(model).present(node);
        }
    }

    public void expandItselfAndChildren() {
        if (model.getExpandableAccess().isExpandable(node)) {
            expandedSetFunction.apply(model).present(node);
            // Recurses into children only after marking the parent, and stops at any node that is
            // not expandable, leaving its subtree untouched.
            expandChildren(node.getChildren());
        }
    }

    @Override
    public void collapse() {
        // Collapse is the same as collapsing the subtree, so expanding again shows the children
        // collapsed.
        collapseItselfAndChildren();
    }

    @Override
    public void collapseItselfAndChildren() {
        // Does nothing when the node is not expanded, so its descendants are then left as they
        // are.
        if (isExpanded().isTrue()) {
            // Children leave the set before the node, so set listeners see the deepest collapse
            // first.
            collapseChildren(node.getChildren());
            expandedSetFunction.apply(model).absent(node);
        }
    }

    @Override
    public String toString() {
        return node + " [" + level.get() + "]";
    }

    private void expandChildren(@NotNull List<T> nodes) {
        for (T node : nodes) {
            if (model.getExpandableAccess().isExpandable(node)) {
                expandedSetFunction.apply(model).present(node);
                expandChildren(node.getChildren());
            }
        }
    }

    private void collapseChildren(@NotNull List<T> nodes) {
        for (T node : nodes) {
            // Only expanded children are visited, so an expanded node below a collapsed child
            // stays in the set.
            if (expandedSetFunction.apply(model).legacyObserveContains(node).isTrue()) {
                collapseChildren(node.getChildren());
                expandedSetFunction.apply(model).absent(node);
            }
        }
    }

}
