/*
 * A boolean cell value that is always editable and renders as new checkbox cell content; the
 * one-argument constructor leaves the owner null.
 */
package ln.belnovo.control.grid.listeditor2019.values;

import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.ui_node.control.grid.cellnodefactory.CheckboxGridCellContent;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;

import org.jetbrains.annotations.NotNull;

public class BoolValue extends AbstractValue<Bool> {

    public BoolValue(Bool bool) {
        this(null, bool);
    }

    public BoolValue(Header owner, Bool bool) {
        // The raw cast lets a Bool pass as the base constructor's Data parameter.
        super(owner, (Data) bool);
    }


    @Override
    @NotNull
    public GridCellContent<NullsafeProperty<Bool>> createNewCellNode() {
        return (GridCellContent) new CheckboxGridCellContent();
    }

    @Override
    public Bool isEditable() {
        return Bool.TRUE;
    }
}
