// Stand-in for the missing module ln.ui_node: UIContainer, an in-memory node whose children are kept in an observable list.
package ln.ui_node.pane;

import com.lucanet.binding.collection.list.W_ObservableList;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * C is the kind of entry the container holds: UINodes for plain panes (then the list is the node's own child
 * list, so an entry's parent and window follow), tab descriptions for a tab pane (which puts their contents into
 * the node tree itself).
 */
public class UIContainer<C> extends UIRegion {

	private final W_ObservableList<C> containerChildren;

	@SuppressWarnings("unchecked")
	protected UIContainer(@Nullable UINodeOwner owner) {
		super(owner);
		this.containerChildren = (W_ObservableList<C>) (W_ObservableList<? extends UINode>) getModifiableChildren();
	}

	protected UIContainer(@Nullable UINodeOwner owner, @NotNull W_ObservableList<C> containerChildren) {
		super(owner);
		this.containerChildren = containerChildren;
	}

	public @NotNull W_ObservableList<C> propContainerChildren() {
		return containerChildren;
	}
}
