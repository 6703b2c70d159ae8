// Stand-in for the missing module ln.ui_node: UISplitPane, an in-memory split pane holding its items and divider positions.
package ln.ui_node.control;

import com.lucanet.binding.collection.list.W_ObservableList;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.ui_data.Orientation;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.pane.UIContainer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UISplitPane extends UIContainer<UINode> {

	private final NotNullProperty<Orientation> orientation = new SimpleNotNullProperty<>(Orientation.HORIZONTAL);
	private final W_ObservableList<Double> dividerPositions = W_ObservableList.of();

	public UISplitPane(@Nullable UINodeOwner owner) {
		super(owner);
	}

	/** The split items (the container's children). */
	public @NotNull W_ObservableList<UINode> propItemList() {
		return propContainerChildren();
	}

	public @NotNull NotNullProperty<Orientation> propOrientation() {
		return orientation;
	}

	public @NotNull W_ObservableList<Double> propDividerPositions() {
		return dividerPositions;
	}
}
