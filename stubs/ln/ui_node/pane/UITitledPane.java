// Stand-in for the missing module ln.ui_node: UITitledPane, an in-memory pane with a title bar (text, graphic) over a collapsible content.
package ln.ui_node.pane;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import ln.ui_node.control.menu.UIContextMenuOwner;
import ln.ui_node.window.contextmenu.ContextMenuModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The graphic and the content are the pane's children (a collapsed pane keeps its content, only hides it). */
public class UITitledPane extends UIRegion implements UIContextMenuOwner {

	private final NodeSlots slots = new NodeSlots(getModifiableChildren());
	private final ObjectProperty<UINode> graphic = slots.newSlot();
	private final ObjectProperty<UINode> content = slots.newSlot();
	private final NotNullProperty<Data> text = new SimpleNotNullProperty<>(Text.NIL);
	private final W_ObservableBoolean expanded = W_ObservableBoolean.of(true);
	private final ObjectProperty<ContextMenuModel> contextMenuModel = new SimpleObjectProperty<>(null);

	public UITitledPane(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public @NotNull NotNullProperty<Data> propText() {
		return text;
	}

	public @NotNull ObjectProperty<UINode> propGraphic() {
		return graphic;
	}

	public @NotNull ObjectProperty<UINode> propContent() {
		return content;
	}

	public @NotNull W_ObservableBoolean propExpanded() {
		return expanded;
	}

	@Override
	public @NotNull ObjectProperty<ContextMenuModel> propContextMenuModel() {
		return contextMenuModel;
	}
}
