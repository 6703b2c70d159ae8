/*
 * Registers rules for tree cell content and for the disclosure pane and disclosure node nested in
 * it. style() adds the content layout first, then the disclosure rules, then padding for content
 * in a frozen grid cell. The disclosure pane and the disclosure node each get a base rule plus
 * collapsed and expanded variants, all as separate outer rules rather than inner rules. The node
 * variants switch between plus and minus shapes, each with its own padding.
 */
package app.belnovo.style.modernui;

import ln.base_data.other.Bool;
import ln.ui_data.Alignment;
import ln.ui_data.Border;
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
import ln.ui_style.stylesheet.rules.PathSelector;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

/**
 * The constructor takes a ModernUIStyleSheet where the other styles take a DefaultStyleSheet, and
 * passes it straight to AbstractStyle.
 */
class TreeCellStyle extends AbstractStyle {

    TreeCellStyle(ModernUIStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    /**
     * The order of statements in the sheet follows these calls, not the order the methods are
     * declared in. The frozen-cell rule is added last even though its method is declared before
     * the disclosure one.
     */
    @Override
    public void style() {
        defineTreeCellRules();
        defineDisclosureRules();
        defineFrozenCellRules();
    }

    /**
     * Content gets no margin, a nil border, no height fill, top-left alignment and spacing four.
     */
    private void defineTreeCellRules() {
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "TreeCellContent")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TREE_CELL_CONTENT))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL_HEIGHT, Bool.FALSE)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.LEFT_TOP)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SPACING, Spacing.FOUR)
                        .buildOuterRule()
        );
    }

    /**
     * The selector is built from the grid cell type, the tree cell content type and the frozen
     * tag. The rule assigns only a padding with four explicit values.
     */
    private void defineFrozenCellRules() {
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "TreeContentInFrozenCell")
                        .addElementSelector(createTaggedParentElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL,
                                StyleIdentifiers.ELEMENT_TYPE_TREE_CELL_CONTENT, TagIdentifiers.TAG_FROZEN))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.valueOf(0, 5, 0, 0))
                        .buildOuterRule()
        );
    }

    private void defineDisclosureRules() {
        PathSelector paneSelector = createParentPathSelector(StyleIdentifiers.ELEMENT_TYPE_DISCLOSURE_PANE);
        PathSelector disclosureSelector = createParentPathSelector(StyleIdentifiers.ELEMENT_TYPE_DISCLOSURE_NODE);
        // The array holds the pane selector first and the node selector second. The same array
        // instance is passed to all three disclosure node rules below.
        PathSelector[] paneToDisclosure = new PathSelector[]{paneSelector, disclosureSelector};

        // A pane paired with tree cell content gets a dark blue border, padding one and a top
        // margin of five.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "NodeChooserNode_$_DisclosurePane")
                .addElementSelector(createParentChildSelector(
                        StyleIdentifiers.ELEMENT_TYPE_TREE_CELL_CONTENT, StyleIdentifiers.ELEMENT_TYPE_DISCLOSURE_PANE
                ))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.DARK_BLUE_50_BORDER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, InsetsStore.MARGIN_TOP_5)
                .buildOuterRule());
        // The collapsed variant narrows the previous selector with the collapsed state and repeats
        // its padding of one.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "NodeChooserNode_Collapsed_$_DisclosurePane")
                .addElementSelector(createStatedParentElementSelector(
                        StyleIdentifiers.ELEMENT_TYPE_TREE_CELL_CONTENT,
                        StyleIdentifiers.ELEMENT_TYPE_DISCLOSURE_PANE, StateIdentifiers.STATE_COLLAPSED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .buildOuterRule());
        // The expanded variant replaces padding one with PADDING_3_1 and leaves the border and
        // margin to the base pane rule.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "NodeChooserNode_Expanded_$_DisclosurePane")
                .addElementSelector(createStatedParentElementSelector(
                        StyleIdentifiers.ELEMENT_TYPE_TREE_CELL_CONTENT,
                        StyleIdentifiers.ELEMENT_TYPE_DISCLOSURE_PANE, StateIdentifiers.STATE_EXPANDED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_3_1)
                .buildOuterRule());
        // disclosure node rule
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "NodeChooserNode_$_DisclosurePane_$_DisclosureNode")
                .addElementSelector(createHierarchySelector(paneToDisclosure, StyleIdentifiers.ELEMENT_TYPE_TREE_CELL_CONTENT))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.BLACK_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.CENTER_CENTER)
                .buildOuterRule());
        // A collapsed node draws the closed plus shape and an expanded one the closed minus. Each
        // shape has its own padding constant, so change the shape and its padding together.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "NodeChooserNode_Collapsed_$_DisclosurePane_$_DisclosureNode")
                .addElementSelector(createHierarchySelector(paneToDisclosure, StyleIdentifiers.ELEMENT_TYPE_TREE_CELL_CONTENT, StateIdentifiers.STATE_COLLAPSED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.CLOSED_PLUS)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_CLOSED_PLUS)
                .buildOuterRule());
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "NodeChooserNode_Expanded_$_DisclosurePane_$_DisclosureNode")
                .addElementSelector(createHierarchySelector(paneToDisclosure, StyleIdentifiers.ELEMENT_TYPE_TREE_CELL_CONTENT, StateIdentifiers.STATE_EXPANDED))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.CLOSED_MINUS)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_CLOSED_MINUS)
                .buildOuterRule());
    }
}
