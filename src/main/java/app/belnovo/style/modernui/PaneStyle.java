/*
 * Defines layout and background rules for horizontal and vertical panes. These cover padding,
 * spacing, fill and alignment per orientation, a light-grey bordered background when disabled,
 * tighter spacing for toolbar-tagged panes, and a bare transparent look for inner-tagged panes.
 * The four orientation rules are built first, the disabled and toolbar inner rules are attached to
 * the two main ones, and only then are they handed to the sheet. Two more outer rules are built
 * and added in place afterwards. Alignment sits in its own outer rules that use the same element
 * selectors as the main pane rules.
 */
package app.belnovo.style.modernui;

import static ln.ui_node.styling.BackgroundStore.TRANSPARENT_BACKGROUND;
import static ln.ui_node.styling.BackgroundStore.WHITE_W_LIGHT_BLUE_BORDER;
import static ln.ui_node.styling.BackgroundStore.WHITE_W_LIGHT_GREY_BORDER;
import static ln.ui_node.styling.StateIdentifiers.STATE_DISABLED;
import static ln.ui_node.styling.StyleIdentifiers.ELEMENT_TYPE_HORIZONTAL_PANE;
import static ln.ui_node.styling.StyleIdentifiers.ELEMENT_TYPE_VERTICAL_PANE;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_BACKGROUND;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_BORDER;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_FILL_HEIGHT;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_FILL_WIDTH;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_PADDING;
import static ln.ui_node.styling.StyleIdentifiers.STYLE_PROPERTY_SPACING;
import static ln.ui_node.styling.TagIdentifiers.TAG_INNER;
import static ln.ui_node.styling.TagIdentifiers.TAG_TOOLBAR;

import ln.base_data.other.Bool;
import ln.ui_data.Alignment;
import ln.ui_data.Border;
import ln.ui_data.geom.Padding;
import ln.ui_data.geom.Spacing;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

/**
 * Declares no fields; every rule goes through the inherited styleSheet and styleWorld.
 */
