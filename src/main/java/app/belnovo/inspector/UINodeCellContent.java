/*
 * Fills the inspector row labels for a UI node with its runtime class name and quoted identifier.
 */
package app.belnovo.inspector;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_data.i18n.UIText;
import ln.ui_node.UINode;
import ln.ui_node.styling.StyleableUINode;

class UINodeCellContent extends InspectorCellContent<UINode> {

    UINodeCellContent(NotNullProperty<StyleableUINode> propStyleable) {
    }

    @Override
    void fillDetails(Object content) {
        // The cast fails with ClassCastException if the bound content is not a UINode.
        UINode node = (UINode)content;
        typeLabel.propText().set(UIText.DE(node.getClass().getSimpleName()));
        // An empty identifier shows as 'NIL'; any other identifier is shown in single quotes.
        idLabel.propText().set(UIText.DE("'" + (node.getIdentifier().stringValue().isEmpty() ? "NIL" : node.getIdentifier().stringValue()) + "'"));
    }
}
