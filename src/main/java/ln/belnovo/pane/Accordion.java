/*
 * Pane model whose UI node is an accordion with one tab for each child Visual. A two-way
 * conversion binding keeps the children list and the accordion's tabs matched.
 */
package ln.belnovo.pane;

import ln.base_binding.util.ListSetConversionBinding;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINodeService;
import ln.ui_node.pane.UIAccordion;
import ln.ui_node.pane.UIPane;
import ln.ui_node.pane.UISelectablePane;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

/**
 * Pane model for an accordion whose children are shown as accordion tabs.
 */
public class Accordion extends SelectionPane<Accordion> {
    
    public Accordion(@NotNull Identifier uid) {
        super(uid, false);
    }
    
    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.VIEW_DETAIL_16;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    protected @NotNull UIPane doCreateUINode() {
        // Forward, each Visual becomes a tab holding its newly created UI node and its label;
        // backward, a tab maps to the Visual that owns its content, so the two sides convert both
        // ways.
        var binding = new ListSetConversionBinding(
                propChildren(),
                given -> {
                    Visual visual = (Visual) given;
                    return new UIAccordion.AccordionPaneTab(visual.createUINode(), visual.propLabel());
                },
                given -> {
                    UIAccordion.AccordionPaneTab tab = (UIAccordion.AccordionPaneTab) given;
                    return (Visual) tab.getContent().getOwner();
                }
        );
        var node = UINodeService.get().getNodeFactory().newAccordion(this);
        // Built from the new node so the enable state can be tied to it.
        var enableListener = createEnableListener(node);
        // The attach and detach callbacks share this one binding and enable listener, so detaching
        // undoes the same objects that attaching connected.
        return register(node,
                pane -> attachNode(pane, binding, enableListener),
                pane -> detachNode((UISelectablePane) pane, binding, enableListener));
    }
    
}
