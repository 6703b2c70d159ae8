// Stand-in for the missing module ln.ui_node: UIVerticalPane, an in-memory pane laying out its children in a column.
package ln.ui_node.pane;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.ui_layout.VerticalPaneLayout;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.control.menu.UIContextMenuOwner;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.window.contextmenu.ContextMenuModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIVerticalPane extends UIPane<UINode> implements UIContextMenuOwner {

	private final ObjectProperty<ContextMenuModel> contextMenuModel = new SimpleObjectProperty<>(null);

	public UIVerticalPane(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public static @NotNull UIVerticalPane create() {
		return new UIVerticalPane(null);
	}

	/** A column nested in another pane (tagged inner, so it has no padding of its own). */
	public static @NotNull UIVerticalPane createInner() {
		UIVerticalPane pane = create();
		pane.addTag(TagIdentifiers.TAG_INNER);
		return pane;
	}

	public static void setVGrow(@NotNull UINode child, boolean grow) {
		VerticalPaneLayout.setVGrow(child.getLayoutPropertiesStore(), grow);
	}

	@Override
	public @NotNull ObjectProperty<ContextMenuModel> propContextMenuModel() {
		return contextMenuModel;
	}
}
