/*
 * Provides a hyperlink control that reuses its parent's construction and differs only in its
 * symbol and its UI node. Node creation takes a hyperlink from the service's node factory, builds
 * one enable listener for it, and registers attach and detach callbacks around that node.
 */
package ln.belnovo.control;

import ln.base_binding.ValueChangeListener;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIHyperlink;
import ln.belnovo.action.ActionEventHandler;

import org.jetbrains.annotations.NotNull;

public class Hyperlink extends ActionLabeled {

    //<editor-fold desc="Creation">

    public Hyperlink(Identifier identifier) {
        super(identifier);
    }

    public Hyperlink(Identifier identifier, Data<?> payload, ActionEventHandler eventHandler) {
        super(identifier, payload, eventHandler);
    }

    //</editor-fold>
    //<editor-fold desc="Overrides">

    @Override
    @NotNull
    public Symbol getSymbol() {
        return Symbol.HYPERLINK_16;
    }

    @Override
    @NotNull
    protected UINode doCreateUINode() {
        final UIHyperlink hyperlink = UINodeService.get().getNodeFactory().newHyperlink(this);
        final ValueChangeListener<Bool> enableListener = createEnableListener(hyperlink);
        // Both callbacks ignore their surface argument and share the single listener created above
        // for this node.
        return register(hyperlink, s -> attachToSurface(hyperlink, enableListener), s -> detachFromSurface(hyperlink, enableListener));
    }

    //</editor-fold>

}
