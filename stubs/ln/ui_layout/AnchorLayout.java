// Stand-in for the missing module ln.ui_layout: AnchorLayout, the anchors of a child in an anchor pane.
package ln.ui_layout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnchorLayout {

	private AnchorLayout() {
	}

	public static void setLeftAnchor(@NotNull LayoutPropertiesStore store, @Nullable Double anchor) {
		store.put("anchor.left", anchor);
	}

	public static void setTopAnchor(@NotNull LayoutPropertiesStore store, @Nullable Double anchor) {
		store.put("anchor.top", anchor);
	}

	public static void setRightAnchor(@NotNull LayoutPropertiesStore store, @Nullable Double anchor) {
		store.put("anchor.right", anchor);
	}

	public static void setBottomAnchor(@NotNull LayoutPropertiesStore store, @Nullable Double anchor) {
		store.put("anchor.bottom", anchor);
	}
}
