/*
 * Registers the tab pane's styling rules in the shared style sheet. style() calls five private
 * methods in a fixed order; each builds rules through the style world's rule builder and adds them
 * with addStatement. Outer rules pair an element selector with constant values for margin,
 * padding, background, border, text fill, alignment or shape. The tab header rule also carries
 * state-keyed inner rules, each linked by withParentRule and addRuleStatement, so that outer rule
 * must be built before them. The scroll-arrow rules reuse one arrow path step in two hierarchy
 * selectors rooted at the header area.
 */
package app.belnovo.style.modernui;

import ln.ui_data.Alignment;
import ln.ui_data.Border;
import ln.ui_data.ColorStore;
import ln.ui_data.geom.Margin;
import ln.ui_data.geom.Padding;
import ln.ui_data.svg.SVGShapes;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.BorderStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.stylesheet.rules.PathSelector;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

import static ln.ui_node.styling.StateIdentifiers.*;
import static ln.ui_node.styling.StyleIdentifiers.*;

/**
 * Declares no fields of its own; every method reads the inherited styleSheet and styleWorld,
 * writing rules into the former through builders from the latter.
 */
class TabPaneStyle extends AbstractStyle {


    /**
     * Package-private, so only this package can create it; both arguments go straight to
     * AbstractStyle, which supplies the styleSheet and styleWorld fields used below.
     */
    TabPaneStyle(DefaultStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    /**
     * Every call builds fresh rule objects, so calling style() a second time hands a second copy
     * of each rule to addStatement.
     */
    @Override
    public void style() {
        styleTabPane();
        styleHeaderArea();
        styleTabHeader();
        styleContentArea();
        styleScrollArrows();
    }

    /**
     * Base rule for the tab pane element itself: zero margin and padding, a white background and
     * the DARK_BLUE_50 border, all fixed constants from the stores.
     */
    private void styleTabPane() {
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet,"ELEMENT_TYPE_TAB_PANE")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TAB_PANE))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_MARGIN, Margin.NONE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.NONE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, BorderStore.DARK_BLUE_50_BORDER)
                        .buildOuterRule());

    }

    /**
     * Both rules here set zero margin and padding and a white background; they differ only in
     * border, with the light-blue underline on the header area and Border.NIL on the tab header
     * area.
     */
    private void styleHeaderArea() {
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet,"ELEMENT_TYPE_TAB_PANE_HEADER_AREA")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TAB_PANE_HEADER_AREA))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_MARGIN, Margin.NONE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.NONE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, BorderStore.LIGHT_BLUE_50_UNDERLINE)
                        .buildOuterRule()
        );

        // Border.NIL here keeps the tab header area from adding a second line under the header
        // area's underline set just above.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet,"ELEMENT_TYPE_TAB_PANE_TAB_HEADER_AREA")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TAB_PANE_TAB_HEADER_AREA))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_MARGIN, Margin.NONE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.NONE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, Border.NIL)
                        .buildOuterRule());

    }

    /**
     * The outer rule is kept in a local because each state rule below needs the built object
     * twice: as its parent in withParentRule and as the receiver of addRuleStatement.
     */
    private void styleTabHeader() {
        final OuterRule tabHeaderRule =
                styleWorld.newRuleBuilder(styleSheet,"DefaultTabPaneHeader")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TAB_PANE_TAB_HEADER))
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_MARGIN, Margin.NONE)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.FIVE)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, Border.NIL)
                .buildOuterRule();

        // The outer rule goes into the sheet first; the inner rules are then attached to this same
        // object, not added to the sheet themselves.
        styleSheet.addStatement(tabHeaderRule);



        // Hovered state assigns only the border, replacing the outer rule's NIL with the
        // light-blue underline of thickness 3; no other property is set here.
        tabHeaderRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet,"_hovered")
                        .withParentRule(tabHeaderRule)
                        .setStatedInnerRuleSelector(StateIdentifiers.STATE_HOVERED)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, BorderStore.LIGHT_BLUE_50_UNDERLINE_THICK_3)
                        .buildInnerRule());

        // Selected state also sets only the border, using the berry underline at the same
        // thickness 3 as the hover rule.
        tabHeaderRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet,"_selected")
                        .withParentRule(tabHeaderRule)
                        .setStatedInnerRuleSelector(StateIdentifiers.STATE_SELECTED)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, BorderStore.BERRY_UNDERLINE_THICK_3)
                        .buildInnerRule());

        // Disabled state sets two values: LIGHT_GREY text fill and a NIL border, which keeps the
        // underline assigned by the hover and selected rules out of this rule.
        tabHeaderRule.addRuleStatement(
                styleWorld.newRuleBuilder(styleSheet, "_disabled")
                        .withParentRule(tabHeaderRule)
                        .setStatedInnerRuleSelector(STATE_DISABLED)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, ColorStore.LIGHT_GREY)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, Border.NIL)
                        .buildInnerRule());

        // A separate outer rule rather than another inner one: its selector is built from the tab
        // header type, the label type and STATE_DISABLED, and it assigns DARK_GREY_35 text fill, a
        // different grey from the LIGHT_GREY the inner disabled rule sets.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet,"TabPaneHeader_disabled")
                        .addElementSelector(createStatedParentElementSelector(
                                StyleIdentifiers.ELEMENT_TYPE_TAB_PANE_TAB_HEADER,
                                StyleIdentifiers.ELEMENT_TYPE_LABEL,
                                STATE_DISABLED))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_TEXT_FILL, ColorStore.DARK_GREY_35)
                        .buildOuterRule());
    }

    /**
     * Content area gets a transparent background and padding EIGHT; margin and border are not
     * assigned by either rule in this method.
     */
    private void styleContentArea() {
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet,"ELEMENT_TYPE_TAB_PANE_CONTENT_AREA")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TAB_PANE_CONTENT_AREA))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.EIGHT)
                        .buildOuterRule());

        // The parent-child selector limits LEFT_TOP alignment to stack panes matched under the
        // content area; stack panes elsewhere are not selected by this rule.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet,"ELEMENT_TYPE_TAB_PANE_CONTENT_AREA_$_ELEMENT_TYPE_STACK_PANE")
                        .addElementSelector(
                                createParentChildSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_TAB_PANE_CONTENT_AREA,
                                        StyleIdentifiers.ELEMENT_TYPE_STACK_PANE))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_ALIGNMENT, Alignment.LEFT_TOP)
                        .buildOuterRule());
    }

    /**
     * Styles the decrement and increment arrows inside the header area with mirrored sets of three
     * rules each: base, hovered and arrow shape. Only the hover border side and the SVG shape
     * differ between the two sides.
     */
    private void styleScrollArrows() {
        // Base decrement-arrow rule: padding FOUR, a white background and a full light-blue
        // border.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet,"HeaderArea_DecrementButton")
                        .addElementSelector(
                                createParentChildSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_TAB_PANE_HEADER_AREA,
                                        StyleIdentifiers.ELEMENT_TYPE_SB_DECREMENT_ARROW))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.FOUR)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, BorderStore.LIGHT_BLUE_50_BORDER)
                        .buildOuterRule());

        // The child-state selector applies this rule only when the decrement arrow itself is
        // hovered; it then switches to a light-blue background and a border open on the right.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet,"HeaderArea_DecrementButton_Hover")
                        .addElementSelector(
                                createParentChildSelectorWithChildStates(
                                        StyleIdentifiers.ELEMENT_TYPE_TAB_PANE_HEADER_AREA,
                                        StyleIdentifiers.ELEMENT_TYPE_SB_DECREMENT_ARROW,
                                        StateIdentifiers.STATE_HOVERED))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_50_BACKGROUND)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, BorderStore.LIGHT_BLUE_50_OPEN_RIGHT)
                        .buildOuterRule());

        // Path step for the decrement arrow, used as the first entry of the hierarchy below.
        final PathSelector decrementPathSelector =
                createParentPathSelector(StyleIdentifiers.ELEMENT_TYPE_SB_DECREMENT_ARROW);

        // Shared by both hierarchy arrays, for decrement and increment, so changing it alters both
        // arrow-shape rules.
        final PathSelector arrowPathSelector =
                createParentPathSelector(StyleIdentifiers.ELEMENT_TYPE_ARROW);

        // The array holds the decrement-arrow step followed by the arrow step; reordering the
        // entries changes the path the hierarchy selector describes.
        final PathSelector[] decrementArrowSelectors = {decrementPathSelector, arrowPathSelector};

        // The hierarchy selector joins the two path steps under the header area; the matched
        // element gets a DARK_GREY_35 background and the LEFT_ARROW shape.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet,"HeaderArea_DecrementButton_Arrow")
                        .addElementSelector(
                                createHierarchySelector(
                                        decrementArrowSelectors,
                                        StyleIdentifiers.ELEMENT_TYPE_TAB_PANE_HEADER_AREA))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.DARK_GREY_35_BACKGROUND)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_SHAPE, SVGShapes.LEFT_ARROW)
                        .buildOuterRule());


        // Mirrors the decrement base rule exactly: padding FOUR, white background, full light-blue
        // border.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet,"HeaderArea_IncrementButton")
                        .addElementSelector(
                                createParentChildSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_TAB_PANE_HEADER_AREA,
                                        StyleIdentifiers.ELEMENT_TYPE_SB_INCREMENT_ARROW))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.FOUR)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, BorderStore.LIGHT_BLUE_50_BORDER)
                        .buildOuterRule());

        // Same hover background as the decrement side, but the border is open on the left instead
        // of the right.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet,"HeaderArea_IncrementButton_Hover")
                        .addElementSelector(
                                createParentChildSelectorWithChildStates(
                                        StyleIdentifiers.ELEMENT_TYPE_TAB_PANE_HEADER_AREA,
                                        StyleIdentifiers.ELEMENT_TYPE_SB_INCREMENT_ARROW,
                                        StateIdentifiers.STATE_HOVERED))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_50_BACKGROUND)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, BorderStore.LIGHT_BLUE_50_OPEN_LEFT)
                        .buildOuterRule());

        // Path step for the increment arrow, placed first in its array just as the decrement step
        // is.
        final PathSelector incrementPathSelector =
                createParentPathSelector(StyleIdentifiers.ELEMENT_TYPE_SB_INCREMENT_ARROW);

        // Reuses arrowPathSelector from the decrement side; only the first entry differs between
        // the two arrays.
        final PathSelector[] incrementArrowSelectors = {incrementPathSelector, arrowPathSelector};

        // Same background as the decrement arrow shape; only the SVG shape changes, to
        // RIGHT_ARROW.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet,"HeaderArea_IncrementButton_Arrow")
                        .addElementSelector(
                                createHierarchySelector(
                                        incrementArrowSelectors,
                                        StyleIdentifiers.ELEMENT_TYPE_TAB_PANE_HEADER_AREA))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.DARK_GREY_35_BACKGROUND)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_SHAPE, SVGShapes.RIGHT_ARROW)
                        .buildOuterRule());
    }

}
