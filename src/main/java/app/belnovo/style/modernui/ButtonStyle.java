/*
 * Registers the button rules in the inherited style sheet. style() runs three helpers in a fixed
 * order. Each helper builds outer rules through styleWorld's rule builder and adds them with
 * styleSheet.addStatement. State and tag variants are built as inner rules. Each inner rule names
 * its outer rule as parent and is attached to it with addRuleStatement. Default and image-only
 * buttons get their own rule trees, and so do primary-tagged buttons. A last group of standalone
 * rules covers disabled and hovered buttons and the arrow button under a date picker.
 */
package app.belnovo.style.modernui;

import ln.ui_data.Alignment;
import ln.ui_data.ContentDisplay;
import ln.ui_data.TextAlignment;
import ln.ui_data.geom.Padding;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

import static ln.ui_data.Alignment.CENTER_CENTER;
import static ln.ui_data.ColorStore.BLACK_GREY;
import static ln.ui_data.ColorStore.WHITE;
import static ln.ui_data.TextAlignment.CENTER;
import static ln.ui_node.styling.BackgroundStore.BLUE_W_DARK_BLUE_BORDER;
import static ln.ui_node.styling.BackgroundStore.BLUE_W_GREY_BORDER;
import static ln.ui_node.styling.BackgroundStore.DARK_BLUE_W_BLUE_BORDER;
import static ln.ui_node.styling.BackgroundStore.LIGHT_BLUE_W_BLUE_BORDER;
import static ln.ui_node.styling.BackgroundStore.LIGHT_BLUE_W_BLUE_BORDER_R1;
import static ln.ui_node.styling.BackgroundStore.LIGHT_BLUE_W_GREY_BORDER;
import static ln.ui_node.styling.BackgroundStore.LIGHT_GREY_BACKGROUND;
import static ln.ui_node.styling.BackgroundStore.TRANSPARENT_BACKGROUND;
import static ln.ui_node.styling.BackgroundStore.WHITE_W_BLUE_BORDER;
import static ln.ui_node.styling.BackgroundStore.WHITE_W_GREY_BORDER;
import static ln.ui_node.styling.InsetsStore.DISABLE_OPACITY_VALUE;
import static ln.ui_node.styling.InsetsStore.PADDING_5_8;
import static ln.ui_node.styling.StateIdentifiers.STATE_ARMED;
import static ln.ui_node.styling.StateIdentifiers.STATE_DISABLED;
import static ln.ui_node.styling.StateIdentifiers.STATE_FOCUSED;
import static ln.ui_node.styling.StateIdentifiers.STATE_HOVERED;
import static ln.ui_node.styling.StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON;
import static ln.ui_node.styling.StyleIdentifiers.ELEMENT_TYPE_BUTTON;
import static ln.ui_node.styling.StyleIdentifiers.ELEMENT_TYPE_DATE_PICKER;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_BACKGROUND;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_CONTENT_DISPLAY;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_OPACITY;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_PADDING;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_TEXT_ALIGNMENT;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL;
import static ln.ui_node.styling.TagIdentifiers.TAG_IMAGE_ONLY;
import static ln.ui_node.styling.TagIdentifiers.TAG_INNER;
import static ln.ui_node.styling.TagIdentifiers.TAG_PRIMARY;

/**
 * The constructor only hands the sheet to write into and the StyleWorld that supplies rule
 * builders to AbstractStyle. Rules are built when style() runs.
 */
class ButtonStyle extends AbstractStyle {

