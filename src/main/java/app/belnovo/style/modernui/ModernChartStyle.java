/*
 * Builds the chart section of a style sheet. style() calls ten private methods in a fixed order,
 * and each one asks the style world for a rule builder bound to the shared sheet, then adds the
 * finished rules to that sheet. An outer rule pairs a selector with constant property values such
 * as background, padding, fill, stroke and alignment. The selector may name one element type, a
 * parent and child pair, or an element type with a tag. Several outer rules also carry tagged
 * inner rules built with that outer rule as parent, so elements with a category, danger, positive,
 * negative or highlight tag get their own colour. The sheet and style world come in through the
 * constructor, and the methods here change only the sheet and the rules they create.
 */
package app.belnovo.style.modernui;

import ln.base_data.num.Int32;
import ln.base_data.text.Identifier;
import ln.ui_data.Alignment;
import ln.ui_data.ColorStore;
import ln.ui_data.font.FontSize;
import ln.ui_data.font.FontWeight;
import ln.ui_data.geom.Padding;
import ln.ui_data.geom.Spacing;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

/**
 * Package-private, so only code in this package can create it. The helpers that build selectors,
 * and the styleSheet and styleWorld fields, come from the superclass chain, because none of them
 * is declared here.
 */
class ModernChartStyle extends AbstractStyle {

    /**
     * Point size for title region labels. It reaches the sheet only through FontSize.valueOf in
     * addTitleRegionRules, so changing this number changes only that label rule.
     */
    private static final int TITLE_FONT_SIZE = 46;

