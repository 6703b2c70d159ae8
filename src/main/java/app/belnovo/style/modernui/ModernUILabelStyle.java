/*
 * Builds the label part of the modern UI style sheet: one default rule for every label element,
 * plus tagged variants nested inside it. `style()` hands off to a single builder method. That
 * method creates the outer rule, adds it to the sheet, then attaches each inner rule to it. Each
 * inner rule is picked by one tag, names the outer rule as its parent and assigns constant values
 * only for the properties it lists. The sheet and world are passed to the superclass and used here
 * through inherited fields.
 */
package app.belnovo.style.modernui;

import ln.base_data.other.Bool;
import ln.ui_data.Alignment;
import ln.ui_data.ColorStore;
import ln.ui_data.TextAlignment;
import ln.ui_data.font.FontSize;
import ln.ui_data.font.FontStyle;
import ln.ui_data.font.FontWeight;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

class ModernUILabelStyle extends AbstractStyle {
    /**
     * Package-private, so only code in this package can build it; both arguments go straight to
     * the superclass unchanged.
     */
    ModernUILabelStyle(ModernUIStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    public void style() {
        defineLabelRules();
    }

    private void defineLabelRules() {
        // Baseline for labels: top-left alignment, normal style and weight, no underline, black
        // left-aligned text. No font size is assigned here; the headline variant is the only rule
        // in this method that sets one.
        OuterRule rule = styleWorld.newRuleBuilder(styleSheet, "Label_Default")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.LEFT_TOP)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_STYLE, FontStyle.NORMAL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_WEIGHT, FontWeight.NORMAL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_UNDERLINE, Bool.FALSE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.BLACK)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_ALIGNMENT, TextAlignment.LEFT)
                .buildOuterRule();

        // The outer rule becomes a top-level statement of the sheet. The variants below are added
        // to this rule, not to the sheet, so they exist only nested under it.
        styleSheet.addStatement(rule);

        // Headlines change three properties from the default: vertically centered left alignment,
        // size 17 and blue fill.
        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Headline")
                .setTaggedInnerRuleSelector(TagIdentifiers.TAG_HEADLINE)
                .withParentRule(rule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.LEFT_CENTER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE, FontSize.FS_17)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.BLUE)
                .buildInnerRule());

        // Message and inner-headline variants each change one property: bold weight and underline
        // respectively.
        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Message")
                .setTaggedInnerRuleSelector(TagIdentifiers.TAG_MESSAGE)
                .withParentRule(rule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_WEIGHT, FontWeight.BOLD)
                .buildInnerRule());

        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_InnerHeadline")
                .setTaggedInnerRuleSelector(TagIdentifiers.TAG_INNER_HEADLINE)
                .withParentRule(rule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_UNDERLINE, Bool.TRUE)
                .buildInnerRule());

        // Caption, warning and prop-label variants differ from the default only in text colour:
        // dim grey, danger red and black-grey.
        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "Caption")
                .setTaggedInnerRuleSelector(TagIdentifiers.TAG_CAPTION)
                .withParentRule(rule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.DIM_GREY)
                .buildInnerRule());

        // Menu item captions are the widest variant, with three overrides: dark grey fill, the
        // menu label padding and right-aligned text.
        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "MenuItemCaption")
                .setTaggedInnerRuleSelector(TagIdentifiers.TAG_MENU_ITEM_CAPTION)
                .withParentRule(rule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.DARK_GREY)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_MENU_LABEL_50)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_ALIGNMENT, TextAlignment.RIGHT)
                .buildInnerRule());

        // Only changes horizontal text alignment; the block alignment from the default stays as
        // assigned there.
        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Centered")
                .setTaggedInnerRuleSelector(TagIdentifiers.TAG_CENTER_ALIGN)
                .withParentRule(rule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_ALIGNMENT, TextAlignment.CENTER)
                .buildInnerRule());

        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Warning")
                .setTaggedInnerRuleSelector(TagIdentifiers.TAG_WARNING)
                .withParentRule(rule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.DANGER_RED)
                .buildInnerRule());

        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "PropLabel")
                .setTaggedInnerRuleSelector(TagIdentifiers.TAG_PROP_LABEL)
                .withParentRule(rule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.BLACK_GREY)
                .buildInnerRule());

        // This rule carries the name "PropLabel" like the one above, but its selector is the
        // in-cell tag and it only centers text. The tag, not the name, decides which labels it
        // matches.
        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "PropLabel")
                .setTaggedInnerRuleSelector(TagIdentifiers.TAG_IN_CELL)
                .withParentRule(rule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_ALIGNMENT, TextAlignment.CENTER)
                .buildInnerRule());
    }
}
