/*
 * Boolean column for a simple table. Each cell's property is read from the row through the
 * supplied function. Cells are shown as read-only checkboxes, and the column sum counts the rows
 * whose value is true. The node given to bindUINode and unbindUINode must be a UICheckBox, because
 * both methods cast it.
 */
package ln.belnovo.control.grid.simpletable.columns;

import com.lucanet.base.collection.list.RList;

import java.util.function.Function;

import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.DataType;
import ln.base_data.i18n.UIName;
import ln.base_data.num.Int32;
import ln.base_data.num.NumericData;
import ln.base_data.other.Bool;
import ln.ui_node.UINode;
import ln.ui_node.control.UICheckBox;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.ReadOnlyCheckboxGridCellContent;

import org.jetbrains.annotations.NotNull;

public class CheckboxSimpleColumn<E> implements SimpleColumn<Bool, E> {

    @Override
    public UIName getColumnName() {
        return columnName;
    }

    @Override
    public DataType<Bool> getDataType() {
        return Bool.TYPE;
    }

    @Override
    public NullsafeProperty<Bool> getCellValue(E row) {
        return cellValueFunction.apply(row);
    }

    /**
     * Counts the true cells rather than adding values, so an empty list gives Int32 0. The value
     * function runs once per row, and each call reads the cell's current value.
     */
    @Override
    public NumericData getSum(RList<E> rowList) {
        int sum = 0;
        for (E row : rowList) {
            // A false value and any value for which isTrue is not true are both left out of the
            // count.
            if (cellValueFunction.apply(row).getValueAsObject().isTrue()) {
                sum++;
            }
        }
        return Int32.valueOf(sum);
    }

    @Override
    public GridCellContent createCellViewer() {
        return new ReadOnlyCheckboxGridCellContent();
    }

    /**
     * The cast throws ClassCastException if the node is not a UICheckBox. The node must be one
     * made for this column's checkbox cell content.
     */
    @Override
    public void bindUINode(@NotNull UINode uiNode, @NotNull NullsafeProperty<Bool> property) {
        ((UICheckBox)uiNode).propSelected().bindTo(property);
    }

    @Override
    public void unbindUINode(@NotNull UINode uiNode) {
        ((UICheckBox)uiNode).propSelected().unbind();
    }

    /**
     * cellValueFunction is called once per row each time a cell value or the sum is needed, so it
     * should return that row's property.
     */
    public CheckboxSimpleColumn(
            UIName columnName,
            Function<E, NullsafeProperty<Bool>> cellValueFunction) {
        this.columnName = columnName;
        this.cellValueFunction = cellValueFunction;
    }

    private final UIName columnName;
    private final Function<E, NullsafeProperty<Bool>> cellValueFunction;
}
