/*
 * Registers slider look rules on the shared style sheet: a padded circular thumb, horizontal and
 * vertical track rules that differ in padding and background, and a rule for a number axis inside
 * a slider. Each helper builds its rules with the style world's rule builder and adds the finished
 * outer rules to the sheet. Hover and pressed variants are built as inner rules and attached to
 * their outer rule before that outer rule is added.
 */
package app.belnovo.style.modernui;

import ln.base_data.num.Int32;
import ln.base_data.text.Identifier;
import ln.ui_data.Border;
import ln.ui_data.ColorStore;
import ln.ui_data.font.FontSize;
import ln.ui_data.geom.Padding;
import ln.ui_data.svg.SVGShapes;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

import org.jetbrains.annotations.NotNull;

class SliderStyle extends AbstractStyle{

    SliderStyle(@NotNull DefaultStyleSheet styleSheet, @NotNull StyleWorld styleWorld){
        super(styleSheet,styleWorld);
    }

    /**
     * Runs the helpers in a fixed order (track, thumb, axis), so the sheet receives their
     * statements in that order.
     */
    @Override
    public void style() {
        styleSliderTrack();
        styleSliderThumb();
        styleSliderAxis();

    }

    private void styleSliderThumb(){

        // Outer rule matched by the thumb element type. It is held in a local because each state
        // rule below needs it twice: as the parent passed to withParentRule and as the target of
        // addRuleStatement.
        OuterRule outerRule = styleWorld.newRuleBuilder(styleSheet,"Slider_Thumb")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_SLIDER_THUMB))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.FIVE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.CIRCLE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_DARK_BLUE_75_BORDER)
                .buildOuterRule();

        // Inner rule for the hovered state. It assigns only the background; padding and shape are
        // set only on the outer rule.
        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet,"_Hover")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_HOVERED})
                .withParentRule(outerRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_50_W_DARK_BLUE_75_BORDER)
                .buildInnerRule());


        // Named _Armed but selects the pressed state. It assigns the same background constant as
        // the hover rule, so hovered and pressed thumbs get one look.
        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet,"_Armed")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_PRESSED})
                .withParentRule(outerRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_50_W_DARK_BLUE_75_BORDER)
                .buildInnerRule());

        // Added only after both inner rules are attached, so the statement the sheet receives
        // already carries its state variants.
        styleSheet.addStatement(outerRule);
    }

    private void styleSliderTrack(){


        // Horizontal track rule. Its selector is built from the slider type, the track type and
        // the horizontal tag, and its padding and background constants are the horizontal
        // variants.
        OuterRule horizontalRule = styleWorld.newRuleBuilder(styleSheet,"SliderTrack_Horizontal")
                .addElementSelector(createTaggedParentElementSelector(
                        StyleIdentifiers.ELEMENT_TYPE_SLIDER,
                        StyleIdentifiers.ELEMENT_TYPE_SLIDER_TRACK, TagIdentifiers.TAG_HORIZONTAL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_5_1)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.H_SLIDER_DARK_GREY_35_BACKGROUND)
                .buildOuterRule();

        // Vertical counterpart: the padding constant is swapped (PADDING_1_5 in place of
        // PADDING_5_1) and the background is the vertical one.
        OuterRule verticalRule = styleWorld.newRuleBuilder(styleSheet,"SliderTrack_Vertical")
                .addElementSelector(createTaggedParentElementSelector(
                        StyleIdentifiers.ELEMENT_TYPE_SLIDER,
                        StyleIdentifiers.ELEMENT_TYPE_SLIDER_TRACK,TagIdentifiers.TAG_VERTICAL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_1_5)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.V_SLIDER_DARK_GREY_35_BACKGROUND)
                .buildOuterRule();


        // Each orientation needs its own hover rule because the hover background also differs by
        // orientation. The parent given to withParentRule must be the same rule that
        // addRuleStatement is called on.
        horizontalRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet,"_Hover")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_HOVERED})
                .withParentRule(horizontalRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.H_SLIDER_LIGHT_BLUE_50_BACKGROUND)
                .buildInnerRule());


        verticalRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet,"_Hover")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_HOVERED})
                .withParentRule(verticalRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.V_SLIDER_LIGHT_BLUE_50_BACKGROUND)
                .buildInnerRule());



        // Both track rules reach the sheet only after their hover rules are attached, horizontal
        // first.
        styleSheet.addStatement(horizontalRule);
        styleSheet.addStatement(verticalRule);

    }

    private void styleSliderAxis(){

        // A single rule with no state variants, built and added in one expression, for a number
        // axis under a slider. It sets black text, font size FS_11, major and minor tick lengths
        // of Int32.FIVE and Int32.ONE, and Border.NIL.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"SliderAxis")
                .addElementSelector(createParentChildSelector(
                        StyleIdentifiers.ELEMENT_TYPE_SLIDER,
                        StyleIdentifiers.ELEMENT_TYPE_NUMBER_AXIS))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.BLACK)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE, FontSize.FS_11)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MAJOR_TICK_LENGTH, Int32.FIVE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MINOR_TICK_LENGTH,Int32.ONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                .buildOuterRule());
    }

}
