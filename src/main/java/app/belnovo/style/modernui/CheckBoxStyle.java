/*
 * Registers check box styling with the shared style sheet as builder-made rules for three
 * elements: the check box itself, its box and its mark. style() runs the three private methods in
 * a fixed order, and each one builds rules through styleWorld's rule builder and adds them to
 * styleSheet. The check box's state-specific styling hangs off its outer rule as inner rules.
 * Styling for the box and the mark is made of separate outer rules, whose selectors pair the check
 * box element and its states with the child element type.
 */
package app.belnovo.style.modernui;

import ln.ui_data.Border;
import ln.ui_data.ColorStore;
import ln.ui_data.TextAlignment;
import ln.ui_data.geom.Margin;
import ln.ui_data.geom.Padding;
import ln.ui_data.svg.SVGShapes;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.BorderStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

public class CheckBoxStyle extends AbstractStyle {

  /**
   * Package-private, so only code in app.belnovo.style.modernui can create this style; both
   * arguments go straight to AbstractStyle.
   */
  CheckBoxStyle(DefaultStyleSheet styleSheet, StyleWorld styleWorld) {
    super(styleSheet, styleWorld);
  }

  /**
   * Runs the three methods in a fixed order, so the sheet receives the check box rules first, then
   * the box rules, then the mark rules.
   */
  @Override public void style() {
    styleCheckBox();
    styleCheckBoxBox();
    styleCheckBoxMark();
  }

