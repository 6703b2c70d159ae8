/*
 * Builds the style rules for grid panes and outer scroll grid panes and appends them to the style
 * sheet. Each of the two methods that style() calls follows the same pattern. It builds an outer
 * rule for the pane type and attaches a disabled-state inner rule to it. The inner rule is built
 * with withParentRule, setStatedInnerRuleSelector and buildInnerRule, then added via
 * addRuleStatement. The method adds the outer rule to the sheet only after that. It then appends
 * two standalone outer rules for disabled grid panes and for grid panes tagged inner. Shared state
 * is the styleSheet and styleWorld inherited from AbstractStyle.
 */
package app.belnovo.style.modernui;

import ln.ui_data.Alignment;
import ln.ui_data.Border;
import ln.ui_data.geom.Margin;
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

//=========================================================================================
///
/**
# GridPaneStyle class.
*/
class GridPaneStyle extends AbstractStyle
{
    //---------------------------------------------------------------------------------------------
        /** Constructor.
        @param styleSheet Style sheet to append statement to.
        @param styleWorld Style world to create rules and statements in.
        */
    GridPaneStyle(DefaultStyleSheet styleSheet, StyleWorld styleWorld)
    {
        // Passes the sheet and world to AbstractStyle; both private methods read them through the
        // inherited fields.
        super(styleSheet, styleWorld);
    }   //GridPaneStyle()

    //---------------------------------------------------------------------------------------------
        /** Style.
        */
    @Override
    protected void style()
    {
        // Grid pane rules reach the sheet before the outer scroll grid pane rules.
        styleGridPane();
        styleOuterScrollGridPane();
    }   //style()

    //---------------------------------------------------------------------------------------------
        /** Style GridPane.
        */
    private void styleGridPane()
    {
        // Grid
        OuterRule gridPaneRule = styleWorld.newRuleBuilder(styleSheet, "GridPaneRule")
            .addElementSelector(
                createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_PANE))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NINE)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_BLUE_BORDER)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.LEFT_TOP)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_H_GAP, InsetsStore.SMALL_GAP)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_V_GAP, InsetsStore.SMALLER_GAP)
            .buildOuterRule();

        // Builds the disabled-state child with gridPaneRule as its parent and attaches it to that
        // rule. It is never added to the sheet directly and reaches it only through gridPaneRule.
        // Its background equals the base rule's, so a disabled pane keeps the same background.
        gridPaneRule.addRuleStatement(
            styleWorld.newRuleBuilder(styleSheet, "DisabledGridPaneRule")
                .withParentRule(gridPaneRule)
                .setStatedInnerRuleSelector(
                    StateIdentifiers.STATE_DISABLED)
                .withConstantPropertyAssignStatement(
                    StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_BLUE_BORDER)
                .buildInnerRule());

        // The outer rule is added only after its disabled child has been attached, so the sheet
        // receives it complete.
        styleSheet.addStatement(gridPaneRule);

        // A standalone outer rule, also named GridPaneRule, matches grid panes in the disabled
        // state through a stated selector. It repeats the background that the nested inner rule
        // sets.
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "GridPaneRule")
            .addElementSelector(
                createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_PANE, StateIdentifiers.STATE_DISABLED))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_BLUE_BORDER)
            .buildOuterRule());

        // Grid panes tagged inner differ from the base rule in two ways: a transparent background
        // and no padding in place of Padding.NINE.
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "GridPaneRule")
            .addElementSelector(
                createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_PANE, TagIdentifiers.TAG_INNER))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
            .buildOuterRule());

    }   //styleGridPane()

    //---------------------------------------------------------------------------------------------
        /** Style Outer Scroll GridPane.
        */
    private void styleOuterScrollGridPane()
    {
        // Grid
        OuterRule scrollGridPaneRule = styleWorld.newRuleBuilder(styleSheet, "OuterScrollGridPaneRule")
            .addElementSelector(
                createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_OUTER_SCROLL_GRID_PANE))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.LEFT_TOP)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_H_GAP, InsetsStore.NO_GAP)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_V_GAP, InsetsStore.NO_GAP)
            .buildOuterRule();

        // Here the base scroll pane rule sets a transparent background, but the disabled child
        // sets white with a light blue border. For this pane type, the disabled state does change
        // the background.
        scrollGridPaneRule.addRuleStatement(
            styleWorld.newRuleBuilder(styleSheet, "DisabledGridPaneRule")
                .withParentRule(scrollGridPaneRule)
                .setStatedInnerRuleSelector(
                    StateIdentifiers.STATE_DISABLED)
                .withConstantPropertyAssignStatement(
                    StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_BLUE_BORDER)
                .buildInnerRule());

        // As with the grid pane, the parent rule goes to the sheet after its disabled child is
        // attached.
        styleSheet.addStatement(scrollGridPaneRule);

        // This rule selects ELEMENT_TYPE_GRID_PANE, not the outer scroll grid pane type. Its
        // selector and value are the same as the disabled grid pane rule added in styleGridPane,
        // so after style() the sheet holds that rule twice.
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "GridPaneRule")
            .addElementSelector(
                createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_PANE, StateIdentifiers.STATE_DISABLED))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_W_LIGHT_BLUE_BORDER)
            .buildOuterRule());

        // This rule also targets grid panes tagged inner, with the same transparent background and
        // no padding as in styleGridPane.
        styleSheet.addStatement(
        styleWorld.newRuleBuilder(styleSheet, "GridPaneRule")
            .addElementSelector(
                createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_PANE, TagIdentifiers.TAG_INNER))
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
            .withConstantPropertyAssignStatement(
                StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
            .buildOuterRule());

    }   //styleOuterScrollGridPane()

}   //GridPaneStyle
