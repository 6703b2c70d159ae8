/*
 * Styles toast containers and their labels. The container gets a light blue background with a
 * light blue border, which switches to a white-bordered variant while hovered. Labels whose parent
 * is a toast container get bold white FS_14 text with PADDING_5_10 insets.
 */
package app.belnovo.style.modernui;

import ln.ui_data.ColorStore;
import ln.ui_data.font.FontSize;
import ln.ui_data.font.FontWeight;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

public class ToastStyle extends AbstractStyle {

    /**
     * Package-private and typed to ModernUIStyleSheet, so it is only built inside this package
     * with that sheet type.
     */
    ToastStyle(ModernUIStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    protected void style() {
        addToastRules();
    }

    private void addToastRules() {
        final OuterRule toast = styleWorld.newRuleBuilder(styleSheet, "Toast")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_TOAST_CONTAINER))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_W_LIGHT_BLUE_BORDER_P4)
                .buildOuterRule();
        // Here the container rule is added to the sheet before its hover inner rule is attached;
        // the hover rule is attached afterwards through the same toast object.
        styleSheet.addStatement(toast);
        // Selects by the hovered state identifier directly; between the two background constants,
        // the border colour goes from light blue to white while the P4 suffix stays.
        toast.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hovered")
                .setStatedInnerRuleSelector(StateIdentifiers.STATE_HOVERED)
                .withParentRule(toast)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_W_WHITE_BORDER_P4)
                .buildInnerRule()
        );


        // Matches a label whose parent is a toast container; the white bold text is set on the
        // label here, not on the container.
        final OuterRule toastLabel = styleWorld.newRuleBuilder(styleSheet, "Toast_Label")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_TOAST_CONTAINER, StyleIdentifiers.ELEMENT_TYPE_LABEL))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE, FontSize.FS_14)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.WHITE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_WEIGHT, FontWeight.BOLD)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_5_10)
                .buildOuterRule();
        styleSheet.addStatement(toastLabel);
    }

}
