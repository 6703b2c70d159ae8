// Stand-in for the missing module ln.ui_node: InputFieldGridCellContent, an input field editing a cell's typed property;
// a commit writes the field's value into the property.
package ln.ui_node.control.grid.cellnodefactory;

import ln.base_binding.Property;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.other.Bool;
import ln.base_data.other.UserDefinedDataType;
import ln.ui_node.UINode;
import ln.ui_node.control.UIInputField;

import org.jetbrains.annotations.NotNull;

public class InputFieldGridCellContent<T extends Data> implements GridCellContent<Property<T>> {

	private final UIInputField<T> field;

	public InputFieldGridCellContent(@NotNull DataType<T> dataType) {
		UserDefinedDataType<T> fieldType = dataType instanceof UserDefinedDataType<T> userDefined
				? userDefined
				: UserDefinedDataType.valueOf(dataType);
		this.field = new UIInputField<>(null, fieldType);
	}

	@Override
	public UINode doGetCellContentNode() {
		return field;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void bindContent(@NotNull Property<T> property) {
		field.propValue().set((T) property.getValueAsObject());
	}

	@Override
	public void unbindContent(@NotNull Property<T> property, Bool commit) {
		if (commit.isTrue()) {
			property.set(field.propValue().get());
		}
	}
}
