/*
 * Fills the inspector row labels for a Visual with its runtime class name and quoted identifier.
 */
package app.belnovo.inspector;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_data.i18n.UIText;
import ln.ui_node.styling.StyleableUINode;
import ln.belnovo.Visual;

class VisualCellContent extends InspectorCellContent<Visual> {

    VisualCellContent(NotNullProperty<StyleableUINode> propStyleable) {
    }

    @Override
    void fillDetails(Object content) {
        // The cast fails with ClassCastException if the bound content is not a Visual.
        Visual visual = (Visual)content;
        typeLabel.propText().set(UIText.DE(visual.getClass().getSimpleName()));
        // An empty identifier shows as 'NIL', and an identifier "main" shows as 'main'.
        idLabel.propText().set(UIText.DE("'" + (visual.getIdentifier().stringValue().isEmpty() ? "NIL" : visual.getIdentifier().stringValue()) + "'"));
    }
}