    ButtonStyle(DefaultStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    /**
     * The sheet receives statements in this call order: default and image-only rules first, then
     * primary, then the shared state rules. Reordering the calls changes the order of statements
     * in the sheet.
     */
    @Override
    public void style() {
        addDefaultButtonRules();
        addPrimaryButtonRules();
        addButtonStateRules();
    }

    private void addDefaultButtonRules() {
        // Named "Button_Default", this rule selects by element type alone. It sets padding, a
        // white background with a grey border, black-grey text, and centred content and text.
        OuterRule defaultTagBtnRule = styleWorld.newRuleBuilder(styleSheet, "Button_Default")
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_BUTTON))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, PADDING_5_8)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, WHITE_W_GREY_BORDER)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, BLACK_GREY)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_ALIGNMENT, CENTER_CENTER)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_ALIGNMENT, TextAlignment.CENTER)
                .buildOuterRule();
        // The outer rule goes into the sheet before its variants are attached. The variants are
        // never passed to styleSheet.addStatement; they are reachable only through this parent.
        styleSheet.addStatement(defaultTagBtnRule);
        // Each variant names defaultTagBtnRule as its parent in the builder and is also added to
        // that same rule, so keep both in step when moving a variant. Hover changes only the
        // background, to light blue, and keeps the grey border.
        defaultTagBtnRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hover")
                .setStatedInnerRuleSelector(STATE_HOVERED)
                .withParentRule(defaultTagBtnRule)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, LIGHT_BLUE_W_GREY_BORDER)
                .buildInnerRule());
        defaultTagBtnRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Focus")
                .setStatedInnerRuleSelector(STATE_FOCUSED)
                .withParentRule(defaultTagBtnRule)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, WHITE_W_BLUE_BORDER)
                .buildInnerRule());
        // Combined states list several identifiers. For example, focused plus hovered gives light
        // blue with a blue border. That differs from hover alone, which is light blue with a grey
        // border, and from focus alone, which is white with a blue border.
        defaultTagBtnRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Focus_Hover")
                .setStatedInnerRuleSelector(STATE_FOCUSED, STATE_HOVERED)
                .withParentRule(defaultTagBtnRule)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, LIGHT_BLUE_W_BLUE_BORDER)
                .buildInnerRule());
        // When focused, hovered and armed all hold, the background turns blue and the text white.
        // This is the only default variant that changes text fill.
        defaultTagBtnRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Focus_Hover_Armed")
                .setStatedInnerRuleSelector(STATE_FOCUSED, STATE_HOVERED, STATE_ARMED)
                .withParentRule(defaultTagBtnRule)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BLUE_W_GREY_BORDER)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, WHITE)
                .buildInnerRule());
        // This variant is selected by the inner tag instead of a state. Elements tagged inner get
        // zero padding and a transparent background.
        defaultTagBtnRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Inner")
                .setTaggedInnerRuleSelector(TAG_INNER)
                .withParentRule(defaultTagBtnRule)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.NONE)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, TRANSPARENT_BACKGROUND)
                .buildInnerRule());

        // Selected by button type plus the image-only tag. It shows the graphic only, with padding
        // four, a transparent background and centred alignment. It sets no text fill or text
        // alignment.
        OuterRule graphicOnlyRule = styleWorld.newRuleBuilder(styleSheet, "Button_ImageOnly")
                .addElementSelector(createTaggedSimpleElementSelector(ELEMENT_TYPE_BUTTON, TAG_IMAGE_ONLY))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_CONTENT_DISPLAY, ContentDisplay.GRAPHIC_ONLY)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.FOUR)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_ALIGNMENT, Alignment.CENTER_CENTER)
                .buildOuterRule();
        styleSheet.addStatement(graphicOnlyRule);
        // Image-only buttons get only a hover variant, the light blue with blue border R1
        // background. They have no focus or armed variants.
        graphicOnlyRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hover")
                .setStatedInnerRuleSelector(STATE_HOVERED)
                .withParentRule(graphicOnlyRule)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, LIGHT_BLUE_W_BLUE_BORDER_R1)
                .buildInnerRule());
        // Unlike the default rule's inner variant, this one sets padding only, with four explicit
        // values, and leaves the background unset.
        graphicOnlyRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Inner")
                .setTaggedInnerRuleSelector(TAG_INNER)
                .withParentRule(graphicOnlyRule)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.valueOf(0, 2,1,2))
                .buildInnerRule());

    }

    /**
     * Primary buttons start from a blue background with white text, the reverse of the default
     * rule. That is why their hover variants switch the text back to black-grey.
     */
    private void addPrimaryButtonRules() {
        OuterRule primaryTagBtnRule = styleWorld.newRuleBuilder(styleSheet, "Button_Primary")
                .addElementSelector(createTaggedSimpleElementSelector(ELEMENT_TYPE_BUTTON, TAG_PRIMARY))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BLUE_W_GREY_BORDER)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, PADDING_5_8)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, WHITE)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_ALIGNMENT, CENTER_CENTER)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_ALIGNMENT, CENTER)
                .buildOuterRule();
        styleSheet.addStatement(primaryTagBtnRule);
        // Focus changes only the border colour, to dark blue, and keeps the blue fill and white
        // text.
        primaryTagBtnRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Focus")
                .setStatedInnerRuleSelector(STATE_FOCUSED)
                .withParentRule(primaryTagBtnRule)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BLUE_W_DARK_BLUE_BORDER)
                .buildInnerRule());
        primaryTagBtnRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hover")
                .setStatedInnerRuleSelector(STATE_HOVERED)
                .withParentRule(primaryTagBtnRule)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, LIGHT_BLUE_W_GREY_BORDER)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, BLACK_GREY)
                .buildInnerRule());
        // The same two states as the default rule's "_Focus_Hover" are listed here in the opposite
        // order. Both the background and the black-grey text match the plain hover variant except
        // that the border is blue.
        primaryTagBtnRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Focus_Hover")
                .setStatedInnerRuleSelector(STATE_HOVERED, STATE_FOCUSED)
                .withParentRule(primaryTagBtnRule)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, LIGHT_BLUE_W_BLUE_BORDER)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, BLACK_GREY)
                .buildInnerRule());
        // Pressing while focused and hovered darkens the background to dark blue. It also restores
        // the white text that the hover variants had replaced with black-grey.
        primaryTagBtnRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Focus_Hover_Armed")
                .setStatedInnerRuleSelector(STATE_HOVERED, STATE_FOCUSED, STATE_ARMED)
                .withParentRule(primaryTagBtnRule)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, DARK_BLUE_W_BLUE_BORDER)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, WHITE)
                .buildInnerRule());
        // Only the background is set here. addButtonStateRules separately assigns an opacity for
        // buttons in the disabled state.
        primaryTagBtnRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Disabled")
                .setStatedInnerRuleSelector(STATE_DISABLED)
                .withParentRule(primaryTagBtnRule)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, LIGHT_GREY_BACKGROUND)
                .buildInnerRule());
    }

    /**
     * Adds three standalone outer rules with no inner variants. The first two carry two selectors
     * each: a button in a given state, and one built from the date picker type, the arrow button
     * type and that same state. That way a single property assignment serves both.
     */
    private void addButtonStateRules() {
        // disabled button properties
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "Button_Disable")
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_BUTTON, STATE_DISABLED))
                .addElementSelector(
                        createParentChildSelectorWithChildStates(
                                ELEMENT_TYPE_DATE_PICKER, ELEMENT_TYPE_ARROW_BUTTON, STATE_DISABLED))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_OPACITY, DISABLE_OPACITY_VALUE)
                .buildOuterRule());

        // hovered button properties
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "Button_Hover")
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_BUTTON, STATE_HOVERED))
                .addElementSelector(
                        createParentChildSelectorWithChildStates(
                                ELEMENT_TYPE_DATE_PICKER, ELEMENT_TYPE_ARROW_BUTTON, STATE_HOVERED))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, LIGHT_BLUE_W_GREY_BORDER)
                .buildOuterRule());

        // This rule has no state. It gives the arrow button under a date picker the same white
        // background with grey border as the default button rule.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ArrowButton_ColorPicker")
                .addElementSelector(createParentChildSelector(ELEMENT_TYPE_DATE_PICKER, ELEMENT_TYPE_ARROW_BUTTON))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, WHITE_W_GREY_BORDER)
                .buildOuterRule());
    }

}
