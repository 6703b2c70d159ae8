// Stand-in for the missing module ln.ui_node: ReadOnlyCheckboxGridCellContent, a check box showing a cell's Bool value.
package ln.ui_node.control.grid.cellnodefactory;

import ln.base_data.other.Bool;
import ln.ui_node.UINode;
import ln.ui_node.control.UICheckBox;

import org.jetbrains.annotations.Nullable;

public class ReadOnlyCheckboxGridCellContent extends ValueGridCellContent {

	private final UICheckBox checkBox = UICheckBox.create();

	@Override
	public UINode doGetCellContentNode() {
		return checkBox;
	}

	@Override
	void show(@Nullable Object value) {
		checkBox.propSelected().set(value instanceof Bool bool ? bool : Bool.NIL);
	}
}
