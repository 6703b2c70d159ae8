// Stand-in for the missing module ln.ui_layout: StackLayout, the alignment of a child in a stack pane.
package ln.ui_layout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StackLayout {

	private StackLayout() {
	}

	public static void setAlign(@NotNull LayoutPropertiesStore store, @Nullable LayoutAlignment align) {
		store.put("stack.align", align);
	}
}
