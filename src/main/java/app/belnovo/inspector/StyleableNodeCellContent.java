/*
 * Fills the inspector row labels for a styleable node with its runtime class name and quoted
 * identifier.
 */
package app.belnovo.inspector;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_data.i18n.UIText;
import ln.ui_node.styling.StyleableUINode;

class StyleableNodeCellContent extends InspectorCellContent<StyleableUINode> {

    StyleableNodeCellContent(ObservableNotNull<StyleableUINode> propStyleable) {
    }

    @Override
    void fillDetails(Object content) {
        // The cast fails with ClassCastException for any other content type.
        StyleableUINode node = (StyleableUINode)content;
        typeLabel.propText().set(UIText.DE(node.getClass().getSimpleName()));
        // An empty identifier shows as 'NIL', and an identifier "root" shows as 'root'.
        idLabel.propText().set(UIText.DE("'" + (node.getIdentifier().stringValue().isEmpty() ? "NIL" : node.getIdentifier().stringValue()) + "'"));
    }
}
