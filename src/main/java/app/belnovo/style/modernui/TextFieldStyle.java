/*
 * Styles text input and password fields through one shared rule whose border, background and
 * opacity react to hover, focus, invalid input and the disabled state. Two separate outer rules
 * cover headline input fields and disabled input fields tagged in-cell. The shared rule is
 * registered with the sheet first. Its four inner rules are then attached to that same object
 * through addRuleStatement with withParentRule.
 */
package app.belnovo.style.modernui;

import static ln.ui_node.styling.BackgroundStore.LIGHT_RED_BACKGROUND;
import static ln.ui_node.styling.BackgroundStore.WHITE_BACKGROUND;
import static ln.ui_node.styling.BorderStore.BLUE_UNDERLINE;
import static ln.ui_node.styling.BorderStore.BLUE_UNDERLINE_THICK;
import static ln.ui_node.styling.BorderStore.GREY_UNDERLINE;
import static ln.ui_node.styling.InsetsStore.DISABLE_OPACITY_VALUE;
import static ln.ui_node.styling.InsetsStore.ENABLED_OPACITY_VALUE;
import static ln.ui_node.styling.InsetsStore.PADDING_OPEN_BOTTOM;
import static ln.ui_node.styling.StateIdentifiers.STATE_DISABLED;
import static ln.ui_node.styling.StateIdentifiers.STATE_FOCUSED;
import static ln.ui_node.styling.StateIdentifiers.STATE_HOVERED;
import static ln.ui_node.styling.StateIdentifiers.STATE_INVALID;
import static ln.ui_node.styling.StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD;
import static ln.ui_node.styling.StyleIdentifiers.ELEMENT_TYPE_PASSWORD_FIELD;
import static ln.ui_node.styling.StyleIdentifiers.ELEMENT_TYPE_STACK_PANE;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_BACKGROUND;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_BORDER;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_OPACITY;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_PADDING;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_PROMPT_TEXT_FILL;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL;
import static ln.ui_node.styling.TagIdentifiers.TAG_HEADLINE;
import static ln.ui_node.styling.TagIdentifiers.TAG_IN_CELL;

import ln.ui_data.ColorStore;
import ln.ui_data.font.FontSize;
import ln.ui_node.styling.InsetsStore;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

/**
 * Declares no fields; rules are built with the inherited styleWorld and added to the inherited
 * styleSheet.
 */
class TextFieldStyle extends AbstractStyle {
    TextFieldStyle(ModernUIStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override public void style() {
        addTextFieldRules();
    }

    private void addTextFieldRules() {
        // One rule with two element selectors, so input and password fields share the base look:
        // open-bottom padding, dark-grey prompt text, a white background and a grey underline that
        // the state rules below replace.
        OuterRule textFieldRule = styleWorld
                .newRuleBuilder(styleSheet, "TextField")
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_INPUT_FIELD))
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_PASSWORD_FIELD))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, PADDING_OPEN_BOTTOM)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PROMPT_TEXT_FILL, ColorStore.DARK_GREY_35)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, WHITE_BACKGROUND)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, GREY_UNDERLINE)
                .buildOuterRule();

        styleSheet.addStatement(textFieldRule);

        // Hover only swaps the grey underline for a blue one.
        textFieldRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "_Hovered")
                        .setStatedInnerRuleSelector(STATE_HOVERED)
                        .withParentRule(textFieldRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, BLUE_UNDERLINE)
                        .buildInnerRule());

        // Focus uses the thick blue underline in place of the thinner one that hover sets.
        textFieldRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "_Focused")
                        .setStatedInnerRuleSelector(STATE_FOCUSED)
                        .withParentRule(textFieldRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, BLUE_UNDERLINE_THICK)
                        .buildInnerRule());

        // Built with both the invalid and focused states. It sets a light-red background and
        // repeats the thick blue underline of the focused rule, so where it applies the field
        // keeps the focus border while the background marks the invalid value.
        textFieldRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "_Invalid")
                        .setStatedInnerRuleSelector(STATE_INVALID, STATE_FOCUSED)
                        .withParentRule(textFieldRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, LIGHT_RED_BACKGROUND)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, BLUE_UNDERLINE_THICK)
                        .buildInnerRule());

        // Disabled fields are dimmed through opacity alone, using DISABLE_OPACITY_VALUE; border
        // and background are not reassigned.
        textFieldRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "_Disabled")
                        .setStatedInnerRuleSelector(STATE_DISABLED)
                        .withParentRule(textFieldRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_OPACITY, DISABLE_OPACITY_VALUE)
                        .buildInnerRule());

        // The selector combines a stack-pane parent type with the input field type and the
        // headline tag, so password fields are not among its selectors. It gives blue text at
        // FS_17 and repeats the open-bottom padding of the base rule.
        OuterRule textFieldHeadlineRule = styleWorld
                .newRuleBuilder(styleSheet, "TextField_Headline")
                .addElementSelector(createTaggedParentElementSelector(
                        ELEMENT_TYPE_STACK_PANE,
                        ELEMENT_TYPE_INPUT_FIELD,
                        TAG_HEADLINE))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, InsetsStore.PADDING_OPEN_BOTTOM)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, ColorStore.BLUE)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_FONT_SIZE, FontSize.FS_17)
                .buildOuterRule();

        styleSheet.addStatement(textFieldHeadlineRule);

        // Selects input fields that carry both the in-cell tag and the disabled state. It assigns
        // ENABLED_OPACITY_VALUE there, where the _Disabled inner rule assigns
        // DISABLE_OPACITY_VALUE to disabled fields in general.
        OuterRule textFieldInCell =  styleWorld
                .newRuleBuilder(styleSheet, "TextField_Disabled_In_Cell")
                .addElementSelector(createTaggedSimpleElementSelector(
                        ELEMENT_TYPE_INPUT_FIELD, TAG_IN_CELL, STATE_DISABLED))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_OPACITY, ENABLED_OPACITY_VALUE)
                .buildOuterRule();

        styleSheet.addStatement(textFieldInCell);
    }
}
