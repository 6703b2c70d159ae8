// Stand-in for the missing module ln.ui_node: SimpleTabContainer, one tab of a UITabPane: its title and content node.
package ln.ui_node.tabpane;

import ln.base_data.Data;
import ln.ui_node.UINode;
import org.jetbrains.annotations.NotNull;

public class SimpleTabContainer {

	private final Data title;
	private final UINode content;

	public SimpleTabContainer(@NotNull Data title, @NotNull UINode content) {
		this.title = title;
		this.content = content;
	}

	public @NotNull Data getTitle() {
		return title;
	}

	public @NotNull UINode getContent() {
		return content;
	}
}
