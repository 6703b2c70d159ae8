// Stand-in for the missing module ln.ui_node: LabelGridCellContent, a label showing a cell's value (a property, whose
// changes it follows, or a plain value).
package ln.ui_node.control.grid.cellnodefactory;

import ln.base_data.Data;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.control.UILabel;
import ln.ui_node.styling.TagIdentifiers;

import org.jetbrains.annotations.Nullable;

public class LabelGridCellContent extends ValueGridCellContent {

	private final UILabel label = UILabel.create();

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
	void show(@Nullable Object value) {
		label.propText().set(value instanceof Data data ? data : value == null ? Text.NIL : Text.valueOf(String.valueOf(value)));
	}
}
