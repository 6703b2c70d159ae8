/*
 * Adds the style rules for date pickers, tree selections and list views to a shared style sheet.
 * Each private method builds a rule by chaining the style world's rule builder: a rule name, one
 * or more element selectors, constant property assignments, and finally buildOuterRule. The result
 * goes straight to styleSheet.addStatement. style() runs the date picker, tree selection and list
 * view methods in that order, so their statements reach the sheet in that order. The style sheet
 * and style world come in through the constructor, are handed to the superclass, and are then used
 * as the inherited styleSheet and styleWorld fields.
 */
package app.belnovo.style.modernui;

import ln.ui_data.geom.Margin;
import ln.ui_data.geom.Padding;
import ln.ui_data.svg.SVGShapes;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

/**
 * Package-private class with a package-private constructor, so only code in this package can
 * create it, passing the ModernUIStyleSheet it fills.
 */
class ListTreeDatePickerStyle extends AbstractStyle
{

   ListTreeDatePickerStyle(final ModernUIStyleSheet _styleSheet, final StyleWorld _styleWorld)
   { super(_styleSheet, _styleWorld); }


   /**
    * Each call adds every rule of this class to the sheet. Moving one of the three calls changes
    * the order in which its statements are added.
    */
   @Override public void style()
   {
      styleDatePicker();
      styleTreeSelection();
      styleListView();
   }


   private void styleListView()
   {
      // A list view gets a white background with a light grey border and a padding of Padding.ONE.
      // The padding keeps its content off that border.
      styleSheet.addStatement(styleWorld
            .newRuleBuilder(styleSheet, "ListView")
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_LIST_VIEW))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.WHITE_W_LIGHT_GREY_92_BORDER)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
            .buildOuterRule());
   }


   private void styleTreeSelection()
   {
      // Base look for a tree selection: a white background with a black border. The state rule
      // below changes only the background.
      styleSheet.addStatement(styleWorld
            .newRuleBuilder(styleSheet, "TreeSelection")
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TREE_SELECTION))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.WHITE_W_BLACK_BORDER)
            .buildOuterRule());

      // Two selectors share one assignment, so a hovered tree selection and a focused one get the
      // same light blue background without repeating the property. Adding another state that
      // should look the same means adding one more selector here.
      styleSheet.addStatement(styleWorld
            .newRuleBuilder(styleSheet, "TreeSelection_Hovered")
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TREE_SELECTION,
                  StateIdentifiers.STATE_HOVERED))
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TREE_SELECTION,
                  StateIdentifiers.STATE_FOCUSED))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.LIGHT_BLUE_W_BLACK_BORDER)
            .buildOuterRule());

      // Targets an arrow button that is a child of a tree selection. It gets a transparent
      // background and a tree-selection-specific padding rather than a look of its own.
      styleSheet.addStatement(styleWorld
            .newRuleBuilder(styleSheet, "TreeSelection_$_ArrowButton")
            .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_TREE_SELECTION,
                  StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.TRANSPARENT_BACKGROUND)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING,
                  InsetsStore.PADDING_TREE_SELECTION_ARROW)
            .buildOuterRule());

      // The arrow inside a tree selection is drawn with the down-arrow shape, on a light blue
      // background with a black border, padded by InsetsStore.PADDING_2_4.
      styleSheet.addStatement(styleWorld
            .newRuleBuilder(styleSheet, "TreeSelection_$_Arrow")
            .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_TREE_SELECTION,
                  StyleIdentifiers.ELEMENT_TYPE_ARROW))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.LIGHT_BLUE_50_W_BLACK_BORDER)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_2_4)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.DOWN_ARROW)
            .buildOuterRule());
   }


   private void styleDatePicker()
   {
      // Base date picker: padding ONE and a white background with a black border, the same
      // background the tree selection uses.
      styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "DatePicker")
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_DATE_PICKER))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.ONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.WHITE_W_BLACK_BORDER)
            .buildOuterRule());

      // Only the hovered state gets its own background here. Unlike the tree selection, no focused
      // selector is listed.
      styleSheet.addStatement(styleWorld
            .newRuleBuilder(styleSheet, "DatePicker_Hovered")
            .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_DATE_PICKER,
                  StateIdentifiers.STATE_HOVERED))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.LIGHT_BLUE_50_W_BLACK_BORDER)
            .buildOuterRule());

      // Seven selectors give the date picker's child input field one look: no state, focused,
      // selected, hovered, hovered with pressed, hovered with focused and pressed, and hovered
      // with focused. Each combination is written out separately. To give another state set the
      // same padding and transparent background, add it as a further selector.
      styleSheet.addStatement(styleWorld
            .newRuleBuilder(styleSheet, "DatePicker_$_InputField")
            .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_DATE_PICKER,
                  StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD, StateIdentifiers.STATE_FOCUSED))
            .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_DATE_PICKER,
                  StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD, StateIdentifiers.STATE_SELECTED))
            .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_DATE_PICKER,
                  StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD))
            .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_DATE_PICKER,
                  StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD, StateIdentifiers.STATE_HOVERED))
            .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_DATE_PICKER,
                  StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD, StateIdentifiers.STATE_HOVERED,
                  StateIdentifiers.STATE_PRESSED))
            .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_DATE_PICKER,
                  StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD, StateIdentifiers.STATE_HOVERED,
                  StateIdentifiers.STATE_FOCUSED, StateIdentifiers.STATE_PRESSED))
            .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_DATE_PICKER,
                  StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD, StateIdentifiers.STATE_HOVERED,
                  StateIdentifiers.STATE_FOCUSED))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING,
                  InsetsStore.PADDING_DATE_PICKER_FIELD)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.TRANSPARENT_BACKGROUND)
            .buildOuterRule());

      // The arrow button inside a date picker looks the same with and without hover: transparent,
      // with margin ONE and padding InsetsStore.PADDING_0_4.
      styleSheet.addStatement(styleWorld
            .newRuleBuilder(styleSheet, "DatePicker_$_ArrowButton")
            .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_DATE_PICKER,
                  StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON))
            .addElementSelector(createParentChildSelectorWithChildStates(StyleIdentifiers.ELEMENT_TYPE_DATE_PICKER,
                  StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON, StateIdentifiers.STATE_HOVERED))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.TRANSPARENT_BACKGROUND)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.ONE)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_0_4)
            .buildOuterRule());

      // The date picker's arrow is drawn with the calendar shape instead of a down arrow, on a
      // blue background with a padding specific to the date picker arrow.
      styleSheet.addStatement(styleWorld
            .newRuleBuilder(styleSheet, "DatePicker_$_Arrow")
            .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_DATE_PICKER,
                  StyleIdentifiers.ELEMENT_TYPE_ARROW))
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.CALENDAR)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                  BackgroundStore.BLUE_BACKGROUND)
            .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING,
                  InsetsStore.PADDING_DATE_PICKER_ARROW)
            .buildOuterRule());
   }

}
