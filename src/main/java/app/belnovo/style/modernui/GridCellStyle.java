/*
 * Builds the style rules for grid-type containers, their cells and the input fields, check boxes
 * and labels placed inside cells, and appends each rule to the style sheet. Every rule follows the
 * same chain: styleWorld.newRuleBuilder with the sheet and a rule name, one or more element
 * selectors, constant property assignments, buildOuterRule, then styleSheet.addStatement. style()
 * is the entry point and calls five private methods in a fixed order, so rules reach the sheet
 * grouped as grids, cells, cell input fields, cell check boxes and cell labels. The only state the
 * methods share is the styleSheet and styleWorld inherited from AbstractStyle.
 */
package app.belnovo.style.modernui;

import ln.ui_data.Alignment;
import ln.ui_data.Border;
import ln.ui_data.ColorStore;
import ln.ui_data.geom.Margin;
import ln.ui_data.geom.Padding;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

//=========================================================================================
///
/**
# GridCellStyle class.
*/
class GridCellStyle extends AbstractStyle
{
    //---------------------------------------------------------------------------------------------
        /** Constructor.
        @param styleSheet Style sheet to append statement to.
        @param styleWorld Style world to create rules and statements in.
        */
    GridCellStyle(ModernUIStyleSheet styleSheet, StyleWorld styleWorld)
    {
        // Hands the sheet and the world to AbstractStyle, whose styleSheet and styleWorld fields
        // every private method here reads; this constructor builds no rules of its own, and this
        // class creates rules only when style() is called.
        super(styleSheet, styleWorld);
    }   //GridCellStyle()

    //---------------------------------------------------------------------------------------------
        /** Style.
        */
    @Override
    public void style()
    {
        // One rule covers six element types: plain, list editor, tree, tree table, connection and
        // table report grids. It gives them no margin, a nil border, Padding.ONE and a white
        // background with a light blue border. Adding a new grid type means adding a selector to
        // this rule, not writing a new one.
        styleGrids();
        // Adds six cell rules. The base cell rule sets no margin, nil border, no padding and a
        // white background. The selected and lead-selected rules set an overlay background
        // (BLUE_76 or BLUE_100) and white text. Each lists separate selectors for cells tagged not
        // usable or frozen in that state, so those tagged cells have a selector written for them.
        // Frozen cells get a white overlay background, not-usable cells a white background, and
        // the center-align tag sets CENTER_CENTER alignment.
        styleCells();
        // Input fields whose parent is a grid cell are matched with and without the in-cell tag on
        // the field. They get a nil border, a transparent background and PADDING_0_2. The focused
        // rule repeats the border and padding and only changes the background to white with a
        // light blue border. Because of this, a focused field in a cell gains a frame without
        // shifting its content.
        styleCellInputFields();
        // A single rule covers check boxes in a cell in four forms: plain, tagged in-cell,
        // focused, and tagged and focused. All four get a nil border and a transparent background.
        // The focused selectors carry the same values as the unfocused ones, so this rule draws no
        // focus difference.
        styleCellCheckboxes();
        // Labels that are children of a grid cell get a nil border, a transparent background and
        // the same PADDING_0_2 as cell input fields. A second rule is built from the cell type,
        // the label type and the message tag, and only sets the text fill to DARK_GREY_35.
        styleCellLabels();
    }   //style()

