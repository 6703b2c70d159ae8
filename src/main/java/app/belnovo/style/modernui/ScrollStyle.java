/*
 * Adds the style rules for scroll panes, scroll bars and their parts: the track, the thumb, the
 * increment and decrement buttons, and an anchor pane that sits under a thumb inside a scroll bar.
 * style() calls six methods in a fixed order, and each one builds rules through the inherited
 * styleWorld rule builder and adds them to the inherited styleSheet. Some outer rules are first
 * kept in a local OuterRule. Hovered and pressed variants are then built with buildInnerRule, name
 * that local rule through withParentRule, and are attached to it with addRuleStatement rather than
 * added to the sheet. Other state variants are separate outer rules whose selectors carry the
 * state.
 */
package app.belnovo.style.modernui;

import ln.base_data.text.Identifier;
import ln.ui_data.Border;
import ln.ui_data.geom.Margin;
import ln.ui_data.geom.Padding;
import ln.ui_data.svg.SVGShapes;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.stylesheet.rules.PathSelector;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

/**
 * Final and package-private. It is created with the ModernUIStyleSheet it fills and the StyleWorld
 * that supplies rule builders.
 */
final class ScrollStyle extends AbstractStyle
{

   ScrollStyle(final ModernUIStyleSheet _styleSheet, final StyleWorld _styleWorld)
   { super(_styleSheet, _styleWorld); }


   /**
    * The order of these calls is the order in which their outer rules are added to the sheet. The
    * inner rules travel with their outer rule rather than being added on their own.
    */
   @Override public void style()
   {
      styleScrollPane();
      styleScrollBar();
      styleScrollBarTrack();
      styleScrollBarThumb();
      styleScrollBarButtons();
      styleAnchorPaneThumb();
   }


