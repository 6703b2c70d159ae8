/*
 * Registers rules for radio buttons and their two drawn parts, the circular radio outline and the
 * inner dot. The button rule is an outer rule that holds inner rules for the hovered, focused and
 * disabled states, plus disabled inside a cell. The radio and dot rules are separate outer rules;
 * some of them select the part through a state of its parent radio button. style() runs the three
 * groups in order, and each rule is placed in the sheet held by AbstractStyle.
 */
package app.belnovo.style.modernui;

import ln.base_data.text.Identifier;
import ln.ui_data.Border;
import ln.ui_data.geom.Padding;
import ln.ui_data.svg.SVGShapes;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.BorderStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

class RadioButtonStyle extends AbstractStyle {

    /**
     * Keeps the sheet and style world for use by style().
     */
    RadioButtonStyle(final DefaultStyleSheet styleSheet, final StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    public void style() {
        addRadioButtonDefaultRules();
        addRadioButtonRadioRules();
        addRadioButtonDotRules();
    }

    /**
     * Builds the radio button's base rule and nests its state variants inside it.
     */
    private void addRadioButtonDefaultRules() {
        // Base look: left margin, white background, padding ONE, no border and the label padding
        // constant PADDING_COLOR_CHOOSER.
        final OuterRule rule = styleWorld.newRuleBuilder(styleSheet, "RadioButton_Default")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_RADIO_BUTTON))
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_MARGIN,
                        InsetsStore.MARGIN_LEFT_1
                )
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.WHITE_BACKGROUND
                )
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_PADDING,
                        Padding.ONE
                )
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_BORDER,
                        Border.NIL
                )
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_LABEL_PADDING,
                        InsetsStore.PADDING_COLOR_CHOOSER
                )
                .buildOuterRule();
        // The outer rule is added to the sheet first and then receives its inner rules. Each inner
        // builder takes the built rule as its parent, so the outer rule must exist before any of
        // them is built.
        styleSheet.addStatement(rule);
        // Hover sets padding and border together, replacing the base padding and the empty border
        // with a blue underline.
        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hover")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_HOVERED})
                .withParentRule(rule)
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_PADDING,
                        InsetsStore.PADDING_OPEN_BOTTOM
                )
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_BORDER,
                        BorderStore.BLUE_UNDERLINE
                ).buildInnerRule()
        );
        // Focus mirrors hover but uses the thick underline, so a focused button looks different
        // from one that is only hovered.
        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Focus")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_FOCUSED})
                .withParentRule(rule)
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_PADDING,
                        InsetsStore.PADDING_OPEN_BOTTOM
                )
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_BORDER,
                        BorderStore.BLUE_UNDERLINE_THICK
                ).buildInnerRule()
        );

        // Disabled changes only the opacity; padding, border and background come from the base
        // rule.
        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Disabled")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_DISABLED})
                .withParentRule(rule)
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_OPACITY,
                        InsetsStore.DISABLE_OPACITY_VALUE
                ).buildInnerRule()
        );
        // Selected by both the in-cell tag and the disabled state, this rule assigns the enabled
        // opacity value. A disabled radio button inside a cell therefore gets the enabled opacity
        // instead of the dimmed one.
        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Disabled_InCell")
                .setTaggedStatedInnerRuleSelector(TagIdentifiers.TAG_IN_CELL, new Identifier[]{StateIdentifiers.STATE_DISABLED})
                .withParentRule(rule)
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_OPACITY,
                        InsetsStore.ENABLED_OPACITY_VALUE
                ).buildInnerRule()
        );
    }

    /**
     * The radio part is a circle shape with a dark grey border and padding THREE.
     */
    private void addRadioButtonRadioRules() {
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "RadioButton_Radio_Default")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_RADIO_BUTTON_RADIO))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.DARK_GREY_BORDER_C6)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.THREE)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.CIRCLE)
                        .buildOuterRule()
        );

        // The selector is built from the radio button type, the radio part type and the hovered
        // state, so the outline turns blue when the parent button is hovered; only the border
        // changes.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "RadioButton_Radio_Hover")
                        .addElementSelector(
                                createStatedParentElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_RADIO_BUTTON,
                                        StyleIdentifiers.ELEMENT_TYPE_RADIO_BUTTON_RADIO,
                                        StateIdentifiers.STATE_HOVERED
                                )
                        )
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.BLUE_BORDER_C6)
                        .buildOuterRule()
        );
    }

    /**
     * The dot uses the same circle shape and padding THREE as the radio part, but its background
     * starts out transparent.
     */
    private void addRadioButtonDotRules() {
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "RadioButton_Dot_Default")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_RADIO_BUTTON_DOT))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.THREE)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.CIRCLE)
                        .buildOuterRule()
        );

        // When the parent button is selected, the dot takes the BLUE_NEGATIVE_PADDING_BACKGROUND
        // background; nothing else about it changes.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "RadioButton_Dot_Selected")
                        .addElementSelector(
                                createStatedParentElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_RADIO_BUTTON,
                                        StyleIdentifiers.ELEMENT_TYPE_RADIO_BUTTON_DOT,
                                        StateIdentifiers.STATE_SELECTED
                                )
                        )
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.BLUE_NEGATIVE_PADDING_BACKGROUND)
                        .buildOuterRule()
        );

        // The armed state gives the dot the same background as the selected state, and this rule
        // is built under the same rule name as the selected one.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "RadioButton_Dot_Selected")
                        .addElementSelector(
                                createStatedParentElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_RADIO_BUTTON,
                                        StyleIdentifiers.ELEMENT_TYPE_RADIO_BUTTON_DOT,
                                        StateIdentifiers.STATE_ARMED
                                )
                        )
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.BLUE_NEGATIVE_PADDING_BACKGROUND)
                        .buildOuterRule()
        );
    }
}
