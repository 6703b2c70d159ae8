/*
 * Registers popover styling with the style sheet: a base popover rule with a background and
 * padding, a rule for child labels, a warning variant, and padding variants for the below and
 * above tags. stylePopover runs before stylePopoverShape. Only the warning background is an inner
 * rule of the base rule; the others are separate outer rules.
 */
package app.belnovo.style.modernui;

import ln.ui_data.ColorStore;
import ln.ui_data.font.FontSize;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

public class PopoverStyle extends AbstractStyle {

    PopoverStyle(ModernUIStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    protected void style() {
        stylePopover();
        stylePopoverShape();
    }

    /**
     * The base rule is kept in outerRule so that the warning inner rule can be attached to it
     * after it has been added to the sheet.
     */
    private void stylePopover() {
        final var outerRule = styleWorld.newRuleBuilder(styleSheet, "Popover")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_POPOVER))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.ERROR_RED_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_POPOVER_RIGHT)
                .buildOuterRule();
        styleSheet.addStatement(outerRule);

        // Child labels get white text at FS_12; this rule is added directly, so no reference to it
        // remains.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "PopoverLabel")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_POPOVER, StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.WHITE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE, FontSize.FS_12)
                .buildOuterRule());

        // Inside the popover rule, TAG_WARNING swaps the base ERROR_RED_BACKGROUND for
        // WARNING_YELLOW_BACKGROUND.
        final var warningRule = styleWorld.newRuleBuilder(styleSheet, "PopoverWarning")
                .withParentRule(outerRule)
                .setTaggedInnerRuleSelector(TagIdentifiers.TAG_WARNING)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WARNING_YELLOW_BACKGROUND)
                .buildInnerRule();
        outerRule.addRuleStatement(warningRule);

        // The label color for a warning popover is set by a separate outer rule whose selector
        // combines the popover type, the label type and TAG_WARNING; it replaces the WHITE text
        // from PopoverLabel with BLACK_GREY.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "PopoverLabelWarning")
                .addElementSelector(
                        createTaggedParentElementSelector(StyleIdentifiers.ELEMENT_TYPE_POPOVER,
                                StyleIdentifiers.ELEMENT_TYPE_LABEL,
                                TagIdentifiers.TAG_WARNING))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.BLACK_GREY)
                .buildOuterRule());
    }

    /**
     * Each tagged rule sets only padding, with a different InsetsStore value for TAG_BELOW and for
     * TAG_ABOVE.
     */
    private void stylePopoverShape() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "PopoverShapeBelow")
                .addElementSelector(createTaggedSimpleElementSelector(
                        StyleIdentifiers.ELEMENT_TYPE_POPOVER,
                        TagIdentifiers.TAG_BELOW
                ))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_POPOVER_BELOW)
                .buildOuterRule());
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "PopoverShapeAbove")
                .addElementSelector(createTaggedSimpleElementSelector(
                        StyleIdentifiers.ELEMENT_TYPE_POPOVER,
                        TagIdentifiers.TAG_ABOVE
                ))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_POPOVER_ABOVE)
                .buildOuterRule());
    }
}