  /**
   * Builds the base CHECK_BOX rule: right-aligned text, white background, no margin or border,
   * padding of one, and label padding from InsetsStore. It then attaches six inner rules for the
   * disabled, caption, selected, hovered and focused cases.
   */
  private void styleCheckBox() {
    OuterRule ruleCheckBox = styleWorld.newRuleBuilder(styleSheet, "CheckBox")
        .addElementSelector(
            createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX))
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_ALIGNMENT, TextAlignment.RIGHT)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NIL)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_LABEL_PADDING, InsetsStore.PADDING_CHECKBOX_LABEL)
        .buildOuterRule();
    // The outer rule goes into the sheet before any inner rules exist; each inner rule is then
    // added to this same object with addRuleStatement.
    styleSheet.addStatement(ruleCheckBox);

    // Each inner rule names ruleCheckBox both through withParentRule and by being added to it
    // afterwards; every inner rule in this class does both.
    final var ruleDisabled = styleWorld.newRuleBuilder(styleSheet, "_Disabled")
        .setStatedInnerRuleSelector(StateIdentifiers.STATE_DISABLED)
        .withParentRule(ruleCheckBox)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_OPACITY, InsetsStore.DISABLE_OPACITY_VALUE)
        .buildInnerRule();
    ruleCheckBox.addRuleStatement(ruleDisabled);

    // Uses the same STATE_DISABLED state as _Disabled and adds TAG_IN_CELL, but assigns
    // ENABLED_OPACITY_VALUE where _Disabled assigns DISABLE_OPACITY_VALUE.
    final var ruleDisabledInGrid = styleWorld.newRuleBuilder(styleSheet, "_Disabled_InCell")
        .setTaggedStatedInnerRuleSelector(TagIdentifiers.TAG_IN_CELL, StateIdentifiers.STATE_DISABLED)
        .withParentRule(ruleCheckBox)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_OPACITY, InsetsStore.ENABLED_OPACITY_VALUE)
        .buildInnerRule();
    ruleCheckBox.addRuleStatement(ruleDisabledInGrid);

    final var ruleLabelWMCaption = styleWorld.newRuleBuilder(styleSheet, "_Caption")
        .setTaggedInnerRuleSelector(TagIdentifiers.TAG_CAPTION)
        .withParentRule(ruleCheckBox)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.LIGHT_GREY_155)
        .buildInnerRule();
    ruleCheckBox.addRuleStatement(ruleLabelWMCaption);

    // Unlike _Caption, this selector needs TAG_CAPTION together with STATE_SELECTED, and it sets
    // BLACK_GREY instead of LIGHT_GREY_155.
    final var ruleSelectedLabelCaption = styleWorld.newRuleBuilder(styleSheet, "_Selected_Caption")
        .setTaggedStatedInnerRuleSelector(TagIdentifiers.TAG_CAPTION, StateIdentifiers.STATE_SELECTED)
        .withParentRule(ruleCheckBox)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.BLACK_GREY)
        .buildInnerRule();
    ruleCheckBox.addRuleStatement(ruleSelectedLabelCaption);

    // Replaces the base Border.NIL and Padding.ONE with an underline border and bottom-open
    // padding; _Focus sets the same padding but uses the thick underline.
    final var ruleHover = styleWorld.newRuleBuilder(styleSheet, "_Hover")
        .setStatedInnerRuleSelector(StateIdentifiers.STATE_HOVERED)
        .withParentRule(ruleCheckBox)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.BLUE_UNDERLINE)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_OPEN_BOTTOM)
        .buildInnerRule();
    ruleCheckBox.addRuleStatement(ruleHover);

    final var ruleFocused = styleWorld.newRuleBuilder(styleSheet, "_Focus")
        .setStatedInnerRuleSelector(StateIdentifiers.STATE_FOCUSED)
        .withParentRule(ruleCheckBox)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_OPEN_BOTTOM)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.BLUE_UNDERLINE_THICK)
        .buildInnerRule();
    ruleCheckBox.addRuleStatement(ruleFocused);
  }

  /**
   * Gives the box element its background, a transparent border and no padding. Its hover look is a
   * separate outer rule, not an inner rule.
   */
  private void styleCheckBoxBox() {
    OuterRule ruleCheckBoxBox = styleWorld.newRuleBuilder(styleSheet, "CheckBox_Box")
        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX_BOX))
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.CHECKBOX_BOX)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.TRANSPARENT_BORDER_BL2)        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NIL)
        .buildOuterRule();
    styleSheet.addStatement(ruleCheckBoxBox);
    // Its selector combines the CHECK_BOX type in STATE_HOVERED with the CHECK_BOX_BOX type, and
    // the rule changes only the background.
    final var ruleCheckBoxBoxHover = styleWorld.newRuleBuilder(styleSheet, "CheckBox_Box_Hover")
        .addElementSelector(createStatedParentElementSelector(
            StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX,
            StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX_BOX,
            StateIdentifiers.STATE_HOVERED))
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.CHECKBOX_BOX_HOVERED)
        .buildOuterRule();
    styleSheet.addStatement(ruleCheckBoxBoxHover);
  }

  private void styleCheckBoxMark() {
    // The two selectors differ only in STATE_SELECTED versus STATE_INDETERMINATE; each also lists
    // STATE_FOCUSED and STATE_HOVERED.
    OuterRule rule = styleWorld.newRuleBuilder(styleSheet, "CheckBox_Mark_Selected_Focused")
        .addElementSelector(createStatedParentElementSelector(
            StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX,
            StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX_MARK,
            StateIdentifiers.STATE_SELECTED,
            StateIdentifiers.STATE_FOCUSED,
            StateIdentifiers.STATE_HOVERED))
        .addElementSelector(createStatedParentElementSelector(
            StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX,
            StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX_MARK,
            StateIdentifiers.STATE_INDETERMINATE,
            StateIdentifiers.STATE_FOCUSED,
            StateIdentifiers.STATE_HOVERED))
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.BLUE_BACKGROUND)
        .buildOuterRule();
    styleSheet.addStatement(rule);

    // Default mark rule, added after the stated rule above, with a transparent background, padding
    // of four and the CLASSIC_MARK shape.
    final var ruleMark = styleWorld.newRuleBuilder(styleSheet, "CheckBox_Mark_Default")
        .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX_MARK))
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.FOUR)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.CLASSIC_MARK)
        .buildOuterRule();
    styleSheet.addStatement(ruleMark);

    // Swaps in INDETERMINATE_MARK and sets different padding and a margin. It sets no background,
    // so among these rules an indeterminate mark without hover is assigned only the default
    // transparent one.
    final var ruleMarkIndeterminate = styleWorld.newRuleBuilder(styleSheet, "CheckBox_Mark_Indeterminate")
        .addElementSelector(createStatedParentElementSelector(
            StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX,
            StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX_MARK,
            StateIdentifiers.STATE_INDETERMINATE))
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.INDETERMINATE_MARK)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_1_3)
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, InsetsStore.MARGIN_3_1)
        .buildOuterRule();
    styleSheet.addStatement(ruleMarkIndeterminate);

    // Blue background for a selected check box, or an indeterminate one that is hovered. Example:
    // indeterminate plus hovered matches the second selector here, while indeterminate alone
    // matches neither selector.
    final var ruleMarkSelected = styleWorld.newRuleBuilder(styleSheet, "CheckBox_Mark_Selected")
        .addElementSelector(createStatedParentElementSelector(
            StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX,
            StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX_MARK,
            StateIdentifiers.STATE_SELECTED))
        .addElementSelector(createStatedParentElementSelector(
            StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX,
            StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX_MARK,
            StateIdentifiers.STATE_INDETERMINATE,
            StateIdentifiers.STATE_HOVERED))
        .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.BLUE_BACKGROUND)
        .buildOuterRule();
    styleSheet.addStatement(ruleMarkSelected);
  }
}
