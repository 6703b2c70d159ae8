// Stand-in for the missing module ln.ui_layout: VerticalPaneLayout, the constraints of a child in a vertical pane.
package ln.ui_layout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerticalPaneLayout {

	private VerticalPaneLayout() {
	}

	public static void setVGrow(@NotNull LayoutPropertiesStore store, @Nullable Boolean grow) {
		store.put("vPane.vGrow", grow);
	}
}
