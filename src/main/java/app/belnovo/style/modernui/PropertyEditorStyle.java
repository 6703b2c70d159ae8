/*
 * Adds one outer rule for the property editor element that removes margin, border and padding,
 * makes the background transparent, aligns content to the left top and sets gaps of 8 horizontally
 * and 2 vertically. style() is the only entry point, and it adds the rule to the sheet passed to
 * the constructor.
 */
package app.belnovo.style.modernui;

import ln.base_data.num.Int32;
import ln.ui_data.Alignment;
import ln.ui_data.Border;
import ln.ui_data.geom.Margin;
import ln.ui_data.geom.Padding;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

import org.jetbrains.annotations.NotNull;

class PropertyEditorStyle extends AbstractStyle {

    PropertyEditorStyle(final @NotNull DefaultStyleSheet styleSheet, final @NotNull StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    public void style() {
        addPropertyEditorRule();
    }

    private void addPropertyEditorRule() {
        // The rule is built in full before it is added to the sheet. Margin, border and padding
        // are all zeroed, so the two gap values are the only spacing this rule provides.
        final OuterRule rule = styleWorld.newRuleBuilder(styleSheet, "PropertyEditorRule")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_PROPERTY_EDITOR))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.LEFT_TOP)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_H_GAP, Int32.EIGHT)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_V_GAP, Int32.TWO)
                .buildOuterRule();
        styleSheet.addStatement(rule);
    }
}
