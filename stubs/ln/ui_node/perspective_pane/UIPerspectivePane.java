// Stand-in for the missing module ln.ui_node: UIPerspectivePane, an in-memory node showing a perspective pane's layout tree.
package ln.ui_node.perspective_pane;

import com.lucanet.binding.collection.list.W_ObservableList;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import ln.ui_node.perspective_pane.container.WindowContainer;
import ln.ui_node.perspective_pane.handler.SplitPaneNodeHandler;
import ln.ui_node.perspective_pane.perspective.PerspectiveContext;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The root handler's node is the pane's only child. */
public class UIPerspectivePane extends UIRegion {

	private final PerspectiveContext context;
	private final ObjectProperty<SplitPaneNodeHandler> root = new SimpleObjectProperty<>(null);
	private final W_ObservableList<WindowContainer> windowContainers = W_ObservableList.of();

	public UIPerspectivePane(@Nullable UINodeOwner owner, @NotNull PerspectiveContext context) {
		super(owner);
		this.context = context;
		root.addChangeListener((value, oldRoot, newRoot) -> {
			if (oldRoot != null) {
				getModifiableChildren().extract(oldRoot.getNode());
			}
			if (newRoot != null) {
				getModifiableChildren().inject(newRoot.getNode());
			}
		});
	}

	public static @NotNull UIPerspectivePane create(@Nullable UINodeOwner owner, @NotNull PerspectiveContext context) {
		return new UIPerspectivePane(owner, context);
	}

	public @NotNull PerspectiveContext getContext() {
		return context;
	}

	public @NotNull ObjectProperty<SplitPaneNodeHandler> propRoot() {
		return root;
	}

	/** The containers shown in windows of their own. */
	public @NotNull W_ObservableList<WindowContainer> propWindowContainers() {
		return windowContainers;
	}
}
