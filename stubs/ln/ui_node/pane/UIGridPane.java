// Stand-in for the missing module ln.ui_node: UIGridPane, an in-memory pane placing children in grid cells.
package ln.ui_node.pane;

import com.lucanet.binding.collection.map.W_ObservableMap;
import ln.ui_layout.ColumnConstraints;
import ln.ui_layout.GridLayout;
import ln.ui_layout.RowConstraints;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A child's cell is kept in its layout properties (GridLayout row/column index and span). */
public class UIGridPane extends UIPane<UINode> {

	private final W_ObservableMap<Integer, RowConstraints> rowConstraints = W_ObservableMap.of();
	private final W_ObservableMap<Integer, ColumnConstraints> columnConstraints = W_ObservableMap.of();

	public UIGridPane(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public static @NotNull UIGridPane create() {
		return new UIGridPane(null);
	}

	public void add(int rowIndex, int columnIndex, @NotNull UINode child) {
		add(rowIndex, columnIndex, 1, 1, child);
	}

	public void add(int rowIndex, int columnIndex, int rowSpan, int columnSpan, @NotNull UINode child) {
		GridLayout.setRowIndex(child.getLayoutPropertiesStore(), rowIndex);
		GridLayout.setColumnIndex(child.getLayoutPropertiesStore(), columnIndex);
		GridLayout.setRowSpan(child.getLayoutPropertiesStore(), rowSpan);
		GridLayout.setColumnSpan(child.getLayoutPropertiesStore(), columnSpan);
		add(child);
	}

	public @NotNull W_ObservableMap<Integer, RowConstraints> propRowConstraints() {
		return rowConstraints;
	}

	public @NotNull W_ObservableMap<Integer, ColumnConstraints> propColumnConstraints() {
		return columnConstraints;
	}
}
