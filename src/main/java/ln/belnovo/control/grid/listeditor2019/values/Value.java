/*
 * Contract for a grid cell value: a data property with its type, an owning header, a cell
 * location, an editability flag, and a factory for the cell content that displays it. ContentModel
 * reads propValue and isEditable, and CellNodeFactory calls createNewCellNode.
 */
package ln.belnovo.control.grid.listeditor2019.values;

import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.other.Bool;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;

import org.jetbrains.annotations.NotNull;

public interface Value<D extends Data> {

    @NotNull
    CellCoordinate getLocation();

    void setLocation(CellCoordinate location);

    NullsafeProperty<Data<D>> propValue();

    Header getOwner();

    DataType<D> getDataType();

    /**
     * Each implementation shown builds a new content object per call.
     */
    @NotNull
    GridCellContent<NullsafeProperty<D>> createNewCellNode();

    void setOwner(Header header);

    Bool isEditable();
}
