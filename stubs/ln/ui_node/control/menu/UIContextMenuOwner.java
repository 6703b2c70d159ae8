// Stand-in for the missing module ln.ui_node: UIContextMenuOwner, a node that shows a context menu model.
package ln.ui_node.control.menu;

import ln.base_binding.object.ObjectProperty;
import ln.ui_node.window.contextmenu.ContextMenuModel;
import org.jetbrains.annotations.NotNull;

public interface UIContextMenuOwner {

	@NotNull ObjectProperty<ContextMenuModel> propContextMenuModel();
}
