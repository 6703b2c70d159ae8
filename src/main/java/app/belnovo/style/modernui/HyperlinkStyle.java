/*
 * Builds the stylesheet rules for hyperlinks. A base rule selects the hyperlink element type and
 * carries inner rules for the hovered, focused, disabled, warning-tagged and inner-tagged
 * variants. Separate outer rules cover editable hyperlinks and headline hyperlinks. Every rule
 * comes from the inherited styleWorld builder bound to the style sheet. Outer rules reach the
 * sheet through addStatement, while each variant is attached to its parent with addRuleStatement
 * plus withParentRule. Both groups are built from style(), plain hyperlink rules first.
 */
package app.belnovo.style.modernui;

import static ln.ui_data.ColorStore.BLACK_GREY;
import static ln.ui_node.styling.BackgroundStore.LIGHT_BLUE_BACKGROUND;
import static ln.ui_node.styling.BorderStore.BLUE_UNDERLINE;
import static ln.ui_node.styling.BorderStore.DARK_BLUE_UNDERLINE;
import static ln.ui_node.styling.BorderStore.GREY_UNDERLINE;
import static ln.ui_node.styling.BorderStore.LIGHT_BLUE_50_DASHED_BORDER_W_BLUE_UNDERLINE;
import static ln.ui_node.styling.BorderStore.TRANSPARENT_BORDER;
import static ln.ui_node.styling.StateIdentifiers.STATE_DISABLED;
import static ln.ui_node.styling.StateIdentifiers.STATE_FOCUSED;
import static ln.ui_node.styling.StateIdentifiers.STATE_HOVERED;
import static ln.ui_node.styling.StyleIdentifiers.ELEMENT_TYPE_HYPERLINK;
import static ln.ui_node.styling.StyleIdentifiers.ELEMENT_TYPE_STACK_PANE;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_BACKGROUND;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_BORDER;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_CURSOR;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_FONT_WEIGHT;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_PADDING;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL;
import static ln.ui_node.styling.TagIdentifiers.TAG_EDITABLE;
import static ln.ui_node.styling.TagIdentifiers.TAG_HEADLINE;
import static ln.ui_node.styling.TagIdentifiers.TAG_INNER;
import static ln.ui_node.styling.TagIdentifiers.TAG_WARNING;

import ln.ui_data.Border;
import ln.ui_data.ColorStore;
import ln.ui_data.Cursor;
import ln.ui_data.font.FontSize;
import ln.ui_data.font.FontWeight;
import ln.ui_data.geom.Padding;
import ln.ui_node.styling.InsetsStore;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

/**
 * Declares no fields; it reaches the sheet and the rule builder only through the styleSheet and
 * styleWorld it inherits from AbstractStyle.
 */
