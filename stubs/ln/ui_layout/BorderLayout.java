// Stand-in for the missing module ln.ui_layout: BorderLayout, the alignment of a child in its area of a border pane.
package ln.ui_layout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BorderLayout {

	private BorderLayout() {
	}

	/** Sets the child's alignment inside its area; {@code null} removes it. */
	public static void setAlign(@NotNull LayoutPropertiesStore store, @Nullable LayoutAlignment align) {
		store.put("border.align", align);
	}
}
