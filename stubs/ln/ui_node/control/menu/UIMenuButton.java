// Stand-in for the missing module ln.ui_node: UIMenuButton, an in-memory button that opens a menu of item groups.
package ln.ui_node.control.menu;

import com.lucanet.binding.collection.list.W_ObservableList;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.ui_data.Side;
import ln.ui_node.UINodeOwner;
import ln.ui_node.control.UILabeled;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIMenuButton extends UILabeled {

	private final W_ObservableList<MenuItemGroup> menuGroupList = W_ObservableList.of();
	private final NotNullProperty<Side> popupSide = new SimpleNotNullProperty<>(Side.BOTTOM);

	public UIMenuButton(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public @NotNull W_ObservableList<MenuItemGroup> propMenuGroupList() {
		return menuGroupList;
	}

	/** The side of the button the menu pops up at. */
	public @NotNull NotNullProperty<Side> propPopupSide() {
		return popupSide;
	}
}
