/*
 * Base for tree view models whose root is fixed when the model is built. It holds the root in an
 * observable wrapper, keeps an observable set of expanded nodes, and turns off the context menu.
 * Subclasses supply the remaining TreeViewModel methods, such as how children are found.
 */
package ln.belnovo.control.grid.tree;

import com.lucanet.binding.collection.set.W_ObservableSet;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.ui_node.control.menu.ContextMenuAccess;
import ln.ui_node.control.tree.TreeViewModel;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractTreeModel<T> implements TreeViewModel<T> {

    @Override
    @NotNull
    public final ObservableNullsafe<T> getRoot() {
        return root;
    }

    @Override
    @NotNull
    public final W_ObservableSet<T> propExpandedNodes() {
        return expandedNodes;
    }

    @Override
    @NotNull
    public ContextMenuAccess<T> getContextMenuAccess() {
        return contextMenuAccess;
    }

    /**
     * The root is wrapped once in a SimpleNotNull. getRoot is final and returns that same wrapper
     * on every call.
     */
    public AbstractTreeModel(T root) {
        this.root = new SimpleNotNull<>(root);
    }

    private final ObservableNotNull<T> root;
    /**
     * The same set instance is returned on every call, so the view and the model share one
     * expansion state.
     */
    private final W_ObservableSet<T> expandedNodes = W_ObservableSet.of();

    /**
     * Every tree built on this base has no context menu, and the getter can be overridden to
     * change that.
     */
    private final ContextMenuAccess<T> contextMenuAccess = ContextMenuAccess.withoutContextMenu();
}
