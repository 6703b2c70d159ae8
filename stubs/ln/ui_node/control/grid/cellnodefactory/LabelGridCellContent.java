// Stand-in for the missing module ln.ui_node: LabelGridCellContent, a label showing a cell's value (a property, whose
// changes it follows, or a plain value).
package ln.ui_node.control.grid.cellnodefactory;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.control.UILabel;
import ln.ui_node.styling.TagIdentifiers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LabelGridCellContent implements GridCellContent<Object> {

	private final UILabel label = UILabel.create();
	private final ValueChangeListener<Object> valueListener = (value, oldValue, newValue) -> show(newValue);
	@Nullable private ObservableValue<Object> boundValue = null;

	public LabelGridCellContent() {
		this(false);
	}

	/** @param header true for a column header cell */
	public LabelGridCellContent(boolean header) {
		if (header) {
			label.addTag(TagIdentifiers.TAG_CELL_COLUMN_HEADLINE);
		}
	}

	@Override
	public UINode doGetCellContentNode() {
		return label;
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
		label.propText().set(Text.NIL);
	}

	private void show(@Nullable Object value) {
		label.propText().set(value instanceof Data data ? data : value == null ? Text.NIL : Text.valueOf(String.valueOf(value)));
	}
}
