/*
 * Models a read-only text control that keeps the Data it shows and a wrap flag as observable
 * properties and mirrors them onto a platform label node. doCreateUINode asks the node factory
 * from UINodeService for a UILabel and passes it to register along with an attach and a detach
 * callback. Attaching installs the node and its styling, then binds the node's text and wrap-text
 * properties one-way to this control's properties. Detaching undoes the same four steps. Unlike
 * the other controls here, it uses no enable listener.
 */
package ln.belnovo.control;

import java.util.function.Consumer;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.Data;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UILabel;

import org.jetbrains.annotations.NotNull;

/**
 * Displays non-interactive {@link Data} as text in the user interface.
 */
public final class Label extends Control {
//======================================================================================================================
//  Fields
//======================================================================================================================
  private final NotNullProperty<Data> text =
                   new SimpleNotNullProperty<>(Text.NIL);

  /**
   * Starts false, so text is not wrapped until a caller sets this flag.
   */
  private final W_ObservableBoolean wrapText =
                  W_ObservableBoolean.of(false);
//======================================================================================================================
//  Methods
//======================================================================================================================
//constructors---------------------------------------------------------------------------------------------------------
  public Label(@NotNull Identifier id) {
    super(id);
  }

  /**
   * Replaces the initial Text.NIL with the given data once the one-argument constructor has run.
   */
  public Label(@NotNull Identifier id, @NotNull Data text) {
    this(id);
    this.text.set(text);
  }
//general--------------------------------------------------------------------------------------------------------------
  @Override @NotNull public Symbol getSymbol() { return Symbol.LABEL_16;}
  /**
   * Hands out the live property, so callers set or bind it directly instead of going through a
   * setter.
   */
  public NotNullProperty<Data> propText(){ return text; }
  public W_ObservableBoolean propWrapText(){ return wrapText; }
//node generation------------------------------------------------------------------------------------------------------
  @Override @NotNull protected UINode doCreateUINode() {
    UILabel node = UINodeService.get().getNodeFactory().newLabel(this);

    // The callbacks receive the node from register and forward it, so attach and detach act on
    // whichever UILabel they are given.
    Consumer<UILabel> attach = (n) -> attachLabel(n);
    Consumer<UILabel> detach = (n) -> detachLabel(n);

    return register(node,attach, detach);
  }
//attaching------------------------------------------------------------------------------------------------------------
  private void attachLabel(UILabel n) {
    install(n);
    installStyling(n);
    // These bindings are one-way: the node follows this control, so changes must go through
    // propText and propWrapText.
    n.propText().bindTo(this.text);
    n.propWrapText().bindTo(this.wrapText);
  }

  private void detachLabel(UILabel n) {
    // Each attach step has a matching removal here, so a detached node keeps no binding or styling
    // hook to this control.
    uninstall(n);
    uninstallStyling(n);
    n.propText().unbind();
    n.propWrapText().unbind();
  }
}
