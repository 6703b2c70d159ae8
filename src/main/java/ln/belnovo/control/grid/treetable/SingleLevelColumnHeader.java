/*
 * Column header with one level holding the root's children, fixed at construction and not updated
 * on expansion.
 */
package ln.belnovo.control.grid.treetable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/*package*/ class SingleLevelColumnHeader<T extends TreeNode<T>> implements ColumnHeader<T> {

    private final List<T> children = new ArrayList<>();

    /*package*/ SingleLevelColumnHeader(@NotNull T columnHeaderRoot) {
        children.addAll(columnHeaderRoot.getChildren());
    }

    @Override
    public int getColumnLevelCount() {
        return 1;
    }

    @Override
    public int getValueColumnCount() {
        return children.size();
    }

    @Override
    @NotNull
    public T getColumnNode(int level, int columnIndex) {
        // The level is ignored because there is only one row.
        return getColumnNode(columnIndex);
    }

    @Override
    @NotNull
    public T getColumnNode(int columnIndex) {
        return children.get(columnIndex);
    }

}
