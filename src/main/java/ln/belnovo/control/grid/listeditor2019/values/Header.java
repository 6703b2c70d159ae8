/*
 * Describes a grid column: it lives in row 0, shows its identifier as a non-editable label, and
 * holds the data type that decides which kind of cell value the column creates. It reports itself
 * as its own owner.
 */
package ln.belnovo.control.grid.listeditor2019.values;

import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.num.Int32;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.LabelGridCellContent;

import org.jetbrains.annotations.NotNull;

public class Header<D extends Data<D>> extends AbstractValue<D> {

    private final DataType<D> dataType;

    public Header(Text identifier, DataType<D> dataType) {
        // The identifier text becomes the header's displayed data. The raw cast lets a Text stand
        // in for D, whatever D is.
        super(null, (Data) identifier);
        this.dataType = dataType;
    }


    @Override
    public void setLocation(CellCoordinate location) {
        // Checked only when assertions are enabled, so otherwise a non-zero row passes unnoticed.
        assert location.getRow() == 0 : "Row coordinate of Header must be 0!";
        super.setLocation(location);
    }

    @Override
    public Header getOwner() {
        return this;
    }

    @Override
    @NotNull
    public GridCellContent<NullsafeProperty<D>> createNewCellNode() {
        LabelGridCellContent content = new LabelGridCellContent(true);
        // Combining the type's encoder ID with this object's hash code keeps IDs apart for headers
        // that share a data type.
        content.getCellContentNode().setIdentifier(Identifier.valueOf("HEADER_" + dataType.getEncoderID() + "_" + hashCode()));
        return (GridCellContent) content;
    }

    @Override
    public Bool isEditable() {
        return Bool.FALSE;
    }

    @Override
    public DataType<D> getDataType() {
        return dataType;
    }

    /**
     * Builds an empty cell for a new row using the same type dispatch as asValue in AccessHeader,
     * but with the type's NIL in place of data read from an instance. Unsupported types throw.
     */
    public Value asEmptyValue() {
        if (dataType.equals(Text.TYPE) || dataType.equals(Int32.TYPE)) {
            return new EditableValue<>(this, dataType.NIL());
        } else if (dataType.equals(Bool.TYPE)) {
            return new BoolValue(this, Bool.NIL);
        } else {
            throw new IllegalArgumentException("Unsupported DataType: " + dataType);
        }
    }
}
