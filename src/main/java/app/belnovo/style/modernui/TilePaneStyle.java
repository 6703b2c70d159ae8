/*
 * Adds one outer rule giving the tile pane element fixed layout defaults: no margin, border or
 * padding, a transparent background, horizontal orientation, five preferred rows and columns, zero
 * gaps, LEFT_TOP pane alignment and CENTER_BASELINE tile alignment.
 */
package app.belnovo.style.modernui;

import ln.base_data.num.Int32;
import ln.ui_data.Alignment;
import ln.ui_data.Border;
import ln.ui_data.Orientation;
import ln.ui_data.geom.Margin;
import ln.ui_data.geom.Padding;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

import org.jetbrains.annotations.NotNull;

import static ln.ui_node.styling.StyleIdentifiers.*;

/**
 * Declares no fields; the single rule goes into the inherited styleSheet.
 */
class TilePaneStyle extends AbstractStyle {

    /**
     * The NotNull annotations mark both arguments as non-null; nothing in this constructor checks
     * them before passing them to AbstractStyle.
     */
    TilePaneStyle(@NotNull DefaultStyleSheet styleSheet, @NotNull StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    /**
     * Protected here, while the tab pane and text input styles declare style() public.
     */
    @Override
    protected void style() {
        styleTilePane();
    }

    /**
     * Rows, columns and gaps use Int32 constants; H_GAP and V_GAP at zero place tiles edge to
     * edge.
     */
    private void styleTilePane() {
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "TilePane")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TILE_PANE))
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_MARGIN, Margin.NONE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BORDER, Border.NIL)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_PADDING, Padding.NONE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_ORIENTATION, Orientation.HORIZONTAL)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_PREF_ROWS, Int32.FIVE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_PREF_COLUMNS, Int32.FIVE)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_H_GAP, Int32.ZERO)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_V_GAP, Int32.ZERO)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_ALIGNMENT, Alignment.LEFT_TOP)
                        .withConstantPropertyAssignStatement(STYLE_PROPERTY_TILE_ALIGNMENT, Alignment.CENTER_BASELINE)
                        .buildOuterRule());
    }

}
