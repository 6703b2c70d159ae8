// Stand-in for the missing module ln.ui_node: ValueGridCellContent, the base of the cell contents that show a cell's
// value (a property, whose changes they follow, or a plain value).
package ln.ui_node.control.grid.cellnodefactory;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_data.other.Bool;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class ValueGridCellContent implements GridCellContent<Object> {

	private final ValueChangeListener<Object> valueListener = (value, oldValue, newValue) -> show(newValue);
	@Nullable private ObservableValue<Object> boundValue = null;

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
		show(null);
	}

	/** Shows the value; {@code null} empties the cell. */
	abstract void show(@Nullable Object value);
}
