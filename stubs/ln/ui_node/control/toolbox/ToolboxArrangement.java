// Stand-in for the missing module ln.ui_node: ToolboxArrangement, where a toolbox sits relative to its node.
package ln.ui_node.control.toolbox;

import org.jetbrains.annotations.NotNull;

public class ToolboxArrangement {

	private final ToolboxManager.ToolboxArrangementType type;

	ToolboxArrangement(@NotNull ToolboxManager.ToolboxArrangementType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "ToolboxArrangement[" + type + "]";
	}
}
