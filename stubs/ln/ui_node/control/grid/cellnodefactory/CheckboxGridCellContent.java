// Stand-in for the missing module ln.ui_node: CheckboxGridCellContent, a check box editing a cell's Bool property; a
// commit writes the check box's value into the property.
package ln.ui_node.control.grid.cellnodefactory;

import ln.base_binding.Property;
import ln.base_data.other.Bool;
import ln.ui_node.UINode;
import ln.ui_node.control.UICheckBox;

import org.jetbrains.annotations.NotNull;

public class CheckboxGridCellContent implements GridCellContent<Property<Bool>> {

	private final UICheckBox checkBox = UICheckBox.create();

	@Override
	public UINode doGetCellContentNode() {
		return checkBox;
	}

	@Override
	public void bindContent(@NotNull Property<Bool> property) {
		Object value = property.getValueAsObject();
		checkBox.propSelected().set(value instanceof Bool bool ? bool : Bool.NIL);
	}

	@Override
	public void unbindContent(@NotNull Property<Bool> property, Bool commit) {
		if (commit.isTrue()) {
			property.set(checkBox.propSelected().get());
		}
	}
}
