package ln.belnovo.control.grid.listeditor.columns;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_data.Data;
import ln.base_data.other.UserDefinedDataType;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.LabelGridCellContent;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.belnovo.control.grid.Column;

public interface ListEditorColumn<T extends Data, E> extends Column {

	UserDefinedDataType<T> getColumnDataType();

	NotNullProperty<T> propCellValue(E element);

	/**
	 * Factory method to create the widget, which displays the cell value, while
	 * it is not edited.
	 */
	default GridCellContent createCellViewer() {
		return new LabelGridCellContent(false);
	}

	/** Factory method which creates a widget to edit the value of the cell. */
	GridCellContent createCellEditor(UIComplexGrid grid);

	default boolean isEditable() {
		return true;
	}
}
