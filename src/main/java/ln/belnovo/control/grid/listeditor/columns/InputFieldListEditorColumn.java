/*
 * Defines a list-editor column whose cells are edited in an input field typed by the column's data
 * type. Each row's value property is obtained through a supplied function. The column name and
 * data type are fixed when the column is constructed.
 */
package ln.belnovo.control.grid.listeditor.columns;

import java.util.function.Function;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.i18n.UIName;
import ln.base_data.other.UserDefinedDataType;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.InputFieldGridCellContent;
import ln.ui_node.control.grid.impl.UIComplexGrid;

public class InputFieldListEditorColumn<T extends Data<T>, E> implements ListEditorColumn<T, E> {

	private final UIName columnName;
	private final UserDefinedDataType<T> columnDataType;
	private final Function<E, NotNullProperty<T>> cellValueFunction;

	public InputFieldListEditorColumn(UIName name, DataType<T> type, Function<E, NotNullProperty<T>> function) {
		// Convenience constructor that wraps a plain DataType in a UserDefinedDataType and then
		// delegates to the main constructor.
		this(name, UserDefinedDataType.valueOf(type), function);
	}
	
	@SuppressWarnings("null")
	public InputFieldListEditorColumn(UIName columnName, UserDefinedDataType<T> columnDataType, Function<E, NotNullProperty<T>> cellValueFunction) {
		this.columnName = columnName;
		this.columnDataType = columnDataType;
		this.cellValueFunction = cellValueFunction;
	}

	@Override
	public UIName getColumnName() {
		return columnName;
	}

	@Override
	public UserDefinedDataType<T> getColumnDataType() {
		return columnDataType;
	}

	@Override
	public NotNullProperty<T> propCellValue(E element) {
		// Evaluated on every call, so any caching of the property belongs to the supplied
		// function.
		return cellValueFunction.apply(element);
	}

	@Override
	public GridCellContent createCellEditor(UIComplexGrid grid) {
		// Each call creates a new input field bound to the column type, which means the column
		// type decides how the typed text is handled.
		return new InputFieldGridCellContent(columnDataType);
	}
}
