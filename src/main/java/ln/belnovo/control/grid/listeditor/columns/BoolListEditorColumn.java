/*
 * Defines a list-editor column of Bool values. Each row's property is obtained through the
 * supplied function. The column is displayed as a read-only checkbox and switches to an editable
 * checkbox while the cell is being edited.
 */
package ln.belnovo.control.grid.listeditor.columns;

import java.util.function.Function;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_data.DataType;
import ln.base_data.i18n.UIName;
import ln.base_data.other.Bool;
import ln.base_data.other.UserDefinedDataType;
import ln.ui_node.control.grid.cellnodefactory.CheckboxGridCellContent;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.ReadOnlyCheckboxGridCellContent;
import ln.ui_node.control.grid.impl.UIComplexGrid;

public class BoolListEditorColumn<E> implements ListEditorColumn<Bool, E> {

	private final UserDefinedDataType<Bool> dataType;
	private final UIName columnName;
	private final Function<E, NotNullProperty<Bool>> cellValueFunction;

	@SuppressWarnings("null")
	public BoolListEditorColumn(UIName columnName, Function<E, NotNullProperty<Bool>> cellValueFunction) {
		// The column type is always built from Bool.TYPE through a raw DataType cast, so callers
		// cannot choose a different data type.
		dataType = UserDefinedDataType.valueOf((DataType) Bool.TYPE);
		this.columnName = columnName;
		this.cellValueFunction = cellValueFunction;
	}

	@Override
	public UIName getColumnName() {
		return columnName;
	}

	@Override
	public UserDefinedDataType<Bool> getColumnDataType() {
		return dataType;
	}

	@Override
	public NotNullProperty<Bool> propCellValue(E element) {
		// Calls the function for every requested element, so whether rows share a property depends
		// entirely on that function.
		return cellValueFunction.apply(element);
	}

	@Override
	public GridCellContent createCellViewer() {
		return new ReadOnlyCheckboxGridCellContent();
	}

	@Override
	public GridCellContent createCellEditor(UIComplexGrid grid) {
		// The grid argument is ignored, and each call returns a new checkbox editor.
		return new CheckboxGridCellContent();
	}
}
