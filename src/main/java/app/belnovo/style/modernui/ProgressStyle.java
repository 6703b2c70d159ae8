/*
 * Registers the stylesheet rules for progress widgets: a container view, a circular indicator and
 * a horizontal bar. style() calls three private methods. Each one uses the style world's rule
 * builder to select a single element type, assign constant property values and build an outer
 * rule, then appends that rule to the style sheet inherited from AbstractStyle. None of these
 * rules has state or tag variants, so a part's look does not change with hover, focus or
 * disabling.
 */
package app.belnovo.style.modernui;

import ln.base_data.num.Int32;
import ln.ui_data.Alignment;
import ln.ui_data.ColorStore;
import ln.ui_data.font.FontFamily;
import ln.ui_data.font.FontSize;
import ln.ui_data.font.FontStyle;
import ln.ui_data.font.FontWeight;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

import org.jetbrains.annotations.NotNull;

class ProgressStyle extends AbstractStyle {
    /**
     * Stroke width shared by the indicator's circle and segment rules, so both rings are 10 wide;
     * changing this value changes both at once and keeps them matched.
     */
    private final static Int32 STROKE_WIDTH = Int32.valueOf(10);

    /**
     * Keeps the sheet that the rules are appended to and the style world that creates the rule
     * builders; both are used only when style() runs.
     */
    ProgressStyle(final @NotNull DefaultStyleSheet styleSheet, final @NotNull StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    /**
     * Appends rules in a fixed order: the view container first, then the circular indicator, then
     * the bar.
     */
    @Override
    public void style() {
        addProgressViewRules();
        addProgressIndicatorRules();
        addProgressBarRules();
    }

    /**
     * The view container gets only a transparent background; this rule sets no other property.
     */
    private void addProgressViewRules() {
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "ProgressView")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_PROGRESS_VIEW))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                        .buildOuterRule()
        );
    }

    /**
     * Builds four rules for the bar: the track, the indicator and two text variants.
     */
    private void addProgressBarRules() {
        // The track is a white area outlined by a one-unit dark grey stroke.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "ProgressView_Bar_Track")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_PROGRESS_VIEW_BAR_TRACK))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.WHITE)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.DARK_GREY)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.ONE)
                        .buildOuterRule()
        );

        // The indicator is solid blue, and its stroke is both transparent and zero wide, so it
        // draws no outline.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "ProgressView_Bar_Indicator")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_PROGRESS_VIEW_BAR_INDICATOR))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.BLUE)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.TRANSPARENT)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.ZERO)
                        .buildOuterRule()
        );

        // Fill and stroke share one colour and the stroke width is zero, so the glyphs are drawn
        // by fill alone in Segoe UI, bold, normal style, size 12.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "ProgressView_Bar_Text")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_PROGRESS_VIEW_BAR_TEXT))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.BLACK)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.BLACK)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.ZERO)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_FAMILY, FontFamily.SEGOE_UI)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_WEIGHT, FontWeight.BOLD)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_STYLE, FontStyle.NORMAL)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE, FontSize.FS_12)
                        .buildOuterRule()
        );

        // The inverted variant repeats the plain text rule with white instead of black for fill
        // and stroke; keep the font settings of the two in step when changing either.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "ProgressView_Bar_Text_Inverted")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_PROGRESS_VIEW_BAR_TEXT_INVERTED))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.WHITE)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.WHITE)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.ZERO)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_FAMILY, FontFamily.SEGOE_UI)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_WEIGHT, FontWeight.BOLD)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_STYLE, FontStyle.NORMAL)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE, FontSize.FS_12)
                        .buildOuterRule()
        );
    }


    /**
     * Builds four rules for the circular indicator: the container, the full circle, the segment
     * and the label.
     */
    private void addProgressIndicatorRules() {
        // The container is transparent and centres its content in both directions.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "ProgressIndicator")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_PROGRESS_INDICATOR))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.CENTER_CENTER)
                        .buildOuterRule()
        );

        // The circle has no fill and a light grey stroke STROKE_WIDTH wide, so it draws as a ring
        // rather than a disc.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "ProgressIndicatorCircle")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_PROGRESS_INDICATOR_CIRCLE))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.TRANSPARENT)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.LIGHT_GREY)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, STROKE_WIDTH)
                        .buildOuterRule()
        );

        // The segment repeats the circle's transparent fill and stroke width, so the blue stroke
        // colour is the only thing that sets it apart from the grey circle.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "ProgressIndicatorSegment")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_PROGRESS_INDICATOR_SEGMENT))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.TRANSPARENT)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.BLUE)
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, STROKE_WIDTH)
                        .buildOuterRule()
        );

        // The label rule sets only the font size, 22; it assigns no colour, family or weight.
        styleSheet.addStatement(
                styleWorld.newRuleBuilder(styleSheet, "ProgressIndicatorLabel")
                        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_PROGRESS_INDICATOR_LABEL))
                        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE, FontSize.FS_22)
                        .buildOuterRule()
        );
    }
}
