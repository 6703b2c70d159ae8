/*
 * General-purpose column for a simple table. Each cell's value comes from a function mapping a row
 * to a non-null property of the given data type. Cells use the interface's default label viewer
 * and are bound through the label's text property. Sums are computed only when the data type is
 * numeric.
 */
package ln.belnovo.control.grid.simpletable.columns;

import com.lucanet.base.collection.list.RList;

import java.util.function.Function;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.i18n.UIName;
import ln.base_data.num.Int32;
import ln.base_data.num.NumericData;
import ln.ui_node.UINode;
import ln.ui_node.control.UILabel;

import org.jetbrains.annotations.NotNull;

public class DefaultSimpleColumn<E, T extends Data> implements SimpleColumn<T, E> {

    @Override
    public UIName getColumnName() {
        return columnName;
    }

    @Override
    public DataType<T> getDataType() {
        return dataType;
    }

    /**
     * Narrows the interface's return type to NotNullProperty, because that is what the value
     * function produces.
     */
    @Override
    public NotNullProperty<T> getCellValue(E row) {
        return cellValueFunction.apply(row);
    }

    /**
     * Starts from the numeric type's zero and adds each row's value, so an empty list returns that
     * type's zero. Example: with an Int32 type and rows holding 3 and 4, the result is 0 + 3 + 4 =
     * 7.
     */
    @Override
    public NumericData getSum(RList<E> rowList) {
        if (dataType instanceof NumericData.NumericDataType) {
            NumericData sum = ((NumericData.NumericDataType)dataType).zero();
            for (E row : rowList) {
                // The cast relies on the data type being numeric, which the instanceof check above
                // establishes for every cell this column produces.
                sum = sum.add((NumericData) getCellValue(row).getValueAsObject());
            }
            return sum;
        } else {
            // Non-numeric columns report NIL instead of a zero, so they can be told apart from a
            // numeric column whose sum is 0.
            return Int32.NIL;
        }
    }

    /**
     * The node must be a UILabel, matching the label content from the default createCellViewer;
     * any other node throws ClassCastException.
     */
    @Override
    public void bindUINode(@NotNull UINode uiNode, @NotNull NullsafeProperty<T> property) {
        ((UILabel)uiNode).propText().bindTo(property);
    }

    @Override
    public void unbindUINode(@NotNull UINode uiNode) {
        ((UILabel)uiNode).propText().unbind();
    }

    public DefaultSimpleColumn(
            UIName columnName,
            DataType<T> dataType,
            Function<E, NotNullProperty<T>> cellValueFunction) {
        this.columnName = columnName;
        this.dataType = dataType;
        this.cellValueFunction = cellValueFunction;
    }

    private final UIName columnName;
    private final DataType<T> dataType;
    private final Function<E, NotNullProperty<T>> cellValueFunction;
}
