/*
 * Registers the stylesheet rules for a perspective pane and its tab pane. The rules cover the pane
 * and its split-pane children, the tab pane, its header area, the tab headers and their close
 * buttons, the content area, the add and settings buttons, and the arrow buttons inside the header
 * area. The public style() method calls seven private helpers in a fixed order. Each helper builds
 * its rules with the shared styleWorld builders and adds them straight to the shared styleSheet,
 * so nothing is returned and every rule assigns only constant property values. The tab header and
 * the add and settings buttons also get hovered or selected inner rules, which are attached to
 * their outer rule after that rule has been added to the sheet.
 */
package app.belnovo.style.modernui;

import ln.base_data.text.Identifier;
import ln.ui_data.Border;
import ln.ui_data.geom.Margin;
import ln.ui_data.geom.Padding;
import ln.ui_data.svg.SVGShapes;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.BorderStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.InnerRule;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.stylesheet.rules.PathSelector;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

import static ln.ui_node.styling.StateIdentifiers.*;
import static ln.ui_node.styling.StyleIdentifiers.*;

/**
 * Package-private style contributor that has no fields of its own. It writes into the styleSheet
 * and uses the styleWorld that it hands to the AbstractStyle constructor, so every rule lands in
 * whichever sheet the caller supplied.
 */
class PerspectiveStyle extends AbstractStyle {


    /**
     * Takes the sheet that receives the rules and the style world whose rule builders create them.
     * Both are passed unchanged to the superclass, which is where the helpers below read them
     * from.
     */
    PerspectiveStyle(DefaultStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }


    /**
     * Runs each helper exactly once, in this order, so statements reach the sheet as follows:
     * pane, tab pane, header area, tab headers and close buttons, content area, add and settings
     * buttons, then header-area arrows. Every helper appends to the same sheet, so any reordering
     * here changes the order of statements in the sheet.
     */
    @Override
    public void style() {
        stylePerspectivePane();
        stylePerspectiveTabPane();
        styleHeaderArea();
        styleTabHeaderAndCloseButton();
        styleContentArea();
        styleAddAndSettingsButtons();
        styleScrollBarArrows();
    }

    /**
     * Adds two rules with the same padding, THREE. The pane itself gets a white background with a
     * red border. A split pane selected as a child of the pane, with the pane listed first in the
     * parent-child selector, gets a green-bordered white background instead, so the two can be
     * told apart.
     */
    private void stylePerspectivePane() {
        styleSheet.addStatement(
                styleWorld.<OuterRule>newRuleBuilder(styleSheet, "ELEMENT_TYPE_PERSPECTIVE_PANE")
                        .addElementSelector(
                                createSimpleElementSelector(ELEMENT_TYPE_PERSPECTIVE_PANE)
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_PADDING,
                                Padding.THREE
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.WHITE_W_RED_BORDER
                        ).buildOuterRule()
        );

        styleSheet.addStatement(
                styleWorld.<OuterRule>newRuleBuilder(styleSheet, "ELEMENT_TYPE_PERSPECTIVE_PANE")
                        .addElementSelector(
                                createParentChildSelector(
                                        ELEMENT_TYPE_PERSPECTIVE_PANE,
                                        ELEMENT_TYPE_SPLIT_PANE
                                )
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_PADDING,
                                Padding.THREE
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.WHITE_W_GREEN_BORDER
                        ).buildOuterRule()
        );
    }


    /**
     * The tab pane's visible frame comes from the background entry with the dark-blue-50 border,
     * while its Border property is set to Border.NIL. Margin is cleared and the padding is ONE.
     */
    private void stylePerspectiveTabPane() {
        styleSheet.addStatement(
                 styleWorld.<OuterRule>newRuleBuilder(styleSheet, "ELEMENT_TYPE_PERSPECTIVE_TAB_PANE")
                        .addElementSelector(
                                createSimpleElementSelector(ELEMENT_TYPE_PERSPECTIVE_TAB_PANE)
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_MARGIN,
                                Margin.NONE
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BORDER,
                                Border.NIL
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_PADDING,
                                Padding.ONE
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.WHITE_W_DARK_BLUE_50_BORDER
                        ).buildOuterRule()
        );
    }