class HyperlinkStyle extends AbstractStyle {
    /**
     * Takes the ModernUI style sheet, which every rule built here is both named against and
     * registered in.
     */
    HyperlinkStyle(ModernUIStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    /**
     * Rules reach the sheet in the order of these calls. The Hyperlink rule is added before
     * Hyperlink_Editable and Hyperlink_Editable_Headline, which also select the hyperlink type and
     * reassign several of the same properties.
     */
    @Override public void style() {
        addHyperlinkRules();
        addEditableHyperlinkRules();
    }

    /**
     * Builds the base Hyperlink rule and hangs six state- or tag-specific inner rules off it. The
     * inner rules are attached after the outer rule has already been passed to addStatement, so
     * they are added to the same OuterRule object the sheet was given.
     */
    private void addHyperlinkRules() {
        // Base look for the hyperlink element type: bold blue text, a blue underline border and
        // the open-bottom padding. The hovered rule assigns that same padding again.
        OuterRule hyperlinkRule = styleWorld
                .newRuleBuilder(styleSheet, "Hyperlink")
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_HYPERLINK))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_FONT_WEIGHT, FontWeight.BOLD)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, ColorStore.BLUE)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, InsetsStore.PADDING_OPEN_BOTTOM)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, BLUE_UNDERLINE)
                .buildOuterRule();

        styleSheet.addStatement(hyperlinkRule);

        // Hover switches text and underline to dark blue and sets the hand cursor. No other rule
        // here assigns a cursor.
        hyperlinkRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "_Hovered")
                        .setStatedInnerRuleSelector(STATE_HOVERED)
                        .withParentRule(hyperlinkRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_CURSOR, Cursor.HAND)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, ColorStore.DARK_BLUE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, InsetsStore.PADDING_OPEN_BOTTOM)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, DARK_BLUE_UNDERLINE)
                        .buildInnerRule());

        // Focus sets Padding.NONE together with a dashed light-blue border that keeps a blue
        // underline. The base and hover rules instead pair an underline-only border with the
        // open-bottom padding.
        hyperlinkRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "_Focused")
                        .setStatedInnerRuleSelector(STATE_FOCUSED)
                        .withParentRule(hyperlinkRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.NONE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, ColorStore.DARK_BLUE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, LIGHT_BLUE_50_DASHED_BORDER_W_BLUE_UNDERLINE)
                        .buildInnerRule());

        // Disabled links only recolour the text and the underline to grey; weight and padding are
        // not reassigned here.
        hyperlinkRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "_Disabled")
                        .setStatedInnerRuleSelector(STATE_DISABLED)
                        .withParentRule(hyperlinkRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, ColorStore.GREY)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, GREY_UNDERLINE)
                        .buildInnerRule());

        // Warning is chosen by tag rather than by state and changes only the text fill to danger
        // red, leaving weight, padding and border as other rules assign them.
        hyperlinkRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "_Warning")
                        .setTaggedInnerRuleSelector(TAG_WARNING)
                        .withParentRule(hyperlinkRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, ColorStore.DANGER_RED)
                        .buildInnerRule());

        // Inner-tagged hyperlinks drop the link look: normal weight, black-grey text, Padding.ONE
        // and Border.NIL in place of the bold, blue, underlined base.
        hyperlinkRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "_Inner")
                        .setTaggedInnerRuleSelector(TAG_INNER)
                        .withParentRule(hyperlinkRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_FONT_WEIGHT, FontWeight.NORMAL)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, BLACK_GREY)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.ONE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, Border.NIL)
                        .buildInnerRule());

        // The selector combines the inner tag with the hovered state. It restates all four
        // inner-tag assignments next to the light-blue background, so this rule by itself assigns
        // everything the plain look needs rather than relying on how it combines with _Hovered,
        // which assigns dark blue text and a dark blue underline.
        hyperlinkRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "_Inner_hover")
                        .setTaggedStatedInnerRuleSelector(TAG_INNER, STATE_HOVERED)
                        .withParentRule(hyperlinkRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_FONT_WEIGHT, FontWeight.NORMAL)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, BLACK_GREY)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.ONE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, Border.NIL)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, LIGHT_BLUE_BACKGROUND)
                        .buildInnerRule());
    }

    /**
     * Adds two independent outer rules, each registered as soon as it is built; neither gets inner
     * rules.
     */
    private void addEditableHyperlinkRules() {
        // Editable hyperlinks are matched by the hyperlink type plus the editable tag and styled
        // like plain text: normal weight, no padding, black-grey text and a transparent border
        // instead of an underline.
        OuterRule editableHyperlinkRule = styleWorld
                .newRuleBuilder(styleSheet, "Hyperlink_Editable")
                .addElementSelector(createTaggedSimpleElementSelector(ELEMENT_TYPE_HYPERLINK, TAG_EDITABLE))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_FONT_WEIGHT, FontWeight.NORMAL)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.NONE)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, BLACK_GREY)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, TRANSPARENT_BORDER)
                .buildOuterRule();

        styleSheet.addStatement(editableHyperlinkRule);

        // The selector combines a stack-pane parent type, the hyperlink type and the headline tag.
        // The rule changes only the text fill to blue and the font size to FS_17, leaving weight,
        // padding and border to whichever other hyperlink rules match.
        OuterRule editableHyperlinkHeadlineRule = styleWorld
                .newRuleBuilder(styleSheet, "Hyperlink_Editable_Headline")
                .addElementSelector(createTaggedParentElementSelector(
                        ELEMENT_TYPE_STACK_PANE,
                        ELEMENT_TYPE_HYPERLINK,
                        TAG_HEADLINE))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, ColorStore.BLUE)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_FONT_SIZE, FontSize.FS_17)
                .buildOuterRule();

        styleSheet.addStatement(editableHyperlinkHeadlineRule);
    }
}
