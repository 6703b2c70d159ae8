/*
 * Adds split pane rules to the shared sheet. These are a background rule for the pane, a divider
 * rule that sets border, padding, background and margin, and two rules that change the divider
 * background when it is hovered or pressed. One of those two is for horizontally tagged panes and
 * one for vertically tagged panes. All four are outer rules added in one pass by styleSplitPane.
 * Divider states are expressed inside selectors rather than through inner rules attached to a
 * parent.
 */
package app.belnovo.style.modernui;

import ln.ui_data.geom.Margin;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.BorderStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

class SplitPaneStyle extends AbstractStyle {
    SplitPaneStyle(DefaultStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    public void style() {
        styleSplitPane();
    }

    private void styleSplitPane(){
        // Base pane rule; it sets only the background.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"SplitPane")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_SPLIT_PANE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                .buildOuterRule());

        // Divider rule matched by element type alone, with no tag or state. Margin.NONE and the
        // chooser-container padding constant set its spacing.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"SplitPaneDivider")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_SPLIT_PANE_DIVIDER))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.WHITE_LINE_THICK)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_CHOOSER_CONTAINER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.V_SPLITPANE_SEPARATOR_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
                .buildOuterRule());

        // One outer rule with two selectors. Each selector names the pane type, the divider type,
        // the horizontal tag and one state, so a divider that is either hovered or pressed in a
        // horizontally tagged pane gets the horizontal separator background from a single property
        // statement.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"SplitPane_$_Divider8Horizontal_Hovered_Pressed")
                .addElementSelector(createTaggedParentSelectorWithChildState(
                        StyleIdentifiers.ELEMENT_TYPE_SPLIT_PANE,
                        StyleIdentifiers.ELEMENT_TYPE_SPLIT_PANE_DIVIDER,
                        TagIdentifiers.TAG_HORIZONTAL,
                        StateIdentifiers.STATE_HOVERED))
                .addElementSelector(createTaggedParentSelectorWithChildState(
                        StyleIdentifiers.ELEMENT_TYPE_SPLIT_PANE,
                        StyleIdentifiers.ELEMENT_TYPE_SPLIT_PANE_DIVIDER,
                        TagIdentifiers.TAG_HORIZONTAL,
                        StateIdentifiers.STATE_PRESSED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.H_SPLITPANE_SEPARATOR_BACKGROUND)
                .buildOuterRule());

        // Same shape for vertically tagged panes. Its background is the same vertical separator
        // constant that the plain divider rule assigns.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet,"SplitPane_$_Divider8Vertical_Hovered_Pressed")
                .addElementSelector(createTaggedParentSelectorWithChildState(
                        StyleIdentifiers.ELEMENT_TYPE_SPLIT_PANE,
                        StyleIdentifiers.ELEMENT_TYPE_SPLIT_PANE_DIVIDER,
                        TagIdentifiers.TAG_VERTICAL, StateIdentifiers.STATE_HOVERED))
                .addElementSelector(createTaggedParentSelectorWithChildState(
                        StyleIdentifiers.ELEMENT_TYPE_SPLIT_PANE,
                        StyleIdentifiers.ELEMENT_TYPE_SPLIT_PANE_DIVIDER,
                        TagIdentifiers.TAG_VERTICAL,
                        StateIdentifiers.STATE_PRESSED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.V_SPLITPANE_SEPARATOR_BACKGROUND)
                .buildOuterRule());
    }
}
