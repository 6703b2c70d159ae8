/*
 * Adapts an item tree, given as a root and a child access, to SimpleTreeModel. Names come from the
 * name access, and an item's parent is found by searching down from the fixed root.
 */
package ln.belnovo.control.tree;

import ln.base_binding.notnull.SimpleNotNull;
import ln.ui_node.control.access.ChildrenAccess;
import ln.ui_node.control.access.SymbolAccess;
import ln.ui_node.control.access.UINameAccess;
import ln.belnovo.control.grid.tree.SimpleTreeModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A read-only tree model over a fixed root, showing each item's symbol and name.
 */
public class DefaultTreeViewModel<T> extends SimpleTreeModel<T> {

    public DefaultTreeViewModel(@NotNull final T root,
                                @NotNull final ChildrenAccess<T> childrenAccess,
                                @NotNull final SymbolAccess<T> symbolAccess,
                                @NotNull final UINameAccess<T> nameAccess) {
        super(new SimpleNotNull<>(root),
              childrenAccess,
              item -> findParent(root, item, childrenAccess),
              nameAccess::getUIName,
              symbolAccess,
              false,
              true);
    }

    /**
     * Searches depth-first for the item's parent, so each lookup may visit the whole tree. It
     * returns null for the root itself and for items that are not in the tree.
     */
    @Nullable
    private static <T> T findParent(@NotNull final T parent, @NotNull final T item, @NotNull final ChildrenAccess<T> childrenAccess) {
        for (final T child : childrenAccess.getChildren(parent)) {
            // Compares by identity, so an equal but distinct object is not found.
            if (child == item) {
                return parent;
            }
            final T found = findParent(child, item, childrenAccess);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

}
