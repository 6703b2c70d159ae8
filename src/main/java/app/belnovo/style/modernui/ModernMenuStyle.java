/*
 * Builds the stylesheet rules for menus: the menu button, the context menu, menu items, the
 * context menu's scroll arrows, the check box and radio marks, the left and right item containers
 * and the inner vertical pane of a menu item. Calling style() runs one define method after another
 * in a fixed order. Each method gets a rule builder from the inherited styleWorld, fills in
 * selectors and constant property assignments, and appends the finished rule to the inherited
 * styleSheet. No state is kept besides those two inherited objects.
 */
package app.belnovo.style.modernui;

import ln.base_data.other.Bool;
import ln.ui_data.Border;
import ln.ui_data.ColorStore;
import ln.ui_data.geom.Margin;
import ln.ui_data.geom.Padding;
import ln.ui_data.svg.SVGShapes;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.BorderStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.StyleUtil;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.stylesheet.rules.PathSelector;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

/**
 * Package-private style with no fields of its own; everything it produces goes into the sheet
 * handed to the constructor.
 */
class ModernMenuStyle extends AbstractStyle {
    /**
     * Both arguments go straight to AbstractStyle, and every define method below reads them back
     * through the inherited styleSheet and styleWorld fields. Each method calls addStatement on
     * the sheet, so each call to style() appends another full set of rules to it.
     */
    ModernMenuStyle(DefaultStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    /**
     * Entry point for this style. It only delegates, so callers run the whole rule set in one
     * call.
     */
    @Override
    public void style() {
        applyAllRules();
    }

    /**
     * The calls run in this order, so statements are appended to the sheet in this order: menu
     * button, context menu, items, scroll arrows, check mark, radio, right arrow, containers,
     * inner vertical pane. Moving a call changes only where its rules sit in the sheet.
     */
    private void applyAllRules() {
        defineMenuButtonRule();
        defineContextMenuRule();
        defineMenuItemRules();
        defineScrollBarArrowRules();
        defineCheckBoxMarkRules();
        defineRadioButtonRules();
        defineRightContainerArrowRule();
        defineLeftRightContainerRule();
        defineContextMenuVBoxRule();
    }


    /**
     * The outer rule is built first and kept in a local because each inner rule below names it
     * through withParentRule and is attached to it with addRuleStatement. The base gives the
     * button 4/8 padding and a transparent background and border.
     */
    private void defineMenuButtonRule() {
        OuterRule outerRule = styleWorld.newRuleBuilder(styleSheet, "MenuButton")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_MENU_BUTTON))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_4_8)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.TRANSPARENT_BORDER_C1)
                .buildOuterRule();

        // Inner rule for the hovered state: it assigns only the background, switching it to
        // gainsboro grey with a grey border.
        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hovered")
                .setStatedInnerRuleSelector(StateIdentifiers.STATE_HOVERED)
                .withParentRule(outerRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.GAINSBORO_GREY_W_GREY_BORDER)
                .buildInnerRule());

        // Inner rule for the showing state (the button's menu is open). It uses the cornflower
        // blue background with a blue border, so an open button looks different from a hovered
        // one.
        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Showing")
                .setStatedInnerRuleSelector(StateIdentifiers.STATE_SHOWING)
                .withParentRule(outerRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.CORNFLOWER_BLUE_W_BLUE_BORDER)
                .buildInnerRule());

        // Inner rule keyed by the inner tag and no state. It keeps the tagged part transparent,
        // matching the button's base background.
        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Inner")
                .setTaggedInnerRuleSelector(TagIdentifiers.TAG_INNER)
                .withParentRule(outerRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .buildInnerRule());

        // Tag plus hovered state: the tagged part takes the same grey background as the hovered
        // button itself.
        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hovered_Inner")
                .setTaggedStatedInnerRuleSelector(TagIdentifiers.TAG_INNER, StateIdentifiers.STATE_HOVERED)
                .withParentRule(outerRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.GAINSBORO_GREY_W_GREY_BORDER)
                .buildInnerRule());

        // Tag plus showing state: the tagged part takes the same blue background as the showing
        // button.
        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hovered_Inner")
                .setTaggedStatedInnerRuleSelector(TagIdentifiers.TAG_INNER, StateIdentifiers.STATE_SHOWING)
                .withParentRule(outerRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.CORNFLOWER_BLUE_W_BLUE_BORDER)
                .buildInnerRule());

        // The outer rule reaches the sheet only here, after all five inner rules are attached.
        styleSheet.addStatement(outerRule);
    }

    /**
     * A check box mark placed directly inside a left container gets no margin, a nil border,
     * padding of five and a transparent background.
     */
    private void defineCheckBoxMarkRules() {

        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "CheckBoxMark")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_LEFT_CONTAINER, StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX_MARK))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.FIVE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .buildOuterRule());

        // Path selectors in order: left container first, then the check mark, matching the nesting
        // that the first rule's parent/child selector describes.
        PathSelector pathSelector1 = createParentPathSelector(StyleIdentifiers.ELEMENT_TYPE_LEFT_CONTAINER);
        PathSelector pathSelector2 = createParentPathSelector(StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX_MARK);
        PathSelector[] pathSelectors = {pathSelector1, pathSelector2};

        // This selector combines the path array with the menu item type and the selected state.
        // The mark's background turns light blue while its menu item is selected.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "MenuItemContainer_Selected_8_LeftContainer_8_Mark")
                .addElementSelector(createHierarchySelector(pathSelectors, StyleIdentifiers.ELEMENT_TYPE_MENU_ITEM, StateIdentifiers.STATE_SELECTED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_BACKGROUND)
                .buildOuterRule());
    }

    /**
     * Same two-step shape as the check box rules. The difference is the base background of the
     * radio inside a left container: white with a light blue border instead of transparent.
     */
    private void defineRadioButtonRules() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "RadioButtonRadio")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_LEFT_CONTAINER, StyleIdentifiers.ELEMENT_TYPE_RADIO_BUTTON_RADIO))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.FIVE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_BLUE_BORDER)
                .buildOuterRule());

        // Path order here is again left container, then radio, the same as in the check mark rule.
        PathSelector pathSelector1 = createParentPathSelector(StyleIdentifiers.ELEMENT_TYPE_LEFT_CONTAINER);
        PathSelector pathSelector2 = createParentPathSelector(StyleIdentifiers.ELEMENT_TYPE_RADIO_BUTTON_RADIO);
        PathSelector[] pathSelectors = {pathSelector1, pathSelector2};

        // Under a selected menu item the radio's background becomes light blue, as the check
        // mark's does.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "MenuItemContainer_Selected_8_LeftContainer_8_Radio")
                .addElementSelector(createHierarchySelector(pathSelectors, StyleIdentifiers.ELEMENT_TYPE_MENU_ITEM, StateIdentifiers.STATE_SELECTED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_BACKGROUND)
                .buildOuterRule());
    }

    /**
     * Two element selectors on one rule, so left and right containers share one set of
     * assignments: nil margin, no padding and the background statements.
     */
    private void defineLeftRightContainerRule() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "Left_Right_Container")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_LEFT_CONTAINER))
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_RIGHT_CONTAINER))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NIL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                .buildOuterRule());
    }

    /**
     * The arrow inside a right container gets the right-pointing SVG shape, the menu-arrow margin
     * and padding from InsetsStore, and a background made on the spot with
     * StyleUtil.createBackground from the green colour rather than taken from BackgroundStore.
     */
    private void defineRightContainerArrowRule() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "RightContainer_Arrow")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_RIGHT_CONTAINER, StyleIdentifiers.ELEMENT_TYPE_ARROW))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, InsetsStore.MARGIN_MENU_ARROW)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_MENU_ARROW)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.RIGHT_ARROW)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, StyleUtil.createBackground(ColorStore.GREEN))
                .buildOuterRule());
    }


    /**
     * The context menu's scroll bar increment and decrement arrows share rules through paired
     * selectors. The first rule sets padding of four and a blue background with a light grey
     * border.
     */
    private void defineScrollBarArrowRules() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "RightContainer_Arrow")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_CONTEXT_MENU, StyleIdentifiers.ELEMENT_TYPE_SB_INCREMENT_ARROW))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_CONTEXT_MENU, StyleIdentifiers.ELEMENT_TYPE_SB_DECREMENT_ARROW))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.FOUR)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.BLUE_76_W_LIGHT_GREY_90_BORDER_CR2)
                .buildOuterRule());

        // Hover variant, built with the hovered state on the child arrow and not on the context
        // menu. It assigns only the background, a blue background with the same light grey border.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "RightContainer_Arrow")
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_CONTEXT_MENU, StyleIdentifiers.ELEMENT_TYPE_SB_INCREMENT_ARROW, StateIdentifiers.STATE_HOVERED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_CONTEXT_MENU, StyleIdentifiers.ELEMENT_TYPE_SB_DECREMENT_ARROW, StateIdentifiers.STATE_HOVERED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.BLUE_W_LIGHT_GREY_90_BORDER_CR2)
                .buildOuterRule());

        // The arrow shape inside the increment arrow: margin of three, nil border, the menu
        // up-arrow padding, the down-arrow SVG shape and a dark grey fill.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "MenuUpArrow")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_SB_INCREMENT_ARROW, StyleIdentifiers.ELEMENT_TYPE_ARROW))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.THREE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_MENU_UP_ARROW)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.DOWN_ARROW)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.DARK_GREY_BACKGROUND)
                .buildOuterRule());

        // The arrow shape inside the decrement arrow gets the same margin, border, padding
        // constant and fill as the increment one, with the up-arrow SVG shape.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "MenuDownArrow")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_SB_DECREMENT_ARROW, StyleIdentifiers.ELEMENT_TYPE_ARROW))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.THREE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_MENU_UP_ARROW)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.UP_ARROW)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.DARK_GREY_BACKGROUND)
                .buildOuterRule());
    }

    /**
     * The context menu's own box: a white background with a dark grey border and padding of two.
     */
    private void defineContextMenuRule() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ContextMenu")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_CONTEXT_MENU))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_DARK_GREY_BORDER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.TWO)
                .buildOuterRule());
    }

    /**
     * Menu item rules in order: base item, custom-tagged item, focused item, label inside an item,
     * disabled item, and label under a disabled item.
     */
    private void defineMenuItemRules() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "CommonMenuItem")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_MENU_ITEM))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_1_3)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .buildOuterRule());

        // Items carrying the custom tag get padding of one. This rule assigns no background.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "CustomMenuItem")
                .addElementSelector(createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_MENU_ITEM, TagIdentifiers.TAG_CUSTOM))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .buildOuterRule());

        // The selector uses only the focused state, so a focused item's background becomes light
        // blue. No hovered selector is added here.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "MenuItem_Hovered_Focused")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_MENU_ITEM, StateIdentifiers.STATE_FOCUSED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_BACKGROUND)
                .buildOuterRule());

        // A label directly inside a menu item gets 1/5 padding. Only padding is set here; the text
        // colour is set by the disabled-item rule below.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ContextMenu_$_Label")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_MENU_ITEM, StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_1_5)
                .buildOuterRule());

        // A disabled item keeps a transparent background. This rule is separate from the focused
        // one above and assigns only the background.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "MenuItem_Disabled")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_MENU_ITEM, StateIdentifiers.STATE_DISABLED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .buildOuterRule());

        // The disabled state is placed on the parent menu item, not on the label. A label under a
        // disabled item has its text filled dark grey.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "Label_under_disabled_MenuItem")
                .addElementSelector(createStatedParentElementSelector(StyleIdentifiers.ELEMENT_TYPE_MENU_ITEM, StyleIdentifiers.ELEMENT_TYPE_LABEL, StateIdentifiers.STATE_DISABLED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.DARK_GREY_35)
                .buildOuterRule());
    }

    /**
     * The vertical pane tagged inner inside a menu item is set to fill its width (Bool.TRUE) and
     * given a light blue background.
     */
    private void defineContextMenuVBoxRule() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ContextMenu_VBox")
                .addElementSelector(createParentChildSelectorWithChildTag(StyleIdentifiers.ELEMENT_TYPE_MENU_ITEM, StyleIdentifiers.ELEMENT_TYPE_VERTICAL_PANE, TagIdentifiers.TAG_INNER))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL_WIDTH, Bool.TRUE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_BACKGROUND)
                .buildOuterRule());
    }
}
