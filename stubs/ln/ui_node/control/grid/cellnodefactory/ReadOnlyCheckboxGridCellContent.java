// Stand-in for the missing module ln.ui_node: ReadOnlyCheckboxGridCellContent, a check box showing a cell's Bool value.
package ln.ui_node.control.grid.cellnodefactory;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_data.other.Bool;
import ln.ui_node.UINode;
import ln.ui_node.control.UICheckBox;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReadOnlyCheckboxGridCellContent implements GridCellContent<Object> {

	private final UICheckBox checkBox = UICheckBox.create();
	private final ValueChangeListener<Object> valueListener = (value, oldValue, newValue) -> show(newValue);
	@Nullable private ObservableValue<Object> boundValue = null;

	@Override
	public UINode doGetCellContentNode() {
		return checkBox;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void bindContent(@NotNull Object content) {
		if (content instanceof ObservableValue<?> value) {
			boundValue = (ObservableValue<Object>) value;
			boundValue.addChangeListener(valueListener);
			show(boundValue.getValueAsObject());
		} else {
			show(content);
		}
	}

	@Override
	public void unbindContent(@NotNull Object content, Bool commit) {
		if (boundValue != null) {
			boundValue.removeChangeListener(valueListener);
			boundValue = null;
		}
		checkBox.propSelected().set(Bool.NIL);
	}

	private void show(@Nullable Object value) {
		checkBox.propSelected().set(value instanceof Bool bool ? bool : Bool.NIL);
	}
}
