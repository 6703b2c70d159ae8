/*
 * Registers tree table styling with the style sheet: the grid background, right alignment for
 * labels inside the grid, headline cells, and bold labels in formula cells. style() runs four
 * methods, and each one adds outer rules only. Most selectors come from AbstractStyle helpers. The
 * sum-cell selectors are built by hand with ElementSelector and PathSelector builders.
 */
package app.belnovo.style.modernui;

import com.lucanet.base.collection.set.ISet;

import ln.base_data.num.Int32;
import ln.ui_data.Alignment;
import ln.ui_data.Color;
import ln.ui_data.ColorStore;
import ln.ui_data.TextAlignment;
import ln.ui_data.font.FontWeight;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.StyleUtil;
import ln.ui_style.stylesheet.rules.ElementSelector;
import ln.ui_style.stylesheet.rules.PathOperation;
import ln.ui_style.stylesheet.rules.PathSelector;
import ln.ui_style.stylesheet.rules.SingleElementSelector;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

class TreeTableStyle extends AbstractStyle {
    /**
     * Used only by Column_Row_Headlines, where Color.valueOf combines it with 128 before StyleUtil
     * wraps it into a background.
     */
    private final static Color headerColor = ColorStore.CORNFLOWER_BLUE;

    TreeTableStyle(ModernUIStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    public void style() {
        styleTreeTable();
        styleLabelInTreeTable();
        styleColumnHeadlines();
        styleSumColumnCells();
    }

    private void styleTreeTable() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "TreeTable")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TREE_TABLE_GRID))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_BACKGROUND)
                .buildOuterRule());

    }

    /**
     * The selector pairs the TREE_TABLE_GRID ancestor with the LABEL type and sets both text
     * alignment and the node's own alignment to the right.
     */
    private void styleLabelInTreeTable() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "LabelInTreeTable")
                .addElementSelector(createAncestorSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_TREE_TABLE_GRID, StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_ALIGNMENT, TextAlignment.RIGHT)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.RIGHT_CENTER)
                .buildOuterRule());
    }

    /**
     * Headline cells are TREE_CELL_CONTENT children of a GRID_CELL, told apart by tag. Only column
     * headlines get a LEVEL_DISTANCE of zero.
     */
    private void styleColumnHeadlines() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "Column_Headlines")
                .addElementSelector(
                        createTaggedParentElementSelector(
                                StyleIdentifiers.ELEMENT_TYPE_GRID_CELL,
                                StyleIdentifiers.ELEMENT_TYPE_TREE_CELL_CONTENT,
                                TagIdentifiers.TAG_CELL_COLUMN_HEADLINE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_LEVEL_DISTANCE, Int32.ZERO)
                .buildOuterRule());

        // Its column-headline selector is the same as in Column_Headlines, and a second selector
        // adds row headlines; both get the header color background.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "Column_Row_Headlines")
                .addElementSelector(
                        createTaggedParentElementSelector(
                                StyleIdentifiers.ELEMENT_TYPE_GRID_CELL,
                                StyleIdentifiers.ELEMENT_TYPE_TREE_CELL_CONTENT,
                                TagIdentifiers.TAG_CELL_COLUMN_HEADLINE))
                .addElementSelector(
                        createTaggedParentElementSelector(
                                StyleIdentifiers.ELEMENT_TYPE_GRID_CELL,
                                StyleIdentifiers.ELEMENT_TYPE_TREE_CELL_CONTENT,
                                TagIdentifiers.TAG_CELL_ROW_HEADLINE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        StyleUtil.createBackground(Color.valueOf(headerColor, 128)))
                .buildOuterRule());
    }


    /**
     * Each of the two selectors matches a GRID_CELL carrying a formula tag, one for the column and
     * one for the row. Its path selector is a LABEL with a SingleElementSelector built from three
     * sets, of which only the middle one is non-empty and holds TAG_IN_CELL, joined with
     * PathOperation.IS_PARENT. Either selector gives those labels a bold font weight.
     */
    private void styleSumColumnCells() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "CellInSumColumn")
                .addElementSelector(ElementSelector.createBuilder(styleWorld)
                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL)
                        .tagIdentifiers(TagIdentifiers.TAG_FORMULA_CELL_COLUMN)
                        .pathSelectors(PathSelector.createBuilder()
                                .singleElementSelector(new SingleElementSelector(
                                        styleWorld.getElementType(StyleIdentifiers.ELEMENT_TYPE_LABEL),
                                        ISet.of(),
                                        ISet.of(styleWorld.getElementTag(TagIdentifiers.TAG_IN_CELL)),
                                        ISet.of()))
                                .pathOperation(PathOperation.IS_PARENT)
                                .build()
                        )
                        .build())
                .addElementSelector(ElementSelector.createBuilder(styleWorld)
                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_GRID_CELL)
                        .tagIdentifiers(TagIdentifiers.TAG_FORMULA_CELL_ROW)
                        .pathSelectors(PathSelector.createBuilder()
                                .singleElementSelector(new SingleElementSelector(
                                        styleWorld.getElementType(StyleIdentifiers.ELEMENT_TYPE_LABEL),
                                        ISet.of(),
                                        ISet.of(styleWorld.getElementTag(TagIdentifiers.TAG_IN_CELL)),
                                        ISet.of()))
                                .pathOperation(PathOperation.IS_PARENT)
                                .build())
                        .build())
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_WEIGHT, FontWeight.BOLD)
                .buildOuterRule());
    }
}
