// Stand-in for the missing module ln.ui_node: UIPane, the in-memory base of layout panes holding child nodes.
package ln.ui_node.pane;

import com.lucanet.binding.collection.list.W_ObservableList;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** C is the kind of entry the pane holds (see UIContainer); add/addAll put nodes into the node tree directly. */
public class UIPane<C> extends UIContainer<C> {

	public UIPane(@Nullable UINodeOwner owner) {
		super(owner);
	}

	protected UIPane(@Nullable UINodeOwner owner, @NotNull W_ObservableList<C> containerChildren) {
		super(owner, containerChildren);
	}

	/** Appends the child; returns this pane, so calls can be chained. */
	public @NotNull UIPane<C> add(@NotNull UINode child) {
		getModifiableChildren().inject(child);
		return this;
	}

	public void addAll(@NotNull UINode... children) {
		for (UINode child : children) {
			add(child);
		}
	}

	public void addAll(@NotNull Iterable<? extends UINode> children) {
		for (UINode child : children) {
			add(child);
		}
	}
}
