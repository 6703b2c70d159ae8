/*
 * Declares what a tree table needs from its data: row and column header trees, cell values per row
 * and column node, sets of expanded nodes on each axis, a placeholder node and per-node levels.
 */
package ln.belnovo.control.grid.treetable;

import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.function.Function;

import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;
import ln.ui_node.control.tree.ExpandableAccess;

import org.jetbrains.annotations.NotNull;

public interface TreeTableModel<T extends TreeNode<T>> {

    @NotNull
    T getColumnHeaderRoot();

    @NotNull
    T getRowHeaderRoot();

    @NotNull
    T getColumnNode(int level, int columnIndex);

    @NotNull
    T getColumnNode(int columnIndex);

    @NotNull
    T getRowHeaderNode(int rowIndex);

    /**
     * MultiLevelColumnHeader fills header slots that have no node with this value and compares
     * against it with equals.
     */
    @NotNull
    T getPlaceHolderNode();

    @NotNull
    ObservableNullsafe getValue(T rowNode, T columnNode);

    @NotNull
    W_ObservableSet<T> getExpandedRowHeaderNodes();

    @NotNull
    W_ObservableSet<T> getExpandedColumnHeaderNodes();

    @NotNull
    ExpandableAccess<T> getExpandableAccess();

    int getColumnHeaderHeight();

    int getRowCount();

    int getColumnCount();

    void setLevelAccess(@NotNull Function<T, Integer> levelAccess);

    /**
     * MultiLevelColumnHeader uses the result directly as an index into its list of header levels.
     */
    int getLevel(T node);

    @NotNull
    Function<TreeTableNodeContainer<T>, GridCellContentSupplier> cellContentSupplierFunction();

}