    //---------------------------------------------------------------------------------------------
        /** Style Grids.*/
    private void styleGrids()
    {
        // Simple grids
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "Grid")
            .addElementSelector(
                createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID))
            .addElementSelector(
                createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_LIST_EDITOR_GRID))
            .addElementSelector(
                createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TREE_GRID))
            .addElementSelector(
                createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TREE_TABLE_GRID))
            .addElementSelector(
                createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_CONNECTION_GRID))
            .addElementSelector(
                createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TABLE_REPORT_GRID))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_BLUE_75_BORDER)
            .buildOuterRule());

    }   //styleGrids()

    //---------------------------------------------------------------------------------------------
        /** Style Cells.*/
    private void styleCells()
    {
        // Cell
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "Cell")
            .addElementSelector(
                createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
            .buildOuterRule());

        // Selected cell
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "Cell_Selected")
            .addElementSelector(
                createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_SELECTED))
            .addElementSelector(
                createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, TagIdentifiers.TAG_NOT_USABLE, StateIdentifiers.STATE_SELECTED))
            .addElementSelector(
                createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, TagIdentifiers.TAG_FROZEN, StateIdentifiers.STATE_SELECTED))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_OVERLAY_BACKGROUND, BackgroundStore.BLUE_76_BACKGROUND)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.WHITE)
            .buildOuterRule());

        // LeadSelected cell
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "Cell_Lead_Selected")
            .addElementSelector(
                createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StateIdentifiers.STATE_LEAD_SELECTED))
            .addElementSelector(
                createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, TagIdentifiers.TAG_NOT_USABLE, StateIdentifiers.STATE_LEAD_SELECTED))
            .addElementSelector(
                createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, TagIdentifiers.TAG_FROZEN, StateIdentifiers.STATE_LEAD_SELECTED))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_OVERLAY_BACKGROUND, BackgroundStore.BLUE_100_BACKGROUND)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.WHITE)
            .buildOuterRule());

       // Frozen cell
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "Cell_Frozen")
            .addElementSelector(
                createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, TagIdentifiers.TAG_FROZEN))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_OVERLAY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
            .buildOuterRule());

       // Unusable cell
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "Cell_Unusable")
            .addElementSelector(
                createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, TagIdentifiers.TAG_NOT_USABLE))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
            .buildOuterRule());

       // Centered text cell
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "Cell_Centered")
            .addElementSelector(
                createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, TagIdentifiers.TAG_CENTER_ALIGN))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.CENTER_CENTER)
            .buildOuterRule());
    }   //styleCells()

    //---------------------------------------------------------------------------------------------
        /** Style Cell Inputfields.*/
    private void styleCellInputFields()
    {
        // Generic InputField in Cell
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "Cell_InputField")
            .addElementSelector(
                createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD))
            .addElementSelector(
                createParentChildSelectorWithChildTag(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD, TagIdentifiers.TAG_IN_CELL))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_0_2)
            .buildOuterRule());

        // InputField in Cell with focused state
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "Cell_$_InputField_Focused")
            .addElementSelector(
                createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD, StateIdentifiers.STATE_FOCUSED))
            .addElementSelector(
                createParentChildSelectorWithChildTag(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD, TagIdentifiers.TAG_IN_CELL, StateIdentifiers.STATE_FOCUSED))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_BLUE_BORDER)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_0_2)
            .buildOuterRule());
    }   //styleCellInputFields()

    //---------------------------------------------------------------------------------------------
        /** Style Cell Checkboxes.*/
    private void styleCellCheckboxes()
    {
        // Generic CheckBox in cell
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "Cell_$_Checkbox")
            .addElementSelector(
                createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX))
            .addElementSelector(
                createParentChildSelectorWithChildTag(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX, TagIdentifiers.TAG_IN_CELL))
            .addElementSelector(
                createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX, StateIdentifiers.STATE_FOCUSED))
            .addElementSelector(
                createParentChildSelectorWithChildTag(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX, TagIdentifiers.TAG_IN_CELL, StateIdentifiers.STATE_FOCUSED))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
            .buildOuterRule());
    
    }   //styleCellCheckboxes()

    //---------------------------------------------------------------------------------------------
        /** Style Cell Labels.*/
    private void styleCellLabels()
    {
        // Generic Label in cell
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "Cell_$_Labels")
            .addElementSelector(
                createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StyleIdentifiers.ELEMENT_TYPE_LABEL))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_0_2)
            .buildOuterRule());

        // Cell label with message tag
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "MessageLabelCellRule")
            .addElementSelector(
                createTaggedParentElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL, StyleIdentifiers.ELEMENT_TYPE_LABEL, TagIdentifiers.TAG_MESSAGE))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.DARK_GREY_35)
            .buildOuterRule());
        
    }   //styleCellLabels()

}   //GridCellStyle
