// Stand-in for the missing module ln.ui_node: UISelectablePane, a pane showing one of its entries (T) at a time.
package ln.ui_node.pane;

import ln.base_binding.int32.IntProperty;
import ln.ui_node.styling.StyleableUINode;
import org.jetbrains.annotations.NotNull;

public interface UISelectablePane<T> extends StyleableUINode {

	/** Index of the displayed entry, -1 for none. */
	@NotNull IntProperty propDisplayedIndex();
}
