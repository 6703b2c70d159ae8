// Stand-in for the missing module ln.ui_node: UISeparator, an in-memory separator line.
package ln.ui_node.control;

import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UISeparator extends UIRegion {

	public UISeparator(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public static @NotNull UISeparator create() {
		return new UISeparator(null);
	}
}
