/*
 * Adds three outer rules for the toolbox flow pane to the inherited style sheet. They go in this
 * order: a base rule for every such pane, then one each for panes tagged horizontal and vertical.
 * The tagged rules set only orientation. No inner rules are used, and each rule is built and added
 * in a single expression.
 */
package app.belnovo.style.modernui;

import ln.base_data.num.Int32;
import ln.base_data.text.Text;
import ln.ui_data.HorizontalAlignment;
import ln.ui_data.Orientation;
import ln.ui_data.VerticalAlignment;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

import org.jetbrains.annotations.NotNull;

class ToolboxFlowpaneStyle extends AbstractStyle {
    ToolboxFlowpaneStyle(@NotNull DefaultStyleSheet styleSheet, @NotNull StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    protected void style() {
        defineToolboxRules();
    }

    /**
     * The base rule carries every property except the tagged orientation. It sets a transparent
     * background, right padding, vertical orientation, zero horizontal and vertical gaps, a wrap
     * length of negative one, and the column and row alignments.
     */
    private void defineToolboxRules() {
        // Column and row alignments are assigned as Text holding the enum constant's name rather
        // than the enum itself, which is how orientation is passed. For example,
        // HorizontalAlignment.LEFT.name() yields "LEFT" and VerticalAlignment.CENTER.name() yields
        // "CENTER".
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "DefaultToolboxFlowpane")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TOOLBOX_FLOWPANE))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_RIGHT_2)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ORIENTATION, Orientation.VERTICAL)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PREF_WRAP_LENGTH, Int32.NEGATIVE_ONE)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_H_GAP, Int32.ZERO)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_V_GAP, Int32.ZERO)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_COLUMN_H_ALIGNMENT, Text.valueOf(HorizontalAlignment.LEFT.name()))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ROW_V_ALIGNMENT, Text.valueOf(VerticalAlignment.CENTER.name()))
                        .buildOuterRule()
        );
        // The tagged rules assign orientation alone. Padding, gaps and alignments are set only in
        // the base rule above.
        styleSheet.addStatement(
               styleWorld.newRuleBuilder(styleSheet, "HorizontalToolboxFlowpane")
                       .addElementSelector(createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TOOLBOX_FLOWPANE, TagIdentifiers.TAG_HORIZONTAL))
                       .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ORIENTATION, Orientation.HORIZONTAL)
                       .buildOuterRule()
        );
        // The vertical tag assigns the same orientation value as the base rule.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "VerticalToolboxFlowpane")
                        .addElementSelector(createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TOOLBOX_FLOWPANE, TagIdentifiers.TAG_VERTICAL))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ORIENTATION, Orientation.VERTICAL)
                        .buildOuterRule()
        );
    }
}
