/*
 * Builds the flow pane layout rules for the style sheet: style() calls addFlowPaneRules, which
 * creates three named rules through the style world's rule builder and adds each to the sheet
 * given at construction. One rule matches flow pane elements by type and sets background, padding,
 * orientation, gaps and alignments. The other two match flow panes tagged horizontal or vertical
 * and set only orientation. The styleSheet and styleWorld fields come from AbstractStyle.
 */
package app.belnovo.style.modernui;

import ln.base_data.num.Int32;
import ln.base_data.text.Text;
import ln.ui_data.HorizontalAlignment;
import ln.ui_data.VerticalAlignment;
import ln.ui_data.geom.Padding;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

import org.jetbrains.annotations.NotNull;

import static ln.ui_data.Orientation.HORIZONTAL;
import static ln.ui_data.Orientation.VERTICAL;
import static ln.ui_node.styling.BackgroundStore.TRANSPARENT_BACKGROUND;
import static ln.ui_node.styling.StyleIdentifiers.ELEMENT_TYPE_FLOW_PANE;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_BACKGROUND;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_COLUMN_H_ALIGNMENT;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_H_GAP;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_ORIENTATION;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_PADDING;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_ROW_V_ALIGNMENT;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_V_GAP;
import static ln.ui_node.styling.TagIdentifiers.TAG_HORIZONTAL;
import static ln.ui_node.styling.TagIdentifiers.TAG_VERTICAL;

class FlowPaneStyle extends AbstractStyle {

    /**
     * Passes both arguments to AbstractStyle, which holds the styleSheet and styleWorld fields
     * that addFlowPaneRules reads.
     */
    FlowPaneStyle(@NotNull DefaultStyleSheet styleSheet, @NotNull StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    protected void style() {
        addFlowPaneRules();
    }

    /**
     * Adds the rules in this order: default, horizontal, vertical. Each builder chain ends in
     * buildOuterRule, and addStatement receives that built rule.
     */
    private void addFlowPaneRules() {
        // The untagged rule matches by element type alone and sets zero horizontal and vertical
        // gaps. Alignments are stored as text made from the enum constant name, so LEFT becomes
        // "LEFT" and BASELINE becomes "BASELINE", not as enum values.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "DefaultFlowPane")
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_FLOW_PANE))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.EIGHT)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_ORIENTATION, HORIZONTAL)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_H_GAP, Int32.ZERO)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_V_GAP, Int32.ZERO)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_COLUMN_H_ALIGNMENT, Text.valueOf(HorizontalAlignment.LEFT.name()))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_ROW_V_ALIGNMENT, Text.valueOf(VerticalAlignment.BASELINE.name()))
                .buildOuterRule());
        // The tagged rule assigns only orientation and sets no other property.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "HorizontalFlowPane")
                .addElementSelector(createTaggedSimpleElementSelector(ELEMENT_TYPE_FLOW_PANE, TAG_HORIZONTAL))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_ORIENTATION, HORIZONTAL)
                .buildOuterRule());
        // This rule has the same shape as the horizontal rule, with the vertical tag mapped to
        // VERTICAL.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "VerticalFlowPane")
                .addElementSelector(createTaggedSimpleElementSelector(ELEMENT_TYPE_FLOW_PANE, TAG_VERTICAL))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_ORIENTATION, VERTICAL)
                .buildOuterRule());
    }

}
