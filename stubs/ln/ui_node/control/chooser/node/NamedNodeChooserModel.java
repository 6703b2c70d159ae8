// Stand-in for the missing module ln.ui_node: NamedNodeChooserModel, one tab of a tabbed node chooser: its title and tree.
package ln.ui_node.control.chooser.node;

import ln.base_data.Data;
import org.jetbrains.annotations.NotNull;

public class NamedNodeChooserModel<T> {

	private final Data name;
	private final NodeChooserModel<T> model;

	public NamedNodeChooserModel(@NotNull Data name, @NotNull NodeChooserModel<T> model) {
		this.name = name;
		this.model = model;
	}

	public @NotNull Data getName() {
		return name;
	}

	public @NotNull NodeChooserModel<T> getModel() {
		return model;
	}
}
