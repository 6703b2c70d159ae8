// Stand-in for the missing module ln.ui_layout: HorizontalPaneLayout, the constraints of a child in a horizontal pane.
package ln.ui_layout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HorizontalPaneLayout {

	private HorizontalPaneLayout() {
	}

	public static void setHGrow(@NotNull LayoutPropertiesStore store, @Nullable Boolean grow) {
		store.put("hPane.hGrow", grow);
	}
}