class PaneStyle extends AbstractStyle {
    /**
     * Accepts any DefaultStyleSheet, unlike the hyperlink and text field styles, whose
     * constructors ask for the ModernUI sheet type.
     */
    PaneStyle(DefaultStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override public void style() {
        addPaneRules();
    }

    /**
     * Builds the orientation rules, attaches their disabled and toolbar inner rules, and registers
     * them. It then adds a combined disabled rule and a rule for inner-tagged panes. Horizontal
     * panes get Spacing.FIVE with fill height, while vertical panes get Spacing.THREE with fill
     * width; both share Padding.EIGHT and the white background with a light-blue border.
     */
    private void addPaneRules() {
        // Horizontal pane padding, spacing etc...
        OuterRule hPaneStyleRule = styleWorld
                .newRuleBuilder(styleSheet, "HPane")
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_HORIZONTAL_PANE))
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_BACKGROUND,
                        WHITE_W_LIGHT_BLUE_BORDER)
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_PADDING,
                        Padding.EIGHT)
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_BORDER,
                        Border.NIL)
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_SPACING,
                        Spacing.FIVE)
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_FILL_HEIGHT,
                        Bool.TRUE)
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_BORDER,
                        Border.NIL)
                .buildOuterRule();

        // Vertical pane padding, spacing etc...
        OuterRule vPaneStyleRule = styleWorld
                .newRuleBuilder(styleSheet, "VPane")
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_VERTICAL_PANE))
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_BACKGROUND,
                        WHITE_W_LIGHT_BLUE_BORDER)
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_PADDING,
                        Padding.EIGHT)
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_BORDER,
                        Border.NIL)
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_SPACING,
                        Spacing.THREE)
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_FILL_WIDTH,
                        Bool.TRUE)
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_BORDER,
                        Border.NIL)
                .buildOuterRule();

        // Vertical alignment is a separate outer rule with the same element selector as VPane and
        // assigns only LEFT_TOP; it is registered after VPane.
        OuterRule verticalPaneAlignmentRule = styleWorld
                .newRuleBuilder(styleSheet, "VPaneAlignment")
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_VERTICAL_PANE))
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_ALIGNMENT,
                        Alignment.LEFT_TOP)
                .buildOuterRule();

        // Horizontal counterpart of the alignment rule, with the same selector as HPane, assigning
        // only LEFT_BASELINE.
        OuterRule horizontalPaneBaseline = styleWorld
                .newRuleBuilder(styleSheet, "HPaneBaseline")
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_HORIZONTAL_PANE))
                .withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_ALIGNMENT,
                        Alignment.LEFT_BASELINE)
                .buildOuterRule();

        // Disabled horizontal panes swap the light-blue bordered white background for the
        // light-grey bordered one. No other property is reassigned, so padding, spacing and fill
        // stay as HPane sets them.
        hPaneStyleRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "HPane_Disabled")
                        .withParentRule(hPaneStyleRule)
                        .setStatedInnerRuleSelector(STATE_DISABLED)
                        .withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                WHITE_W_LIGHT_GREY_BORDER)
                        .buildInnerRule());

        // The same disabled background swap for vertical panes, built with vPaneStyleRule as its
        // parent.
        vPaneStyleRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "VPane_Disabled")
                        .withParentRule(vPaneStyleRule)
                        .setStatedInnerRuleSelector(STATE_DISABLED)
                        .withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                WHITE_W_LIGHT_GREY_BORDER)
                        .buildInnerRule());

        // ToolBar-tagged HPane and VPane get a smaller spacing.
        hPaneStyleRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "HPane_ToolBar")
                        .withParentRule(hPaneStyleRule)
                        .setTaggedInnerRuleSelector(TAG_TOOLBAR)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_SPACING, Spacing.TWO)
                        .buildInnerRule());

        // Spacing.TWO here replaces the Spacing.THREE of VPane, just as the horizontal toolbar
        // rule above replaces the Spacing.FIVE of HPane.
        vPaneStyleRule
                .addRuleStatement(styleWorld
                        .newRuleBuilder(styleSheet, "VPane_ToolBar")
                        .withParentRule(vPaneStyleRule)
                        .setTaggedInnerRuleSelector(TAG_TOOLBAR)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_SPACING, Spacing.TWO)
                        .buildInnerRule());

        // Registration starts only after every inner rule has been attached, so each OuterRule
        // passed here already carries its disabled and toolbar children.
        styleSheet.addStatement(hPaneStyleRule);
        styleSheet.addStatement(vPaneStyleRule);
        styleSheet.addStatement(horizontalPaneBaseline);
        styleSheet.addStatement(verticalPaneAlignmentRule);
        styleSheet.addStatement(vPaneStyleRule);

        // One outer rule with two selectors, each pairing a pane type with the disabled state. It
        // assigns the same light-grey bordered background that the HPane_Disabled and
        // VPane_Disabled inner rules assign.
        OuterRule disabledVAndHPaneRule = styleWorld
                .newRuleBuilder(styleSheet, "DisabledV_HPaneRule")
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_VERTICAL_PANE, STATE_DISABLED))
                .addElementSelector(createSimpleElementSelector(ELEMENT_TYPE_HORIZONTAL_PANE, STATE_DISABLED))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, WHITE_W_LIGHT_GREY_BORDER)
                .buildOuterRule();
        styleSheet.addStatement(disabledVAndHPaneRule);

        // Inner-tagged panes of both orientations are listed with and without the disabled state,
        // so disabled inner panes match as well. Their transparent background, Padding.NONE and
        // Border.NIL are assigned in place of the bordered backgrounds and Padding.EIGHT set by
        // the pane and disabled rules.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "InnerV_HPaneRule")
                .addElementSelector(createTaggedSimpleElementSelector(ELEMENT_TYPE_VERTICAL_PANE, TAG_INNER))
                .addElementSelector(createTaggedSimpleElementSelector(ELEMENT_TYPE_VERTICAL_PANE, TAG_INNER, STATE_DISABLED))
                .addElementSelector(createTaggedSimpleElementSelector(ELEMENT_TYPE_HORIZONTAL_PANE, TAG_INNER))
                .addElementSelector(createTaggedSimpleElementSelector(ELEMENT_TYPE_HORIZONTAL_PANE, TAG_INNER, STATE_DISABLED))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.NONE)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, Border.NIL)
                .buildOuterRule());
    }
}
