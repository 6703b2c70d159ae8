/*
 * A value of any data type that is always editable and renders as a new input field configured
 * with the type captured from the initial data. The two-argument constructor is package-private,
 * so code outside the package can only create one without an owner.
 */
package ln.belnovo.control.grid.listeditor2019.values;

import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.InputFieldGridCellContent;

import org.jetbrains.annotations.NotNull;

public class EditableValue<D extends Data<D>> extends AbstractValue<D> {

    public EditableValue(Data<D> data) {
        this(null, data);
    }

    EditableValue(Header owner, Data<D> data) {
        super(owner, data);
    }


    @Override
    @NotNull
    public GridCellContent<NullsafeProperty<D>> createNewCellNode() {
        return (GridCellContent) new InputFieldGridCellContent(getDataType());
    }

    @Override
    public Bool isEditable() {
        return Bool.TRUE;
    }
}
