/*
 * Contract for one column of a simple table: its data type, how a row's cell property is read, and
 * how a view node is bound to and unbound from a cell property. Implementations can rely on the
 * defaults for the sum and the cell viewer.
 */
package ln.belnovo.control.grid.simpletable.columns;

import com.lucanet.base.collection.list.RList;

import ln.base_binding.Property;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.num.Int32;
import ln.base_data.num.NumericData;
import ln.ui_node.UINode;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.LabelGridCellContent;
import ln.belnovo.control.grid.Column;

import org.jetbrains.annotations.NotNull;

public interface SimpleColumn<T extends Data, E> extends Column {

    DataType<T> getDataType();

    Property<T> getCellValue(E row);

    /**
     * The default reports 0 for every column. Implementations override it when the column can be
     * totalled.
     */
    default NumericData getSum(RList<E> rowList) {
        return Int32.ZERO;
    }

    /**
     * A new label content object is made on every call. Implementations that keep this default
     * must bind a label in bindUINode.
     */
    default GridCellContent createCellViewer() {
        return new LabelGridCellContent();
    }

    void bindUINode(@NotNull UINode uiNode, @NotNull NullsafeProperty<T> property);

    void unbindUINode(@NotNull UINode uiNode);
}
