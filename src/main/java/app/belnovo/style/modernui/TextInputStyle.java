/*
 * Registers styling for the input area and the text area in the sheet handed to the constructor.
 * Each private method builds one outer rule, adds it with addStatement, then attaches state rules
 * through withParentRule and addRuleStatement. The states covered are hovered, focused and
 * disabled, plus an invalid-and-focused pair for the input area. The text area method adds one
 * more outer rule for region children of the text area.
 */
package app.belnovo.style.modernui;

import ln.ui_data.Border;
import ln.ui_data.ColorStore;
import ln.ui_data.font.FontStyle;
import ln.ui_data.font.FontWeight;
import ln.ui_data.geom.Padding;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

import static ln.ui_node.styling.StateIdentifiers.*;
import static ln.ui_node.styling.StyleIdentifiers.*;

/**
 * Declares no fields; it writes only into the inherited styleSheet using builders from the
 * inherited styleWorld.
 */
class TextInputStyle extends AbstractStyle {

    /**
     * Takes ModernUIStyleSheet rather than the DefaultStyleSheet the tab and tile pane styles
     * accept, so it can only be created with that sheet type.
     */
    TextInputStyle(ModernUIStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    public void style() {
        // Input-area rules are added to the sheet before the text-area rules.
        styleTextField();
        styleTextArea();
    }

    private void styleTextField() {
        // The rule is named TextField, but its selector matches ELEMENT_TYPE_INPUT_AREA; base
        // values are padding FIVE and a transparent background.
        OuterRule textFieldRule = styleWorld.newRuleBuilder(styleSheet,"TextField")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_INPUT_AREA))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.FIVE)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .buildOuterRule();
        styleSheet.addStatement(textFieldRule);

        // Hovered and focused states below assign the same white background with a light-blue
        // border.
        textFieldRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet,"_Hovered")
                        .setStatedInnerRuleSelector(STATE_HOVERED)
                        .withParentRule(textFieldRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_BLUE_BORDER)
                        .buildInnerRule());

        textFieldRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet,"_Focused")
                        .setStatedInnerRuleSelector(STATE_FOCUSED)
                        .withParentRule(textFieldRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_BLUE_BORDER)
                        .buildInnerRule());

        // Passes two states, STATE_INVALID and STATE_FOCUSED, unlike its siblings, which pass one;
        // the background is the light red variant with the light-blue border.
        textFieldRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet,"_Invalid")
                        .setStatedInnerRuleSelector(STATE_INVALID, STATE_FOCUSED)
                        .withParentRule(textFieldRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_RED_2_W_LIGHT_BLUE_BORDER)
                        .buildInnerRule());

        // Disabled input areas are dimmed through opacity alone, using
        // InsetsStore.DISABLE_OPACITY_VALUE; no background is assigned here.
        textFieldRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet,"_Disabled")
                        .setStatedInnerRuleSelector(STATE_DISABLED)
                        .withParentRule(textFieldRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_OPACITY, InsetsStore.DISABLE_OPACITY_VALUE)
                        .buildInnerRule());
    }

    private void styleTextArea() {
        // The text area base rule fixes font style and weight, black text, a LIGHT_GREY_88 prompt
        // fill, and white-on-light-blue highlighting, along with padding TWO and a LIGHT_BLUE_75
        // bordered background.
        OuterRule textAreaRule = styleWorld.newRuleBuilder(styleSheet,"TextArea")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TEXT_AREA))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.TWO)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_BLUE_75_BORDER)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_FONT_STYLE, FontStyle.NORMAL)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_FONT_WEIGHT, FontWeight.NORMAL)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, ColorStore.BLACK)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PROMPT_TEXT_FILL, ColorStore.LIGHT_GREY_88)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_HIGHLIGHT_FILL, ColorStore.LIGHT_BLUE)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_HIGHLIGHT_TEXT_FILL, ColorStore.WHITE)
                .buildOuterRule();
        styleSheet.addStatement(textAreaRule);

        // Here focused is attached before hovered, the reverse of the input-area order; both set
        // the same background.
        textAreaRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet,"_Focused")
                        .setStatedInnerRuleSelector(STATE_FOCUSED)
                        .withParentRule(textAreaRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_BLUE_BORDER)
                        .buildInnerRule());

        textAreaRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet,"_Hovered")
                        .setStatedInnerRuleSelector(STATE_HOVERED)
                        .withParentRule(textAreaRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_BLUE_BORDER)
                        .buildInnerRule());

        // Disabled text areas change background to the LIGHT_GREY_88 bordered variant instead of
        // using opacity as the input area does.
        textAreaRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet,"_Disabled")
                        .setStatedInnerRuleSelector(STATE_DISABLED)
                        .withParentRule(textAreaRule)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_GREY_88_BORDER)
                        .buildInnerRule());

        // Region children of the text area get a NIL border and a plain white background, separate
        // from the bordered background on the text area itself.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet,"TextArea_$_Region")
                        .addElementSelector(
                                createParentChildSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_TEXT_AREA,
                                        StyleIdentifiers.ELEMENT_TYPE_REGION))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, Border.NIL)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                        .buildOuterRule());
    }
}
