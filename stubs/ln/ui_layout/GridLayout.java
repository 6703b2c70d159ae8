// Stand-in for the missing module ln.ui_layout: GridLayout, the constraints of a child in a grid pane.
package ln.ui_layout;

import ln.ui_data.HorizontalAlignment;
import ln.ui_data.VerticalAlignment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GridLayout {

	private GridLayout() {
	}

	public static void setRowIndex(@NotNull LayoutPropertiesStore store, @Nullable Integer index) {
		store.put("grid.rowIndex", index);
	}

	public static void setColumnIndex(@NotNull LayoutPropertiesStore store, @Nullable Integer index) {
		store.put("grid.columnIndex", index);
	}

	public static void setRowSpan(@NotNull LayoutPropertiesStore store, @Nullable Integer span) {
		store.put("grid.rowSpan", span);
	}

	public static void setColumnSpan(@NotNull LayoutPropertiesStore store, @Nullable Integer span) {
		store.put("grid.columnSpan", span);
	}

	public static void setHAlign(@NotNull LayoutPropertiesStore store, @Nullable HorizontalAlignment align) {
		store.put("grid.hAlign", align);
	}

	public static void setVAlign(@NotNull LayoutPropertiesStore store, @Nullable VerticalAlignment align) {
		store.put("grid.vAlign", align);
	}

	public static void setHGrow(@NotNull LayoutPropertiesStore store, @Nullable Boolean grow) {
		store.put("grid.hGrow", grow);
	}

	public static void setVGrow(@NotNull LayoutPropertiesStore store, @Nullable Boolean grow) {
		store.put("grid.vGrow", grow);
	}

	public static void setFillWidth(@NotNull LayoutPropertiesStore store, @Nullable Boolean fill) {
		store.put("grid.fillWidth", fill);
	}

	public static void setFillHeight(@NotNull LayoutPropertiesStore store, @Nullable Boolean fill) {
		store.put("grid.fillHeight", fill);
	}
}
