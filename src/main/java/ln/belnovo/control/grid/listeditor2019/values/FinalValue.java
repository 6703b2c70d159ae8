/*
 * A read-only value that renders as new label cell content whose node gets an identifier built
 * from the data's encoder ID and this object's hash code.
 */
package ln.belnovo.control.grid.listeditor2019.values;

import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.LabelGridCellContent;

import org.jetbrains.annotations.NotNull;

public class FinalValue<D extends Data<D>> extends AbstractValue<D> {

    public FinalValue(Data<D> data) {
        this(null, data);
    }

    public FinalValue(Header<D> owner, Data<D> data) {
        super(owner, data);
    }


    @Override
    @NotNull
    public GridCellContent<NullsafeProperty<D>> createNewCellNode() {
        GridCellContent content = (GridCellContent) new LabelGridCellContent();
        // The encoder ID comes from the current data, not the type captured at construction; e.g.
        // encoder ID TXT and hash code 17 give LABEL_TXT_17, which CellNodeFactory then uses as
        // the cache key.
        content.getCellContentNode().setIdentifier(Identifier.valueOf("LABEL_" + ((Data) propValue().getValueAsObject()).getDataType().getEncoderID() + "_" + hashCode()));
        return content;
    }

    @Override
    public Bool isEditable() {
        return Bool.FALSE;
    }
}
