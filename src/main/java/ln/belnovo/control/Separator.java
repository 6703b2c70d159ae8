/*
 * Models a separator line control that has no properties of its own. Its constructor sets both
 * maximum-size policies to UNLIMITED. doCreateUINode creates a UISeparator through the node
 * factory and registers method references that install or uninstall the node and its styling. No
 * enable listener or bindings are involved, so attach and detach are each two steps.
 */
package ln.belnovo.control;

import java.util.function.Consumer;

import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UISeparator;
import ln.belnovo.MaxSizePolicy;

import org.jetbrains.annotations.NotNull;

/**
 * A vertical or horizontal separator line.
 */
public class Separator extends Control {
//======================================================================================================================
//  Methods
//======================================================================================================================
//constructors---------------------------------------------------------------------------------------------------------
  public Separator(@NotNull Identifier id) {
    super(id);
    // Width and height policies are both set here, after super(id), so they override whatever
    // policy Control starts with and neither axis has a capped maximum.
    propMaxWidthPolicy().set(MaxSizePolicy.UNLIMITED);
    propMaxHeightPolicy().set(MaxSizePolicy.UNLIMITED);
  }
//general--------------------------------------------------------------------------------------------------------------
  @Override @NotNull public Symbol getSymbol() {return Symbol.SEPARATOR_16;}
//node generation------------------------------------------------------------------------------------------------------
  @Override @NotNull protected UINode doCreateUINode() {
    UISeparator node = UINodeService.get().getNodeFactory().newSeparator(this);

    // Method references do the same job as the lambdas in the other controls and pass the
    // registered node straight through.
    Consumer<UISeparator> attach = this::attachSeparator;
    Consumer<UISeparator> detach = this::detachSeparator;
    return register(node, attach,detach);
  }
//attaching------------------------------------------------------------------------------------------------------------
  private void attachSeparator(UISeparator n) {
    install(n);
    installStyling(n);
  }

  /**
   * Mirrors attachSeparator in the same order, removing the node and then its styling.
   */
  private void detachSeparator(UISeparator n) {
    uninstall(n);
    uninstallStyling(n);
  }
}
