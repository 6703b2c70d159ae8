/*
 * Models a masked password input whose value and prompt text are non-null observable properties,
 * starting at Password.NIL and UIText.NIL. doCreateUINode creates a UIPasswordField, gives it a
 * context menu model with no item groups, builds one enable listener and registers attach and
 * detach callbacks around it. Attaching hooks the node to the surface, synchronizes the value
 * through CommandFactory and binds the prompt text one-way. Detaching reverses each step with the
 * same listener and the same property pair.
 */
package ln.belnovo.control;

import java.util.function.Consumer;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Password;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIPasswordField;
import ln.ui_node.control.menu.MenuItemGroup;
import ln.ui_node.window.contextmenu.ListBasedContextMenuModel;
import ln.belnovo.command.CommandFactory;

import org.jetbrains.annotations.NotNull;

public class PasswordField extends Control {
//======================================================================================================================
//  Fields
//======================================================================================================================
  private final NotNullProperty<Password> value =
                   new SimpleNotNullProperty<>(Password.NIL);
  /**
   * Shown by the node as a hint, bound one-way while attached, so it is changed only through
   * propPromptText.
   */
  private final NotNullProperty<UIText> promptText =
                   new SimpleNotNullProperty<>(UIText.NIL);
//======================================================================================================================
//  Methods
//======================================================================================================================
//constructors---------------------------------------------------------------------------------------------------------
  public PasswordField(@NotNull Identifier id) {
    super(id);
  }
//general--------------------------------------------------------------------------------------------------------------
  @Override @NotNull public Symbol getSymbol() {return Symbol.PASSWORD;}
//node generation------------------------------------------------------------------------------------------------------
  @Override @NotNull protected UINode doCreateUINode() {
    UIPasswordField node = UINodeService.get().getNodeFactory().newPasswordField(this);
    // The model is built from an empty MenuItemGroup array, so the field's context menu has no
    // item groups.
    node.propContextMenuModel().set(new ListBasedContextMenuModel(new MenuItemGroup[0]));

    // Built once per node so that attach and detach pass the same listener instance to the
    // surface.
    final ValueChangeListener<Bool> enableListener = createEnableListener(node);
    Consumer<UIPasswordField> attach = (n) -> attachPasswordField(n, enableListener);
    Consumer<UIPasswordField> detach = (n) -> detachPasswordField(n, enableListener);

    return register(node,attach, detach);
  }
//custom properties----------------------------------------------------------------------------------------------------
  @NotNull public NotNullProperty<Password> propValue() {return value;}
  @NotNull public NotNullProperty<UIText> propPromptText() {return promptText;}
//attaching------------------------------------------------------------------------------------------------------------
  private void attachPasswordField(@NotNull UIPasswordField uiNode,
                         @NotNull ValueChangeListener<Bool> enableListener) {
    super.attachToSurface(uiNode, enableListener);
    // The value goes through CommandFactory with this control as the first argument, unlike the
    // prompt text, which is a plain binding.
    CommandFactory.synchronize(this, value, uiNode.propValue());
    uiNode.propPromptText().bindTo(promptText);
  }

  private void detachPasswordField(@NotNull UIPasswordField uiNode,
                         @NotNull ValueChangeListener<Bool> enableListener) {
    super.detachFromSurface(uiNode, enableListener);
    // Must be given the same control, property and node property as synchronize in attach, so the
    // pair is matched.
    CommandFactory.unsynchronize(this, value, uiNode.propValue());
    uiNode.propPromptText().unbind();
  }
}