   /**
    * Clears the scroll pane's box: no margin, a NIL border, no padding and a transparent
    * background, so the pane adds no frame of its own.
    */
   private void styleScrollPane()
   {
      styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ScrollPane")
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_SCROLL_PANE))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.TRANSPARENT_BACKGROUND)
            .buildOuterRule());
   }


   /**
    * Builds the scroll bar rule, adds it, then adds a separate outer rule for a hovered thumb
    * inside a scroll bar.
    */
   private void styleScrollBar()
   {
      // The scroll bar itself gets the same background, BLUE_76_W_LIGHT_GREY_90_BORDER_CR2, that
      // the thumb rule assigns below.
      final OuterRule scroll_bar_rule = styleWorld
            .newRuleBuilder(styleSheet, "ScrollBar")
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_SCROLL_BAR))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.BLUE_76_W_LIGHT_GREY_90_BORDER_CR2)
            .buildOuterRule();

      styleSheet.addStatement(scroll_bar_rule);

      // The selector combines the scroll bar, the thumb and the hovered state. Its background is
      // the one the thumb's own _Hovered inner rule and the anchor pane's hovered outer rule also
      // use.
      styleSheet.addStatement(styleWorld
                  .newRuleBuilder(styleSheet, "Thumb_Hovered")
                  .addElementSelector(createStatedParentElementSelector(StyleIdentifiers.ELEMENT_TYPE_SCROLL_BAR,
                        StyleIdentifiers.ELEMENT_TYPE_SB_THUMB, StateIdentifiers.STATE_HOVERED))
                  .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.BLUE_W_LIGHT_GREY_90_BORDER_CR2)
                  .buildOuterRule());
   }


   /**
    * The track selector names only the track element, with no scroll bar parent. Like the other
    * parts, it resets margin, border and padding and sets a transparent background.
    */
   private void styleScrollBarTrack()
   {
      final OuterRule scroll_bar_track_rule = styleWorld
            .newRuleBuilder(styleSheet, "ScrollBar_$_Track")
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_SB_TRACK))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.TRANSPARENT_BACKGROUND)
            .buildOuterRule();

      styleSheet.addStatement(scroll_bar_track_rule);
   }


   private void styleScrollBarThumb()
   {
      // The rule is kept in a variable because it is needed three times: to add to the sheet, as
      // the target of addRuleStatement, and as the parent passed to withParentRule in each inner
      // rule. The SQUARE shape sets how the thumb is drawn.
      final OuterRule scrollbar_thumb_rule = styleWorld
            .newRuleBuilder(styleSheet, "ScrollBar_$_Thumb")
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_SB_THUMB))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.BLUE_76_W_LIGHT_GREY_90_BORDER_CR2)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.SQUARE)
            .buildOuterRule();

      // The outer rule is added to the sheet first, and its two state rules are attached to that
      // same rule object afterwards.
      styleSheet.addStatement(scrollbar_thumb_rule);

      // The inner rule is selected by a state array holding only the hovered state, and it assigns
      // only a background.
      scrollbar_thumb_rule.addRuleStatement(styleWorld
            .newRuleBuilder(styleSheet, "_Hovered")
            .setStatedInnerRuleSelector(new Identifier[] { StateIdentifiers.STATE_HOVERED })
            .withParentRule(scrollbar_thumb_rule)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.BLUE_W_LIGHT_GREY_90_BORDER_CR2)
            .buildInnerRule());

      // The pressed variant swaps in the dark blue background. Apart from the state and the
      // background it matches the hovered inner rule.
      scrollbar_thumb_rule.addRuleStatement(styleWorld
            .newRuleBuilder(styleSheet, "_Pressed")
            .setStatedInnerRuleSelector(new Identifier[] { StateIdentifiers.STATE_PRESSED })
            .withParentRule(scrollbar_thumb_rule)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.DARK_BLUE_W_LIGHT_GREY_90_BORDER_CR2)
            .buildInnerRule());
   }


   /**
    * Both anchor pane rules use one path: the scroll bar first, then the thumb. The hierarchy
    * selector then names the anchor pane at the end of that path, with or without a state.
    */
   private void styleAnchorPaneThumb()
   {
      final PathSelector scroll_bar_path_selector = createParentPathSelector(StyleIdentifiers.ELEMENT_TYPE_SCROLL_BAR);
      final PathSelector thumb_path_selector = createParentPathSelector(StyleIdentifiers.ELEMENT_TYPE_SB_THUMB);
      final PathSelector[] thumb_selectors = { scroll_bar_path_selector, thumb_path_selector };

      // A hovered anchor pane under that path is a separate outer rule, given the same blue
      // background as a hovered thumb.
      styleSheet.addStatement(
            styleWorld.newRuleBuilder(styleSheet, "AnchorPane_Thumb_Hovered")
                  .addElementSelector(
                        createHierarchySelector(thumb_selectors, StyleIdentifiers.ELEMENT_TYPE_ANCHOR_PANE,
                              StateIdentifiers.STATE_HOVERED))
                  .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.BLUE_W_LIGHT_GREY_90_BORDER_CR2)
                  .buildOuterRule());

      // The plain anchor pane under the thumb is transparent. Its hover and pressed variants are
      // attached as inner rules, in the same way as for the thumb.
      final OuterRule anchor_pane_thumb_rule = styleWorld.newRuleBuilder(styleSheet, "AnchorPane_Thumb")
            .addElementSelector(createHierarchySelector(thumb_selectors, StyleIdentifiers.ELEMENT_TYPE_ANCHOR_PANE))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.TRANSPARENT_BACKGROUND)
            .buildOuterRule();

      styleSheet.addStatement(anchor_pane_thumb_rule);

      // This inner rule for the hovered state sets a dark grey background. It is a different value
      // from the one the hovered outer rule above sets for the same element path.
      anchor_pane_thumb_rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hover")
            .setStatedInnerRuleSelector(new Identifier[] { StateIdentifiers.STATE_HOVERED })
            .withParentRule(anchor_pane_thumb_rule)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.DARK_GREY_75_150_BORDER_CR2)
            .buildInnerRule());
      // The pressed state gets a half-shaded dark blue background, as opposed to the thumb's own
      // pressed background.
      anchor_pane_thumb_rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Pressed")
            .setStatedInnerRuleSelector(new Identifier[] { StateIdentifiers.STATE_PRESSED })
            .withParentRule(anchor_pane_thumb_rule)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.DARK_BLUE_50_W_LIGHT_GREY_90_BORDER_CR2)
            .buildInnerRule());
   }


   /**
    * One shared rule resets margin and border on both increment and decrement buttons whatever the
    * orientation. Two tagged rules then add background and padding by orientation.
    */
   private void styleScrollBarButtons()
   {
      // Added directly. The two orientation rules below are built first and added at the end of
      // the method.
      styleSheet.addStatement(styleWorld
            .newRuleBuilder(styleSheet, "ScrollBar_$_Button")
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_SB_INCREMENT_BUTTON))
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_SB_DECREMENT_BUTTON))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
            .buildOuterRule());

      // Buttons in a scroll bar tagged vertical get a transparent background and padding
      // InsetsStore.PADDING_0_5.
      final OuterRule scroll_bar_vertical_buttons_rule = styleWorld
            .newRuleBuilder(styleSheet, "ScrollBar8Vertical_$_Button")
            .addElementSelector(createTaggedParentElementSelector(StyleIdentifiers.ELEMENT_TYPE_SCROLL_BAR,
                  StyleIdentifiers.ELEMENT_TYPE_SB_INCREMENT_BUTTON, TagIdentifiers.TAG_VERTICAL))
            .addElementSelector(createTaggedParentElementSelector(StyleIdentifiers.ELEMENT_TYPE_SCROLL_BAR,
                  StyleIdentifiers.ELEMENT_TYPE_SB_DECREMENT_BUTTON, TagIdentifiers.TAG_VERTICAL))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.TRANSPARENT_BACKGROUND)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_0_5)
            .buildOuterRule();

      // Buttons in a scroll bar tagged horizontal get the mirrored padding,
      // InsetsStore.PADDING_5_0, and otherwise match the vertical rule.
      final OuterRule scroll_bar_horizontal_buttons_rule = styleWorld
            .newRuleBuilder(styleSheet, "Scrollbar8Horizontal_$_Button")
            .addElementSelector(createTaggedParentElementSelector(StyleIdentifiers.ELEMENT_TYPE_SCROLL_BAR,
                  StyleIdentifiers.ELEMENT_TYPE_SB_INCREMENT_BUTTON, TagIdentifiers.TAG_HORIZONTAL))
            .addElementSelector(createTaggedParentElementSelector(StyleIdentifiers.ELEMENT_TYPE_SCROLL_BAR,
                  StyleIdentifiers.ELEMENT_TYPE_SB_DECREMENT_BUTTON, TagIdentifiers.TAG_HORIZONTAL))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.TRANSPARENT_BACKGROUND)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_5_0)
            .buildOuterRule();

      // The horizontal rule is added before the vertical one, the reverse of the order in which
      // they were built.
      styleSheet.addStatement(scroll_bar_horizontal_buttons_rule);
      styleSheet.addStatement(scroll_bar_vertical_buttons_rule);
   }

}
