/*
 * Registers the toggle-button rules in the inherited style sheet. style() runs one helper. That
 * helper builds an outer rule for every toggle button and hangs state and tag variants on it. It
 * then builds a second outer rule for toggle buttons tagged image-only, with a hover variant. Only
 * the two outer rules are passed to styleSheet.addStatement. Each variant names its outer rule as
 * parent and is attached to it with addRuleStatement.
 */
package app.belnovo.style.modernui;

import ln.base_data.text.Identifier;
import ln.ui_data.ColorStore;
import ln.ui_data.ContentDisplay;
import ln.ui_data.geom.Padding;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

class ToggleButtonStyle extends AbstractStyle {

    ToggleButtonStyle(DefaultStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    public void style() {
        defineButtonRules();
    }

    private void defineButtonRules() {
        // The base look is toggle-button padding, an alabaster grey background with a grey border,
        // and black text. No alignment or text alignment is set here.
        OuterRule buttonRule = styleWorld.newRuleBuilder(styleSheet, "Button_Default")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TOGGLE_BUTTON))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING,
                        InsetsStore.PADDING_TOGGLE_BUTTON)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.ALABASTER_GREY_W_GREY_BORDER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL,
                        ColorStore.BLACK)
                .buildOuterRule();
        styleSheet.addStatement(buttonRule);
        // States are passed as explicit Identifier arrays. Hover and focus each repeat the base
        // black text fill and change only the background.
        buttonRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet, "_Hover")
                        .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_HOVERED})
                        .withParentRule(buttonRule)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.GAINSBORO_GREY_W_GREY_BORDER)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL,
                                ColorStore.BLACK)
                        .buildInnerRule());
        buttonRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet, "_Focus")
                        .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_FOCUSED})
                        .withParentRule(buttonRule)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.CORNFLOWER_BLUE_W_BLUE_BORDER)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL,
                                ColorStore.BLACK)
                        .buildInnerRule());

        // Focused and hovered together gives alabaster grey with a blue border. That is neither
        // the hover grey nor the focus cornflower blue.
        buttonRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet, "_Focus_Hover")
                        .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_FOCUSED, StateIdentifiers.STATE_HOVERED})
                        .withParentRule(buttonRule)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.ALABASTER_GREY_W_BLUE_BORDER)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL,
                                ColorStore.BLACK)
                        .buildInnerRule());
        // Armed and selected assign identical values, blue with a grey border and white text. A
        // pressed toggle and a selected one therefore look alike.
        buttonRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet, "_Armed")
                        .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_ARMED})
                        .withParentRule(buttonRule)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.BLUE_W_GREY_BORDER)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL,
                                ColorStore.WHITE)
                        .buildInnerRule());
        buttonRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet, "_Selected")
                        .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_SELECTED})
                        .withParentRule(buttonRule)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.BLUE_W_GREY_BORDER)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL,
                                ColorStore.WHITE)
                        .buildInnerRule());
        // Selected plus hovered goes back to black text on gainsboro grey with a blue border. For
        // example, hovering a selected toggle turns its white text black.
        buttonRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet, "_Selected_Hovered")
                        .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_SELECTED, StateIdentifiers.STATE_HOVERED})
                        .withParentRule(buttonRule)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.GAINSBORO_GREY_W_BLUE_BORDER)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL,
                                ColorStore.BLACK)
                        .buildInnerRule());
        // This is the same inner treatment as plain buttons. Elements tagged inner get zero
        // padding and a transparent background.
        buttonRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet, "_Inner")
                        .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_INNER})
                        .withParentRule(buttonRule)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING,
                                Padding.NONE)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.TRANSPARENT_BACKGROUND)
                        .buildInnerRule());

        // Selected by toggle type plus the image-only tag. It shows the graphic only, with padding
        // four and a transparent background. Unlike the plain image-only button rule, it sets no
        // alignment.
        OuterRule imageOnly = styleWorld.newRuleBuilder(styleSheet, "Button_ImageOnly")
                .addElementSelector(createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TOGGLE_BUTTON, TagIdentifiers.TAG_IMAGE_ONLY))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_CONTENT_DISPLAY, ContentDisplay.GRAPHIC_ONLY)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.FOUR)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .buildOuterRule();
        styleSheet.addStatement(imageOnly);
        // Here the parent is set before the state selector, while the other variants call these
        // two builder methods the other way round. Hover shows the rounded light-blue background
        // with a blue border.
        imageOnly.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet, "_ImageOnly_Hover")
                        .withParentRule(imageOnly)
                        .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_HOVERED})
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_W_BLUE_BORDER_ROUNDED)
                        .buildInnerRule()
        );
    }
}
