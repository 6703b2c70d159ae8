/*
 * Models a button with text and an optional graphic that opens a popup listing groups of menu
 * items. It holds the groups, the popup side and the focus-traversal flag as observable state.
 * doCreateUINode gets a UIMenuButton from the node factory, builds one enable listener for that
 * node, and registers attach and detach callbacks that share it. Attaching hooks the node onto the
 * surface with that listener, binds text, graphic, group list and popup side one-way, and
 * synchronizes the focus flag. Detaching reverses each of these steps.
 */
package ln.belnovo.control;

import java.util.function.Consumer;

import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_data.Side;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.menu.MenuItemGroup;
import ln.ui_node.control.menu.UIMenuButton;
import ln.belnovo.image.ImageView;

import org.jetbrains.annotations.NotNull;

/**
 * A labeled button that shows groups of menu items in a popup.
 */
public class MenuButton extends AbstractLabeled {

//fields--------------------------------------------------------------------------------------------------------------
  private final W_ObservableList<MenuItemGroup> menuGroupList =
                  W_ObservableList.of();
  /** The direction where the MenuButton's Popup is shown
    * relative to the MenuButton. */
  private final NotNullProperty<Side> popupSide =
                  new SimpleNotNullProperty<>(Side.BOTTOM);
  /** Whether the user is typically able to put the focus onto a UIMenuButton. */
  private final W_ObservableBoolean focusTraversable =
                  W_ObservableBoolean.of(true);
//constructors---------------------------------------------------------------------------------------------------------
  public MenuButton(@NotNull Identifier id) {
    super(id);
  }

  public MenuButton(@NotNull Identifier id, @NotNull Data name) {
    this(id);
    propText().set(name);
  }

  /**
   * The graphic becomes an ImageView whose identifier is built from this button's id through
   * Identifier.valueOf.
   */
  public MenuButton(@NotNull Identifier id, @NotNull Symbol graphic) {
    this(id);
    propGraphic().set(new ImageView(Identifier.valueOf(id), graphic));
  }

  /**
   * Sets text first and graphic second, each on the properties inherited from AbstractLabeled.
   */
  public MenuButton(@NotNull Identifier id, @NotNull Data name, @NotNull Symbol graphic) {
    this(id);
    propText().set(name);
    propGraphic().set(new ImageView(Identifier.valueOf(id), graphic));
  }
//general--------------------------------------------------------------------------------------------------------------
  @NotNull public W_ObservableBoolean propFocusTraversable() {return focusTraversable;}
  @Override public @NotNull Symbol getSymbol() {return Symbol.MENU;}
  public W_ObservableList<MenuItemGroup> propMenuGroupList() {return menuGroupList;}
  public NotNullProperty<Side> propSide() {return popupSide;}
//----------------------------------------------------------------------------------------------------------------------
  @Override protected @NotNull UINode doCreateUINode() {

    UIMenuButton node = UINodeService.get().getNodeFactory().newMenuButton(this);
    // The listener is created once per node, so detach receives the same instance that attach
    // handed to the surface.
    final ValueChangeListener<Bool> enableListener = createEnableListener(node);
    // Both lambdas ignore their parameter and capture node, so they always act on the UIMenuButton
    // created in this call.
    Consumer<UIMenuButton> attach = (n) -> attachMenuButton(node, enableListener);
    Consumer<UIMenuButton> detach = (n) -> detachMenuButton(node, enableListener);

    return register(node, attach, detach);
  }
//attaching------------------------------------------------------------------------------------------------------------
  private void attachMenuButton(@NotNull UIMenuButton uiNode,
                                @NotNull ValueChangeListener<Bool> enableListener) {
    super.attachToSurface(uiNode, enableListener);
    uiNode.propText().bindTo(propText());
    // boxedObject maps each graphic value to a node by calling createUINode, and passes null
    // through when no graphic is set.
    uiNode.propGraphic().bindTo(propGraphic().boxedObject((v) -> v == null ? null : v.createUINode()));
    // The node follows the control's list, so menu groups are added to or removed from
    // propMenuGroupList, not the node.
    uiNode.propMenuGroupList().bindTo(menuGroupList);
    uiNode.propPopupSide().bindTo(popupSide);
    // The focus flag is synchronized rather than bound, which is why detach calls unsynchronize
    // instead of unbind.
    uiNode.propFocusTraversable().synchronizeWith(focusTraversable);
  }

  private void detachMenuButton(@NotNull UIMenuButton uiNode,
                                @NotNull ValueChangeListener<Bool> enableListener) {
    // The surface detach uses the same enableListener instance, then every binding made in attach
    // is released.
    super.detachFromSurface(uiNode, enableListener);
    uiNode.propText().unbind();
    uiNode.propGraphic().unbind();
    uiNode.propMenuGroupList().unbind();
    uiNode.propPopupSide().unbind();
    uiNode.propFocusTraversable().unsynchronize();
  }
}
