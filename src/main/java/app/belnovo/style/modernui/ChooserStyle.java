/*
 * Builds the style rules for the chooser family of controls (node, item, filtered item, tabbed
 * node and color choosers) and appends them to a shared style sheet. The entry point style() calls
 * eight private methods in a fixed order. Each method asks the style world for a rule builder
 * bound to the sheet, attaches element selectors and constant property values, and adds the built
 * rule to the sheet as a statement. Some methods build an outer rule and nest hovered or focused
 * inner rules inside it through addRuleStatement. The styleSheet and styleWorld fields used
 * throughout come from AbstractStyle.
 */
package app.belnovo.style.modernui;

import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_data.Alignment;
import ln.ui_data.Border;
import ln.ui_data.ColorStore;
import ln.ui_data.geom.Margin;
import ln.ui_data.geom.Padding;
import ln.ui_data.geom.Spacing;
import ln.ui_data.svg.SVGShapes;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.BorderStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

/**
 * Package-private, so only code in this package can construct it. All of its output goes into the
 * sheet through style().
 */
class ChooserStyle extends AbstractStyle {

    /**
     * Hands the sheet and world to AbstractStyle. No rules are built here; they are added when
     * style() runs.
     */
    ChooserStyle(ModernUIStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    public void style() {
        // This call order is the order in which statements are appended to the sheet. The generic
        // chooser rules come first, and the color-chooser-specific rules come last, after several
        // shared rules that also list the color chooser.
        this.chooserRules();
        this.arrowButtonRules();
        this.chooserGridRules();
        this.chooserContentRules();
        this.comboBoxCellRules();
        this.chooserResizerRules();
        this.popupContainerRules();
        this.colorChooserRules();
    }

    /**
     * Styles every resizer element, not only those inside choosers, because the selector names the
     * resizer type alone with no parent. The outer rule is added to the sheet first, and the
     * hovered inner rule is attached to it afterwards through the same OuterRule reference.
     */
    private void chooserResizerRules() {

        // The resting resizer gets a blue fill and Margin.ONE.
        OuterRule outerRule = styleWorld.newRuleBuilder(styleSheet, "ChooserResizer")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_RESIZER))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.BLUE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.ONE)
                .buildOuterRule();
        styleSheet.addStatement(outerRule);

        // The hovered variant is tied to outerRule twice: by withParentRule on the builder and by
        // addRuleStatement on the outer rule. It switches to a white fill and a blue underline
        // border and does not restate the margin.
        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hover")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_HOVERED})
                .withParentRule(outerRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.BLUE_UNDERLINE)
                .buildInnerRule());
    }

    /**
     * Sets the base look shared by all five chooser element types, with hovered and focused border
     * variants nested inside it.
     */
    private void chooserRules() {

        // Uses one rule with five selectors rather than five rules, so a property changed here
        // changes every chooser type at once. The resting state is a white fill, a grey underline
        // and Padding.TWO.
        OuterRule choserRule = styleWorld.newRuleBuilder(styleSheet,"Chooser")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER))
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_ITEM_CHOOSER))
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER))
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TABBED_NODE_CHOOSER))
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.GREY_UNDERLINE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.TWO)
                .buildOuterRule();
        styleSheet.addStatement(choserRule);

        // Hover only swaps the underline to blue. Background and padding are not restated in this
        // inner rule.
        choserRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hover")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_HOVERED})
                .withParentRule(choserRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.BLUE_UNDERLINE)
                .buildInnerRule());

        // Focus uses the thick blue underline, a stronger mark than hover's underline. A chooser
        // that is both hovered and focused matches two inner rules that each name the border.
        choserRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Focus")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_FOCUSED})
                .withParentRule(choserRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.BLUE_UNDERLINE_THICK)
                .buildInnerRule());
    }

    /**
     * Adds six statements: the grid of each chooser type, its plain cells, lead-selected cells,
     * hovered cells, labels directly under the grid, and labels under a lead-selected cell.
     */
    private void chooserGridRules() {

        // The grid itself gets the WHITE_W_DARK_GREY_35_BORDER background and Padding.ONE. The
        // same five grid types are listed in every grid rule that follows.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ChooserGrid")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_ITEM_CHOOSER_GRID))
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER_GRID))
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER_GRID))
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TABBED_NODE_CHOOSER_GRID))
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER_GRID))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_DARK_GREY_35_BORDER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .buildOuterRule());

        // Grid cells that are direct children of any of the five grid types get a white fill. The
        // rules below assign other fills to the same cells when given states are present.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ChooserGrid_$_GridCell")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_ITEM_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_TABBED_NODE_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                .buildOuterRule());

        // Holds fifteen selectors: for each of the five grid types, three state sets on the cell.
        // These are lead-selected alone, selected plus lead-selected, and hovered plus selected
        // plus lead-selected. Listing the sets one by one gives each combination, including the
        // hovered one, the same blue fill. A cell that is selected without lead selection is not
        // among these sets.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ChooserGrid_$_GridCell_LeadSelected")
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_ITEM_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_ITEM_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_SELECTED, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_ITEM_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_HOVERED, StateIdentifiers.STATE_SELECTED, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_SELECTED, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_HOVERED, StateIdentifiers.STATE_SELECTED, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_SELECTED, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_HOVERED, StateIdentifiers.STATE_SELECTED, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_TABBED_NODE_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_TABBED_NODE_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_SELECTED, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_TABBED_NODE_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_HOVERED, StateIdentifiers.STATE_SELECTED, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_SELECTED, StateIdentifiers.STATE_LEAD_SELECTED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_HOVERED, StateIdentifiers.STATE_SELECTED, StateIdentifiers.STATE_LEAD_SELECTED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.BLUE_BACKGROUND)
                .buildOuterRule());

        // A cell with HOVERED as its only listed state gets the BLUE_76 fill, under the same five
        // grid types as above.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ChooserGrid_GridCell_Hover")
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_ITEM_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_HOVERED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_HOVERED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_HOVERED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_TABBED_NODE_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_HOVERED))
                .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_HOVERED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.BLUE_76_BACKGROUND)
                .buildOuterRule());

        // Labels whose parent is one of the five grid types get BLACK_GREY text.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ChooserGrid_$_Label")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_ITEM_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_TABBED_NODE_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER_GRID, StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.BLACK_GREY)
                .buildOuterRule());

        // Any label with a lead-selected grid-cell ancestor gets white text, whatever grid it sits
        // in, because the selector names the cell type and no grid type. This pairs with the blue
        // lead-selected cell fill above. The state checked is STATE_LEAD_SELECTED only, not
        // STATE_SELECTED.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "GridCell_Selected_Label")
                .addElementSelector(createStatedAncestorElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StyleIdentifiers.ELEMENT_TYPE_LABEL, StateIdentifiers.STATE_LEAD_SELECTED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.WHITE)
                .buildOuterRule());
    }

    /**
     * Strips the decoration from input fields inside filtered item choosers, then styles the two
     * chooser container types and their stack panes.
     */
    private void chooserContentRules() {
        // No states are passed, so this is the stateless form of the selector. It gives the input
        // field a transparent background, Border.NIL, and no padding or margin, so the field adds
        // no fill, border or insets of its own.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"ChooserContent_Default")
                .addElementSelector(createAncestorSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
                .buildOuterRule());

        // Because the default rule above lists no state, the same four values are repeated for the
        // focused field here and for hovered and hovered-plus-focused below. Keep all four rules
        // in step when changing any one value.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"ChooserContent_Focus")
                .addElementSelector(createAncestorSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD, StateIdentifiers.STATE_FOCUSED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
                .buildOuterRule());

        // The hovered field gets the same four values as the default and focused rules.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"ChooserContent_Hover")
                .addElementSelector(createAncestorSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD, StateIdentifiers.STATE_HOVERED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
                .buildOuterRule());

        // Hovered and focused are passed together as one state set of two states, with the same
        // four values again.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"ChooserContent_Focus_Hover")
                .addElementSelector(createAncestorSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD, StateIdentifiers.STATE_HOVERED, StateIdentifiers.STATE_FOCUSED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
                .buildOuterRule());

        // The node chooser container and the filtered item container share one rule. It sets no
        // margin or border, the PADDING_CHOOSER_CONTAINER insets, Spacing.FIVE between children,
        // and FILL_HEIGHT set to Bool.FALSE. It assigns no background.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"Chooser_Container")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER_CONTAINER))
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CONTAINER))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_CHOOSER_CONTAINER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SPACING, Spacing.FIVE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL_HEIGHT, Bool.FALSE)
                .buildOuterRule());

        // Stack panes that are direct children of either container get a transparent background.
        // Together with the container rule, which sets no fill, this adds no fill at either level.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"NodeChooserContentPane")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER_CONTAINER,StyleIdentifiers.ELEMENT_TYPE_STACK_PANE))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CONTAINER,StyleIdentifiers.ELEMENT_TYPE_STACK_PANE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .buildOuterRule());
    }

    /**
     * Builds two outer rules, one for the arrow button under each chooser type and one for the
     * arrow inside it. It attaches hovered and focused inner rules to each, and only then adds
     * both outer rules to the sheet. Unlike chooserResizerRules, the nesting is complete before
     * the outer rules enter the sheet.
     */
    private void arrowButtonRules() {

        // An arrow button that is a direct child of any of the five chooser types gets a
        // transparent fill and Padding.SIX.
        OuterRule outerRule = styleWorld.newRuleBuilder(styleSheet, "Chooser_ArrowButton")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_ITEM_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_TABBED_NODE_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.SIX)
                .buildOuterRule();

        // The hovered button restates the transparent fill and changes nothing else.
        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hover")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_HOVERED})
                .withParentRule(outerRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .buildInnerRule());

        // The focused button keeps the same transparent fill. The focus change that is visible
        // through these rules is set on the arrow's focused inner rule further down.
        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Focus")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_FOCUSED})
                .withParentRule(outerRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .buildInnerRule());

        // Matches arrow elements below any of the five chooser types by ancestor rather than
        // direct parent, so an arrow nested inside the arrow button still matches. No child states
        // are passed, so this is the resting arrow: an open down-arrow shape, a light blue fill
        // and PADDING_2_4.
        OuterRule arrowRule = styleWorld.newRuleBuilder(styleSheet, "ArrowButton_Arrow")
                .addElementSelector(createAncestorSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_ITEM_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW))
                .addElementSelector(createAncestorSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW))
                .addElementSelector(createAncestorSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW))
                .addElementSelector(createAncestorSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_TABBED_NODE_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW))
                .addElementSelector(createAncestorSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.OPEN_DOWN_ARROW)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_2_4)
                .buildOuterRule();

        // For the hovered arrow, only the background changes, to the
        // LIGHT_BLUE_50_W_BLUE_76_BORDER entry.
        arrowRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hover")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_HOVERED})
                .withParentRule(arrowRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_50_W_BLUE_76_BORDER)
                .buildInnerRule());
        // The focused arrow gets a light blue fill with a blue border, and restates PADDING_2_4
        // with the same value as the resting arrow.
        arrowRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Focus")
                .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_FOCUSED})
                .withParentRule(arrowRule)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_W_BLUE_BORDER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_2_4)
                .buildInnerRule());

        // Both outer rules enter the sheet here, the button rule before the arrow rule, after all
        // four inner rules have been attached.
        styleSheet.addStatement(outerRule);
        styleSheet.addStatement(arrowRule);
    }

    /**
     * Adds one rule for list cells inside choosers, where both the chooser and the list cell carry
     * TAG_IN_CELL.
     */
    private void comboBoxCellRules() {
        // Each selector requires the tag on both the parent and the child, so a chooser without
        // the tag or an untagged list cell is not among the listed pairs. The listed cells get
        // GREEN_W_WHITE_GREEN_BACKGROUND.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"ComboBox8TableCell_$_ListCell8TableCell")
                .addElementSelector(createTaggedParentTaggedChildElementSelector(StyleIdentifiers.ELEMENT_TYPE_ITEM_CHOOSER, TagIdentifiers.TAG_IN_CELL, StyleIdentifiers.ELEMENT_TYPE_LIST_CELL, TagIdentifiers.TAG_IN_CELL))
                .addElementSelector(createTaggedParentTaggedChildElementSelector(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER, TagIdentifiers.TAG_IN_CELL, StyleIdentifiers.ELEMENT_TYPE_LIST_CELL, TagIdentifiers.TAG_IN_CELL))
                .addElementSelector(createTaggedParentTaggedChildElementSelector(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER, TagIdentifiers.TAG_IN_CELL, StyleIdentifiers.ELEMENT_TYPE_LIST_CELL, TagIdentifiers.TAG_IN_CELL))
                .addElementSelector(createTaggedParentTaggedChildElementSelector(StyleIdentifiers.ELEMENT_TYPE_TABBED_NODE_CHOOSER, TagIdentifiers.TAG_IN_CELL, StyleIdentifiers.ELEMENT_TYPE_LIST_CELL, TagIdentifiers.TAG_IN_CELL))
                .addElementSelector(createTaggedParentTaggedChildElementSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER, TagIdentifiers.TAG_IN_CELL, StyleIdentifiers.ELEMENT_TYPE_LIST_CELL, TagIdentifiers.TAG_IN_CELL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.GREEN_W_WHITE_GREEN_BACKGROUND)
                .buildOuterRule());
    }

    /**
     * Styles the resizable popup container of each chooser type and the grid pane placed directly
     * inside it.
     */
    private void popupContainerRules() {
        // A popup container that is a direct child of any of the five chooser types gets the same
        // bordered white background as the chooser grids and no padding.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"PopupContainer")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_ITEM_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_RESIZABLE_CHOOSER_POPUP_CONTAINER))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_FILTERED_ITEM_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_RESIZABLE_CHOOSER_POPUP_CONTAINER))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_NODE_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_RESIZABLE_CHOOSER_POPUP_CONTAINER))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_TABBED_NODE_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_RESIZABLE_CHOOSER_POPUP_CONTAINER))
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_RESIZABLE_CHOOSER_POPUP_CONTAINER))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_DARK_GREY_35_BORDER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
                .buildOuterRule());

        // Grid panes directly inside a popup container get a white fill and no padding, whichever
        // chooser owns the container.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"PopupContainer_$_GridPane")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_RESIZABLE_CHOOSER_POPUP_CONTAINER,StyleIdentifiers.ELEMENT_TYPE_GRID_PANE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
                .buildOuterRule());
    }

    /**
     * Adds rules for the color chooser alone. style() appends them last, after chooserRules,
     * arrowButtonRules, chooserGridRules and popupContainerRules have already named the color
     * chooser in their shared selectors.
     */
    private void colorChooserRules() {

        // Sets the color chooser's own padding constant, a white fill and a light grey underline.
        // chooserRules also assigns this element a grey underline and Padding.TWO, so two
        // statements in the sheet set border and padding on it.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ColorChooser")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_COLOR_CHOOSER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.LIGHT_GREY_155_UNDERLINE)
                .buildOuterRule());

        // The hovered color chooser gets a cornflower blue fill. The state is passed to the simple
        // element selector instead of being nested as an inner rule under the rule above.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"ColorChooser_Hovered")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER, StateIdentifiers.STATE_HOVERED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.CORNFLOWER_BLUE_BACKGROUND)
                .buildOuterRule());

        // The color chooser grid gets a blue fill, Padding.FIVE, left-top alignment and
        // DEFAULT_GAP both horizontally and vertically. chooserGridRules earlier gave the same
        // grid type a bordered white fill and Padding.ONE.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"ColorPicker_$_Grid")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER_GRID))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.BLUE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.FIVE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.LEFT_TOP)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_H_GAP, InsetsStore.DEFAULT_GAP)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_V_GAP, InsetsStore.DEFAULT_GAP)
                .buildOuterRule());

        // The arrow button directly under the color chooser gets a cornflower blue fill and the
        // PADDING_COLOR_CHOOSER_ARROW_BUTTON insets.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"ColorChooser_$_ArrowButton")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.CORNFLOWER_BLUE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_COLOR_CHOOSER_ARROW_BUTTON)
                .buildOuterRule());

        // The arrow directly under the color chooser uses the DOWN_ARROW shape, while the
        // ancestor-matched arrow rule in arrowButtonRules sets OPEN_DOWN_ARROW for the same
        // chooser type.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"ColorChooser_$_Arrow")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_2_4)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.DOWN_ARROW)
                .buildOuterRule());

        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"ColorChooser_$_Arrow_$_ArrowButton")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_1_4)
                .buildOuterRule());

        // Uses a stated parent selector: the color chooser must be hovered, and then its
        // arrow-button child gets the cornflower blue fill.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"ColorChooser_Hover_$_ArrowButton")
                .addElementSelector(createStatedParentElementSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON, StateIdentifiers.STATE_HOVERED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.CORNFLOWER_BLUE_BACKGROUND)
                .buildOuterRule());

        // Uses the same selector form with STATE_ARMED on the color chooser, which gives its
        // arrow-button child a light grey fill.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"ComboBox_Armed_$_ArrowButton")
                .addElementSelector(createStatedParentElementSelector(StyleIdentifiers.ELEMENT_TYPE_COLOR_CHOOSER, StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON, StateIdentifiers.STATE_ARMED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_GREY_BACKGROUND)
                .buildOuterRule());

        // Names no chooser, so it applies to any arrow directly inside any arrow button, including
        // arrow buttons outside choosers. It sets a dark grey fill, PADDING_2_4 and the open
        // down-arrow shape.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"ArrowButton_$_Arrow")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON, StyleIdentifiers.ELEMENT_TYPE_ARROW))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.DARK_GREY_40_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_2_4)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.OPEN_DOWN_ARROW)
                .buildOuterRule());
    }
}
