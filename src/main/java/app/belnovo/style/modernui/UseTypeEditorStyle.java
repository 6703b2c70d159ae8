/*
 * Adds one rule to the style sheet that matches use type editor elements by type. It gives them a
 * white background, no padding, no spacing and fill height set to true. style() is the entry point
 * that triggers it.
 */
package app.belnovo.style.modernui;

import ln.base_data.other.Bool;
import ln.ui_data.geom.Padding;
import ln.ui_data.geom.Spacing;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

import static ln.ui_node.styling.BackgroundStore.WHITE_BACKGROUND;
import static ln.ui_node.styling.StyleIdentifiers.ELEMENT_TYPE_USE_TYPE_EDITOR;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_BACKGROUND;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_FILL_HEIGHT;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_PADDING;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_SPACING;

class UseTypeEditorStyle extends AbstractStyle {

    /**
     * Passes both arguments to AbstractStyle, which holds the styleSheet and styleWorld fields
     * used by addUseTypeEditorRule.
     */
    UseTypeEditorStyle(ModernUIStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    public void style() {
        addUseTypeEditorRule();
    }

    /**
     * Registers the rule under the name "UseTypeEditor". The chain ends in buildOuterRule, and
     * addStatement receives that built rule.
     */
    private void addUseTypeEditorRule() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "UseTypeEditor")
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_USE_TYPE_EDITOR))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, WHITE_BACKGROUND)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.NONE)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_SPACING, Spacing.NONE)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_FILL_HEIGHT, Bool.TRUE)
                .buildOuterRule());
    }

}
