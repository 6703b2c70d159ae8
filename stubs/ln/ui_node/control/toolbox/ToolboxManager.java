// Stand-in for the missing module ln.ui_node: ToolboxManager, makes the arrangements toolboxes are placed by.
package ln.ui_node.control.toolbox;

import org.jetbrains.annotations.NotNull;

public class ToolboxManager {

	public enum ToolboxArrangementType {
		OUTER_RIGHT
	}

	public @NotNull ToolboxArrangement createToolboxArrangement(@NotNull ToolboxArrangementType type) {
		return new ToolboxArrangement(type);
	}
}