    /**
     * The sheet receives every rule added here, and the style world supplies every rule builder.
     * Both are passed straight to the superclass constructor, which makes them the styleSheet and
     * styleWorld used by all methods below.
     */
    ModernChartStyle(DefaultStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    /**
     * Fills the sheet with chart rules. The call order fixes the order in which rules are added.
     * addLineChartRules runs third and addColumnAndGridRules ninth, and both add a rule named Line
     * for the same element type, so moving these calls changes which of the two reaches the sheet
     * last.
     */
    @Override
    public void style() {
        // Column and bar charts get the same bordered white background and padding, each from its
        // own method.
        addColumnChartRule();
        addBarChartRule();
        addLineChartRules();
        addBulletChartRules();
        addTitleRegionRules();
        addLegendRules();
        addDiagramRegionRule();
        addHorizontalAxisTitleRule();
        // Besides columns and grid lines, this call adds the axis lines, the trend line and a
        // second Line rule.
        addColumnAndGridRules();
        addAxisRules();
    }

    /**
     * Adds rules for bullet charts. These cover the chart box, the plain rectangles directly
     * inside it, seven graduation bands told apart by tag, and the actual-value and target-value
     * rectangles.
     */
    private void addBulletChartRules() {
        // The bullet chart box gets a green-bordered white background, where column and bar charts
        // use a berry border. Padding is ONE, as for those charts.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "BulletChart")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_BULLET_CHART))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.WHITE_W_GREEN_BORDER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .buildOuterRule());

        // A parent and child selector, so only rectangle shapes directly under a bullet chart get
        // white fill and zero stroke width. Rectangles elsewhere are not matched by this rule.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "BulletChart_8_Rectangle")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_BULLET_CHART, StyleIdentifiers.ELEMENT_TYPE_RECTANGLE_SHAPE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.WHITE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.ZERO)
                .buildOuterRule());

        // The seven GraduationRectangle rules below all share this name and the same element type.
        // They differ only by tag, TAG_GRADUATION_1 to TAG_GRADUATION_7, and by fill colour.
        // Padding ONE and stroke width zero repeat in every rule, so a change to either has to be
        // made seven times.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "GraduationRectangle")
                .addElementSelector(createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRADUATION_RECTANGLE, TagIdentifiers.TAG_GRADUATION_1))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.BULLET_CHART_DARK_GREEN)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.ZERO)
                .buildOuterRule());

        // Band 2 gets light green after band 1's dark green. Each step moves along the sequence of
        // green, yellow, orange and red fills.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "GraduationRectangle")
                .addElementSelector(createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRADUATION_RECTANGLE, TagIdentifiers.TAG_GRADUATION_2))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.BULLET_CHART_LIGHT_GREEN)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.ZERO)
                .buildOuterRule());

        // Band 3 is the yellow band between the green and orange pairs.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "GraduationRectangle")
                .addElementSelector(createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRADUATION_RECTANGLE, TagIdentifiers.TAG_GRADUATION_3))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.BULLET_CHART_YELLOW)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.ZERO)
                .buildOuterRule());

        // Band 4 starts the orange pair with its lighter shade.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "GraduationRectangle")
                .addElementSelector(createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRADUATION_RECTANGLE, TagIdentifiers.TAG_GRADUATION_4))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.BULLET_CHART_LIGHT_ORANGE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.ZERO)
                .buildOuterRule());

        // Band 5 is the darker orange.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "GraduationRectangle")
                .addElementSelector(createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRADUATION_RECTANGLE, TagIdentifiers.TAG_GRADUATION_5))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.BULLET_CHART_DARK_ORANGE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.ZERO)
                .buildOuterRule());

        // Band 6 starts the red pair with light red.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "GraduationRectangle")
                .addElementSelector(createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRADUATION_RECTANGLE, TagIdentifiers.TAG_GRADUATION_6))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.BULLET_CHART_LIGHT_RED)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.ZERO)
                .buildOuterRule());

        // Band 7, the last tag handled, is dark red. A graduation rectangle carrying no
        // TAG_GRADUATION tag matches none of these seven rules, so it gets no fill from this
        // method.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "GraduationRectangle")
                .addElementSelector(createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRADUATION_RECTANGLE, TagIdentifiers.TAG_GRADUATION_7))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.BULLET_CHART_DARK_RED)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.ZERO)
                .buildOuterRule());

        // The actual-value rectangle is matched by element type alone, with no parent or tag
        // condition. It gets LIGHT_BLUE fill and no padding.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ActualValueRectangle")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_ACTUAL_VALUE_RECTANGLE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_BLUE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
                .buildOuterRule());

        // The target-value rectangle uses the same fill and padding as the actual-value rectangle.
        // The two are told apart only by element type, not by colour.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "TargetValueRectangle")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TARGET_VALUE_RECTANGLE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_BLUE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
                .buildOuterRule());
    }

    /**
     * Adds a single rule for the column chart container. The rule name is used as it stands.
     */
    private void addColumnChartRule() {
        // This has the same background and padding as the BarChart rule. The two are kept as
        // separate rules, so editing one does not affect the other.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ColumChart")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_COLUMN_CHART))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.WHITE_W_BERRY_BORDER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .buildOuterRule());
    }

    /**
     * Adds a single rule for the bar chart container. Its values match the column chart rule one
     * for one.
     */
    private void addBarChartRule() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "BarChart")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_BAR_CHART))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.WHITE_W_BERRY_BORDER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .buildOuterRule());
    }

    /**
     * Adds legend rules. These cover the region, the horizontal and vertical panes inside it, the
     * items, the coloured category rectangles inside items, and the item labels.
     */
    private void addLegendRules() {
        // The legend region gets a white background and centre alignment. The pane rules below
        // repeat the same alignment for the panes themselves.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "LegendRegion")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_LEGEND_REGION))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.WHITE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.CENTER_CENTER)
                .buildOuterRule());

        // A horizontal pane directly under the legend region gets a transparent background, so it
        // adds no colour of its own over the region's white. It is also centred.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "LegendRegionHorizontal")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_LEGEND_REGION, StyleIdentifiers.ELEMENT_TYPE_HORIZONTAL_PANE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.CENTER_CENTER)
                .buildOuterRule());

        // This mirrors the horizontal pane rule for vertical panes, so both legend layouts look
        // the same.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "LegendRegionVertical")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_LEGEND_REGION, StyleIdentifiers.ELEMENT_TYPE_VERTICAL_PANE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.CENTER_CENTER)
                .buildOuterRule());

        // Legend items get no spacing and no padding, so gaps between a swatch and its label come
        // only from the label padding set at the end of this method.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "LegendItem")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_LEGEND_ITEM))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SPACING, Spacing.NONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
                .buildOuterRule());

        // The outer rule is kept in a local variable, because the tagged inner rules below attach
        // to it. Its own assignment only makes the stroke transparent, so a swatch's fill comes
        // from the matching category inner rule.
        OuterRule outerRule = styleWorld.newRuleBuilder(styleSheet, "LegendCategoryRect")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_LEGEND_ITEM, StyleIdentifiers.ELEMENT_TYPE_CATEGORY_RECT))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.TRANSPARENT)
                .buildOuterRule();
        // Here the outer rule is added to the sheet first and its inner rules are attached
        // afterwards through the same reference. The Line and Dot rules in addLineChartRules
        // attach theirs before adding.
        styleSheet.addStatement(outerRule);

        // Each inner rule names its parent and selects by one tag. For example, a swatch tagged
        // TAG_CHART_CATEGORY_1 gets LIGHT_BLUE_75 fill. Categories 1 to 5 map to the same colours
        // as the Line and Dot rules, so a legend swatch matches the series it stands for.
        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill1")
                .withParentRule(outerRule)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_1})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_BLUE_75)
                .buildInnerRule());

        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill2")
                .withParentRule(outerRule)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_2})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_BLUE)
                .buildInnerRule());

        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill3")
                .withParentRule(outerRule)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_3})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_BLUE_50)
                .buildInnerRule());

        // Category 4 switches from the blue shades to BERRY, and category 5 uses DARK_BERRY. A
        // swatch with no category tag, or a tag beyond 5, gets no fill from these inner rules.
        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill4")
                .withParentRule(outerRule)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_4})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.BERRY)
                .buildInnerRule());

        outerRule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill5")
                .withParentRule(outerRule)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_5})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.DARK_BERRY)
                .buildInnerRule());

        // Labels directly inside legend items get padding from InsetsStore.PADDING_CHART_LEGEND.
        // This is the only spacing between swatch and text, because the item rule sets spacing and
        // padding to none.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "LegendCategoryLabel")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_LEGEND_ITEM, StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_LABEL_PADDING, InsetsStore.PADDING_CHART_LEGEND)
                .buildOuterRule());
    }

    /**
     * Adds one rule that gives the diagram region padding ONE.
     */
    private void addDiagramRegionRule() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "DiagramRegion")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_DIAGRAM_REGION))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .buildOuterRule());
    }

    /**
     * Adds one rule that gives the horizontal axis title label a white background.
     */
    private void addHorizontalAxisTitleRule() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "HorizontalAxisTitleLabel")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_HORIZONTAL_AXIS_TITLE_LABEL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.WHITE_BACKGROUND)
                .buildOuterRule());
    }

    /**
     * Adds rules for graph area labels, columns and their tagged colours, the trend line, both
     * axis lines, grid lines, and a second Line rule with three category colours.
     */
    private void addColumnAndGridRules() {
        // Labels directly under the graph area are centred and get the WHITE_150_BACKGROUND
        // background.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "GraphArea_$_Label")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_GRAPH_AREA, StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.CENTER_CENTER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.WHITE_150_BACKGROUND)
                .buildOuterRule());

        // The Column outer rule sets a black stroke with width zero and no fill of its own. A
        // column's fill comes only from the tagged inner rules attached below.
        OuterRule column = styleWorld.newRuleBuilder(styleSheet, "Column")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_COLUMN))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.BLACK)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.ZERO)
                .buildOuterRule();
        // As with the legend swatches, the rule is added first and its inner rules are attached to
        // the same reference afterwards.
        styleSheet.addStatement(column);

        // The trend line gets a berry stroke of width TWO. It is not tagged, so every trend line
        // has this one colour.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "TrendLine")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TRENDLINE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.BERRY)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.TWO)
                .buildOuterRule());

        // Column categories 1 to 3 use the same blue shades as the legend, Line and Dot rules. For
        // example, a column tagged TAG_CHART_CATEGORY_2 gets LIGHT_BLUE fill from the $colorFill2
        // inner rule. No inner rules for categories 4 and 5 are attached to Column here.
        column.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill1")
                .withParentRule(column)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_1})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_BLUE_75)
                .buildInnerRule());

        column.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill2")
                .withParentRule(column)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_2})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_BLUE)
                .buildInnerRule());

        column.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill3")
                .withParentRule(column)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_3})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_BLUE_50)
                .buildInnerRule());

        // A column tagged TAG_CHART_NEGATIVE gets plain RED fill. This is separate from the three
        // danger levels below, which use their own reds.
        column.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorNegative")
                .withParentRule(column)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_NEGATIVE})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.RED)
                .buildInnerRule());

        // The three danger tags map to DANGER_RED, LIGHT_RED_1 and LIGHT_RED_2 in turn.
        column.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorDanger1")
                .withParentRule(column)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_DANGER_1})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.DANGER_RED)
                .buildInnerRule());

        column.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorDanger2")
                .withParentRule(column)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_DANGER_2})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_RED_1)
                .buildInnerRule());

        column.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorDanger3")
                .withParentRule(column)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_DANGER_3})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_RED_2)
                .buildInnerRule());

        // Positive columns use SUCCESS_GREEN. Highlighted columns, in the next rule, use
        // LIGHT_BLUE_5, the same fill that addLineChartRules gives the tolerance area.
        column.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorPositive")
                .withParentRule(column)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_POSITIVE})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.SUCCESS_GREEN)
                .buildInnerRule());

        column.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorHighlight")
                .withParentRule(column)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_HIGHLIGHT})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_BLUE_5)
                .buildInnerRule());

        // The vertical and horizontal axis lines share a black stroke of width TWO. The two rules
        // have to be edited together to keep both axes alike.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "VerticalAxisLine")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_VERTICAL_AXIS_LINE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.BLACK)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.TWO)
                .buildOuterRule());

        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "HorizontalAxisLine")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_HORIZONTAL_AXIS_LINE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.BLACK)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.TWO)
                .buildOuterRule());

        // Grid lines use the same width as the axis lines but a grey stroke, DARK_GREY_35.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "GridLines")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_GRID_LINE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.DARK_GREY_35)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.TWO)
                .buildOuterRule());

        // This Line rule has the same name, selector and defaults as the one in addLineChartRules.
        // Its inner rules cover only categories 1 to 3, with the same stroke colours as there.
        OuterRule line = styleWorld.newRuleBuilder(styleSheet, "Line")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_LINE_CHART_LINE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.BLACK)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.TWO)
                .buildOuterRule();

        // This sets the stroke, not the fill, because the inner rule colours a line. The Dot rule
        // sets fill instead.
        line.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill1")
                .withParentRule(line)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_1})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.LIGHT_BLUE_75)
                .buildInnerRule());

        line.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill2")
                .withParentRule(line)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_2})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.LIGHT_BLUE)
                .buildInnerRule());

        line.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill3")
                .withParentRule(line)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_3})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.LIGHT_BLUE_50)
                .buildInnerRule());

        // This is added after all three inner rules are attached. Since style() calls this method
        // later than addLineChartRules, this rule is the later of the two Line rules in the sheet.
        styleSheet.addStatement(line);
    }

    /**
     * Adds the horizontal axis padding rule and the vertical axis label alignment rule.
     */
    private void addAxisRules() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "HorizontalAxis")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_HORIZONTAL_AXIS))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
                .buildOuterRule());

        // Labels directly under the vertical axis are aligned right-centre.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "VerticalAxis_$_Label")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_VERTICAL_AXIS, StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.RIGHT_CENTER)
                .buildOuterRule());
    }

    /**
     * Adds rules for the title region, its labels, and bullet charts placed directly inside it.
     */
    private void addTitleRegionRules() {
        // Padding EIGHT is larger than the ONE used for the chart and region rules. The region has
        // a dark-blue bordered white background and centre alignment.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "TitleRegion")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TITLE_REGION))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.EIGHT)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.WHITE_W_DARK_BLUE_BORDER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.CENTER_CENTER)
                .buildOuterRule());

        // The title label font size is built from TITLE_FONT_SIZE, so 46 becomes
        // FontSize.valueOf(46). The weight is BOLD.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "TitleRegion_$_Label")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_TITLE_REGION, StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE,
                        FontSize.valueOf(TITLE_FONT_SIZE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_WEIGHT, FontWeight.BOLD)
                .buildOuterRule());

        // A bullet chart directly inside the title region gets a plain white background. This
        // differs from the green-bordered background the BulletChart rule sets for bullet charts
        // in general.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "TitleRegion_BulletChart")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_TITLE_REGION, StyleIdentifiers.ELEMENT_TYPE_BULLET_CHART))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.WHITE_BACKGROUND)
                .buildOuterRule());
    }

    /**
     * Adds the line chart rules for lines, dots, upper and lower boundary lines, and the tolerance
     * area.
     */
    private void addLineChartRules() {
        // An untagged line gets a black stroke of width TWO. The tagged inner rules below replace
        // only the stroke colour, so every line keeps width TWO.
        OuterRule line = styleWorld.newRuleBuilder(styleSheet, "Line")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_LINE_CHART_LINE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.BLACK)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.TWO)
                .buildOuterRule();

        // Categories 1 to 5 map to LIGHT_BLUE_75, LIGHT_BLUE, LIGHT_BLUE_50, BERRY and DARK_BERRY.
        // These are the same colours the legend swatches use.
        line.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill1")
                .withParentRule(line)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_1})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.LIGHT_BLUE_75)
                .buildInnerRule());

        line.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill2")
                .withParentRule(line)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_2})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.LIGHT_BLUE)
                .buildInnerRule());

        line.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill3")
                .withParentRule(line)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_3})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.LIGHT_BLUE_50)
                .buildInnerRule());

        // Categories 4 and 5 appear here but not in the Line rule from addColumnAndGridRules,
        // which stops at category 3.
        line.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill4")
                .withParentRule(line)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_4})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.BERRY)
                .buildInnerRule());

        line.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill5")
                .withParentRule(line)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_5})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.DARK_BERRY)
                .buildInnerRule());

        // Unlike the legend and Column rules, this rule is added only after its inner rules are
        // attached.
        styleSheet.addStatement(line);

        // Dots get a black fill by default, and the inner rules below give each category its own
        // fill. Since a dot is coloured by fill and a line by stroke, the two sets of colours have
        // to be kept in step by hand.
        OuterRule dot = styleWorld.newRuleBuilder(styleSheet, "Dot")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_LINE_CHART_DOT))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.BLACK)
                .buildOuterRule();

        // The five dot inner rules use the same tag-to-colour mapping as the line rule above. For
        // example, a dot tagged TAG_CHART_CATEGORY_4 gets BERRY fill.
        dot.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill1")
                .withParentRule(dot)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_1})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_BLUE_75)
                .buildInnerRule());

        dot.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill2")
                .withParentRule(dot)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_2})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_BLUE)
                .buildInnerRule());

        dot.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill3")
                .withParentRule(dot)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_3})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_BLUE_50)
                .buildInnerRule());

        dot.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill4")
                .withParentRule(dot)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_4})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.BERRY)
                .buildInnerRule());

        dot.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "$colorFill5")
                .withParentRule(dot)
                .setTaggedInnerRuleSelector(new Identifier[]{TagIdentifiers.TAG_CHART_CATEGORY_5})
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.DARK_BERRY)
                .buildInnerRule());

        // The dot rule is added after its five inner rules are attached, in the same way as the
        // line rule.
        styleSheet.addStatement(dot);


        // The upper boundary has a green stroke and the lower boundary a DANGER_RED stroke. Both
        // have width TWO, like the other lines.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "UpperBoundary")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_CHART_UPPER_BOUNDARY))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.GREEN)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.TWO)
                .buildOuterRule());

        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "LowerBoundary")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_CHART_LOWER_BOUNDARY))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_FILL, ColorStore.DANGER_RED)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_STROKE_WIDTH, Int32.TWO)
                .buildOuterRule());

        // The tolerance area gets only a fill, LIGHT_BLUE_5, with no stroke assignment in this
        // rule.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ToleranceArea")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_CHART_TOLERANCE_AREA))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL, ColorStore.LIGHT_BLUE_5)
                .buildOuterRule());
    }
}