    /**
     * The header area has no margin or padding and a white background. Its only visible edge is a
     * light-blue-50 underline border, which the tab-header state rules below echo with a thicker
     * underline.
     */
    private void styleHeaderArea() {
        styleSheet.addStatement(
                 styleWorld.<OuterRule>newRuleBuilder(styleSheet, "ELEMENT_TYPE_PERSPECTIVE_HEADER_AREA")
                        .addElementSelector(
                                createSimpleElementSelector(ELEMENT_TYPE_PERSPECTIVE_TAB_PANE_HEADER_AREA)
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_MARGIN,
                                Margin.NONE
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_PADDING,
                                Padding.NONE
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.WHITE_BACKGROUND
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BORDER,
                                BorderStore.LIGHT_BLUE_50_UNDERLINE
                        ).buildOuterRule()
        );
    }


    /**
     * The tab-header outer rule is built into a local rather than inline. Each state rule needs
     * that object for withParentRule and is then attached to it with addRuleStatement. The
     * close-button rules that follow are independent outer rules that are added directly to the
     * sheet.
     */
    private void styleTabHeaderAndCloseButton() {
        // Base tab header: no margin, padding FOUR, a transparent border and a white background.
        // The hovered and selected inner rules below replace only the padding and the border.
        OuterRule rule = styleWorld.<OuterRule>newRuleBuilder(styleSheet, "PerspectiveTabPaneHeader")
                .addElementSelector(
                        createSimpleElementSelector(ELEMENT_TYPE_PERSPECTIVE_TAB_PANE_TAB_HEADER)
                ).withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_MARGIN,
                        Margin.NONE
                ).withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_PADDING,
                        Padding.FOUR
                ).withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_BORDER,
                        BorderStore.TRANSPARENT_BORDER
                ).withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.WHITE_BACKGROUND
                ).buildOuterRule();
        styleSheet.addStatement(rule);

        // Hovered inner rule, keyed on STATE_HOVERED. It swaps the padding for the open-bottom
        // tab-header insets and draws a thick light-blue-50 underline of width 3.
        rule.addRuleStatement(
                styleWorld.<InnerRule>newRuleBuilder(styleSheet,"_hovered")
                        .withParentRule(rule)
                        .setStatedInnerRuleSelector(new Identifier[]{STATE_HOVERED})
                        .withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_PADDING,
                                InsetsStore.PADDING_PERSPECTIVE_PANE_TAB_HEADER_OPEN_BOTTOM
                        )
                        .withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BORDER,
                                BorderStore.LIGHT_BLUE_50_UNDERLINE_THICK_3
                        ).buildInnerRule()
        );

        // Selected inner rule, keyed on STATE_SELECTED. It uses the same open-bottom padding as
        // the hover rule, so a tab keeps the same insets in either state; only the underline
        // changes, to berry.
        rule.addRuleStatement(
                styleWorld.<InnerRule>newRuleBuilder(styleSheet,"_selected")
                        .withParentRule(rule)
                        .setStatedInnerRuleSelector(new Identifier[]{STATE_SELECTED})
                        .withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_PADDING,
                                InsetsStore.PADDING_PERSPECTIVE_PANE_TAB_HEADER_OPEN_BOTTOM
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BORDER,
                                BorderStore.BERRY_UNDERLINE_THICK_3
                        ).buildInnerRule()
        );

        // The close button itself is a circle shape with a transparent background and padding TWO.
        // Its cross mark is drawn by the stack-pane rule further down.
        styleSheet.addStatement(
                styleWorld.<OuterRule>newRuleBuilder(styleSheet, "TabPaneCloseButton")
                        .addElementSelector(
                                createSimpleElementSelector(ELEMENT_TYPE_TAB_CLOSE_BUTTON)
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.TRANSPARENT_BACKGROUND
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_SHAPE,
                                SVGShapes.CIRCLE
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_PADDING,
                                Padding.TWO
                        ).buildOuterRule()
        );

        // The close button's hover is expressed as a separate outer rule whose simple selector
        // carries STATE_HOVERED, not as an inner rule under the button rule. It changes only the
        // background, to dark blue 75, and leaves the shape and padding to the base rule.
        styleSheet.addStatement(
                styleWorld.<OuterRule>newRuleBuilder(styleSheet, "TabPaneCloseButton_Hovered")
                        .addElementSelector(
                                createSimpleElementSelector(ELEMENT_TYPE_TAB_CLOSE_BUTTON, STATE_HOVERED)
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.DARK_BLUE_75_BACKGROUND
                        ).buildOuterRule()
        );
        // Selects a stack pane that is a child of the close button and gives it the closed-cross
        // shape with a light-grey-88 background. This forms the mark inside the circle set by the
        // button rule.
        styleSheet.addStatement(
                styleWorld.<OuterRule>newRuleBuilder(styleSheet, "ELEMENT_TYPE_TP_TAB_CLOSE_BUTTON_$_ELEMENT_TYPE_STACK_PANE")
                        .addElementSelector(
                                createParentChildSelector(
                                        ELEMENT_TYPE_TAB_CLOSE_BUTTON,
                                        ELEMENT_TYPE_STACK_PANE
                                )
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.LIGHT_GREY_88_BACKGROUND
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_SHAPE,
                                SVGShapes.CLOSED_CROSS
                        ).buildOuterRule()
        );
    }


    /**
     * The content area is the only element here with padding EIGHT, and it has a white background.
     * No margin or border is assigned to it.
     */
    private void styleContentArea() {
        styleSheet.addStatement(
                styleWorld.<OuterRule>newRuleBuilder(styleSheet, "ELEMENT_TYPE_PERSPECTIVE_TAB_PANE_CONTENT_AREA")
                        .addElementSelector(
                                createSimpleElementSelector(ELEMENT_TYPE_PERSPECTIVE_TAB_PANE_CONTENT_AREA)
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.WHITE_BACKGROUND
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_PADDING,
                                Padding.EIGHT
                        ).buildOuterRule()
        );
    }


    /**
     * The add and settings buttons get identical rules apart from padding: TWO for add and SIX for
     * settings. Both share the white background with a dark-grey-75 border and the same
     * dark-blue-25 hover background.
     */
    private void styleAddAndSettingsButtons() {
        OuterRule rule = styleWorld.<OuterRule>newRuleBuilder(styleSheet, "PerspectiveTabPaneAddButton")
                .addElementSelector(
                        createSimpleElementSelector(ELEMENT_TYPE_PERSPECTIVE_TAB_PANE_ADD_BUTTON)
                ).withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.WHITE_W_DARK_GREY_75_BORDER
                ).withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_PADDING,
                        Padding.TWO
                ).buildOuterRule();
        // As with the tab header, the outer rule is added to the sheet first, and its hovered
        // inner rule is then attached to the same rule object.
        styleSheet.addStatement(rule);
        rule.addRuleStatement(
                styleWorld.<InnerRule>newRuleBuilder(styleSheet,"_hovered")
                        .withParentRule(rule)
                        .setStatedInnerRuleSelector(new Identifier[]{STATE_HOVERED})
                        .withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.DARK_BLUE_25_W_DARK_GREY_75_BORDER
                        ).buildInnerRule()
        );

        // Reassigning the local leaves the add-button rule in place, because that rule was already
        // added to the sheet and given its hover rule above.
        rule = styleWorld.<OuterRule>newRuleBuilder(styleSheet, "PerspectiveTabPaneSettingsButton")
                .addElementSelector(
                        createSimpleElementSelector(ELEMENT_TYPE_PERSPECTIVE_TAB_PANE_SETTINGS_BUTTON)
                ).withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.WHITE_W_DARK_GREY_75_BORDER
                ).withConstantPropertyAssignStatement(
                        STYLE_PROPERTY_PADDING,
                        Padding.SIX
                ).buildOuterRule();
        styleSheet.addStatement(rule);
        rule.addRuleStatement(
                styleWorld.<InnerRule>newRuleBuilder(styleSheet,"_hovered")
                        .withParentRule(rule)
                        .setStatedInnerRuleSelector(new Identifier[]{STATE_HOVERED})
                        .withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.DARK_BLUE_25_W_DARK_GREY_75_BORDER
                        ).buildInnerRule()
        );
    }


    /**
     * Styles the decrement and increment arrow buttons that sit inside the tab-pane header area,
     * with three rules per side. One is a base rule for the button, one is a hovered rule built
     * with a child-state selector, and one is a rule for the arrow glyph reached through a
     * hierarchy selector.
     */
    private void styleScrollBarArrows() {

        // Decrement button as a child of the header area: padding FOUR, white background and a
        // full light-blue-50 border.
        styleSheet.addStatement(
                styleWorld.<OuterRule>newRuleBuilder(styleSheet, "HeaderArea_DecrementButton")
                        .addElementSelector(
                                createParentChildSelector(
                                        ELEMENT_TYPE_PERSPECTIVE_TAB_PANE_HEADER_AREA,
                                        ELEMENT_TYPE_SB_DECREMENT_ARROW
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_PADDING,
                                Padding.FOUR
                        )
                        .withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.WHITE_BACKGROUND
                        )
                        .withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BORDER,
                                BorderStore.LIGHT_BLUE_50_BORDER
                        )
                        .buildOuterRule()
        );

        // The hovered decrement button switches to a light-blue-50 background and a light-blue-50
        // border that is open on the right. The hovered state is placed on the child, the arrow,
        // not on the header area.
        styleSheet.addStatement(
                styleWorld.<OuterRule>newRuleBuilder(styleSheet, "HeaderArea_DecrementButton_Hover")
                        .addElementSelector(
                                createParentChildSelectorWithChildStates(
                                        ELEMENT_TYPE_PERSPECTIVE_TAB_PANE_HEADER_AREA,
                                        ELEMENT_TYPE_SB_DECREMENT_ARROW,
                                        STATE_HOVERED
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.LIGHT_BLUE_50_BACKGROUND
                        )
                        .withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BORDER,
                                BorderStore.LIGHT_BLUE_50_OPEN_RIGHT
                        ).buildOuterRule()
        );

        // The glyph selector is built from two path selectors, the decrement button followed by
        // the arrow element, together with the header-area type. arrowLabel is created only once
        // and reused by the increment side below.
        PathSelector decrementBound = createParentPathSelector(ELEMENT_TYPE_SB_DECREMENT_ARROW);
        PathSelector arrowLabel = createParentPathSelector(ELEMENT_TYPE_ARROW);
        PathSelector[] decrementArrowSelectors = {decrementBound, arrowLabel};
        // The glyph rule gives the arrow a dark-grey-35 background with the LEFT_ARROW shape. It
        // assigns no padding or border.
        styleSheet.addStatement(
                styleWorld.<OuterRule>newRuleBuilder(styleSheet, "HeaderArea_DecrementButton_Arrow")
                        .addElementSelector(
                                createHierarchySelector(
                                        decrementArrowSelectors,
                                        ELEMENT_TYPE_PERSPECTIVE_TAB_PANE_HEADER_AREA
                                )
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.DARK_GREY_35_BACKGROUND
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_SHAPE,
                                SVGShapes.LEFT_ARROW
                        ).buildOuterRule()
        );
        // Increment button as a child of the header area: padding FOUR and a white background, but
        // its border is light blue 50 open on the left, whereas the decrement base rule uses the
        // full border.
        styleSheet.addStatement(
                styleWorld.<OuterRule>newRuleBuilder(styleSheet, "HeaderArea_IncrementButton")
                        .addElementSelector(
                                createParentChildSelector(
                                        ELEMENT_TYPE_PERSPECTIVE_TAB_PANE_HEADER_AREA,
                                        ELEMENT_TYPE_SB_INCREMENT_ARROW
                                )
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_PADDING,
                                Padding.FOUR
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.WHITE_BACKGROUND
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BORDER,
                                BorderStore.LIGHT_BLUE_50_OPEN_LEFT
                        ).buildOuterRule()
        );

        // The hovered increment button keeps the same open-left border as its base rule and only
        // changes the background, to light blue 50.
        styleSheet.addStatement(
                styleWorld.<OuterRule>newRuleBuilder(styleSheet, "HeaderArea_IncrementButton_Hover")
                        .addElementSelector(
                                createParentChildSelectorWithChildStates(
                                        ELEMENT_TYPE_PERSPECTIVE_TAB_PANE_HEADER_AREA,
                                        ELEMENT_TYPE_SB_INCREMENT_ARROW,
                                        STATE_HOVERED
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.LIGHT_BLUE_50_BACKGROUND
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BORDER,
                                BorderStore.LIGHT_BLUE_50_OPEN_LEFT
                        ).buildOuterRule()
        );

        // Only the bound selector is new on this side. It is paired with the shared arrowLabel,
        // and the resulting glyph rule differs from the decrement one only in using the
        // RIGHT_ARROW shape.
        PathSelector incrementBound = createParentPathSelector(ELEMENT_TYPE_SB_INCREMENT_ARROW);
        PathSelector[] incrementArrowSelectors = {incrementBound, arrowLabel};
        styleSheet.addStatement(
                styleWorld.<OuterRule>newRuleBuilder(styleSheet, "HeaderArea_IncrementButton_Arrow")
                        .addElementSelector(
                                createHierarchySelector(
                                        incrementArrowSelectors,
                                        ELEMENT_TYPE_PERSPECTIVE_TAB_PANE_HEADER_AREA
                                )
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.DARK_GREY_35_BACKGROUND
                        ).withConstantPropertyAssignStatement(
                                STYLE_PROPERTY_SHAPE,
                                SVGShapes.RIGHT_ARROW
                        ).buildOuterRule()
        );
    }

}
