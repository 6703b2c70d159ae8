/*
 * Registers the style rules for a titled pane and its parts on the shared style sheet. style()
 * runs four builders in a fixed sequence: the pane itself, then its title with hover and expanded
 * variants and the arrow button inside the title, then the content area, and finally overrides for
 * panes carrying the exception tag. Each rule is made by a builder from styleWorld bound to
 * styleSheet and filled with constant property values. The builder finishes each one as an outer
 * rule, except the two state variants, which are built as inner rules nested under the title rule.
 */
package app.belnovo.style.modernui;

import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_data.Alignment;
import ln.ui_data.Border;
import ln.ui_data.ColorStore;
import ln.ui_data.ContentDisplay;
import ln.ui_data.TextAlignment;
import ln.ui_data.font.FontSize;
import ln.ui_data.font.FontStyle;
import ln.ui_data.font.FontWeight;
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

class TitledPaneStyle extends AbstractStyle {

    TitledPaneStyle(DefaultStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    public void style() {
        // Pane, title, content and exception rules are added in this sequence; the exception rules
        // come last and restate properties already set for the same elements, namely the pane's
        // text fill and the title's background.
        addTitledPaneRule();
        addTitleRules();
        addContentRule();
        addExceptionRules();
    }

    private void addTitledPaneRule() {
        // Matches any titled-pane element and fixes its box (no margin, nil border, Padding.ONE,
        // transparent background) and its text settings, including the white text fill that the
        // exception rule below replaces with black.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "TitledPane")
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TITLED_PANE))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.LEFT_CENTER)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_STYLE, FontStyle.NORMAL)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_WEIGHT, FontWeight.NORMAL)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_UNDERLINE, Bool.FALSE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.WHITE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_CONTENT_DISPLAY, ContentDisplay.RIGHT)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_ALIGNMENT, TextAlignment.LEFT)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE, FontSize.FS_17)
            .buildOuterRule());
    }

    private void addTitleRules() {
        OuterRule rule;

        // The title rule is kept in a local rather than passed straight to the sheet, because the
        // hover and expanded rules below are attached to it and name it as their parent.
        rule = styleWorld.newRuleBuilder(styleSheet, "TitledPane_$_Title")
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TIP_TITLE))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_TITLEDPANE_TITLE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.DANUBE_BLUE_BACKGROUND)
            .buildOuterRule();
        // Added to the sheet before its inner rules are attached; the hover and expanded variants
        // each replace only the title's background, leaving the margin, border and padding set
        // here.
        styleSheet.addStatement(rule);

        // hover
        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hover")
            .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_HOVERED})
            .withParentRule(rule)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.CORNFLOWER_BLUE_BACKGROUND)
            .buildInnerRule());

        // expanded
        rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Expanded")
            .setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_EXPANDED})
            .withParentRule(rule)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_BACKGROUND)
            .buildInnerRule());

        // arrow button
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "TitledPane_Title_ArrowButton")
            .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_TIP_TITLE, StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_RIGHT_9)
            .buildOuterRule());
    }

    private void addContentRule() {
        // Content element gets no margin or border, PADDING_TOP_4 padding and a transparent
        // background; unlike the title it has no state variants.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "TitledPane_$_Content")
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TIP_CONTENT))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_TOP_4)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
            .buildOuterRule());
    }

    private void addExceptionRules() {
        // Applies only to titled panes carrying TAG_EXCEPTION, switching their text fill from the
        // white of the base rule to black.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "TitledPaneAlternative_Exception")
            .addElementSelector(createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TITLED_PANE, TagIdentifiers.TAG_EXCEPTION))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.BLACK)
            .buildOuterRule());

        // Targets a title whose parent is an exception-tagged titled pane, giving it a white
        // background in place of the blue from the title rule, to go with the black text set just
        // above.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "TitledPaneAlternative_Title_Exception")
            .addElementSelector(createTaggedParentElementSelector(StyleIdentifiers.ELEMENT_TYPE_TITLED_PANE, StyleIdentifiers.ELEMENT_TYPE_TIP_TITLE, TagIdentifiers.TAG_EXCEPTION))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
            .buildOuterRule());
    }
}
