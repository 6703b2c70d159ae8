// Stand-in for the missing module ln.ui_node: LabelAndUINode, an in-memory row of a label and the node it labels.
package ln.ui_node.pane;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.control.UILabel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LabelAndUINode extends UIHorizontalPane {

	private final NotNullProperty<UILabel> label;

	public LabelAndUINode(@Nullable UINodeOwner owner, @NotNull UILabel label, @NotNull UINode node) {
		super(owner);
		this.label = new SimpleNotNullProperty<>(label);
		addAll(label, node);
	}

	public @NotNull NotNullProperty<UILabel> propLabel() {
		return label;
	}
}
