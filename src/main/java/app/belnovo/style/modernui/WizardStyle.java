/*
 * Styles the wizard and its parts as separate outer rules, each added to the sheet by its own
 * method in the order style() calls them. The wizard is matched by type and set to fill width,
 * align left-top, use spacing one and take a transparent C1 border. Its breadcrumb, button pane
 * and content pane children each get a white background and that same transparent border.
 * Breadcrumb hyperlinks carry inner rules for the active and disabled cases, and buttons in the
 * button pane get PADDING_12_0 insets.
 */
package app.belnovo.style.modernui;

import ln.base_data.other.Bool;
import ln.ui_data.Alignment;
import ln.ui_data.ColorStore;
import ln.ui_data.font.FontSize;
import ln.ui_data.geom.Spacing;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.BorderStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

public class WizardStyle extends AbstractStyle {

    /**
     * Spacing for the breadcrumb rule: five, against the wizard's own spacing of one.
     */
    private static final Spacing BREADCRUMB_SPACING = Spacing.FIVE;

    WizardStyle(ModernUIStyleSheet styleSheet, StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    protected void style() {
        // Each call adds its rules straight to the sheet, so this order is the order of the wizard
        // statements there; the hyperlink rules go in before the breadcrumb rule that matches
        // their parent.
        addWizardRule();
        addBreadcrumbHyperlinkRules();
        addBreadcrumbRule();
        addForwardButtonRule();
        addButtonPaneRule();
        addContentPaneRule();
    }

    private void addWizardRule() {
        final OuterRule wizard = styleWorld.newRuleBuilder(styleSheet, "Wizard")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_WIZARD))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FILL_WIDTH, Bool.TRUE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.LEFT_TOP)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SPACING, Spacing.ONE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.TRANSPARENT_BORDER_C1)
                .buildOuterRule();
        styleSheet.addStatement(wizard);
    }

    private void addBreadcrumbHyperlinkRules() {
        // Only hyperlinks whose parent is the breadcrumb match; their base look is black-grey
        // FS_14 text with PADDING_BOTTOM_2.
        final OuterRule hyperlink = styleWorld.newRuleBuilder(styleSheet, "Wizard_Breadcrumb_Hyperlink")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_WIZARD_BREADCRUMB, StyleIdentifiers.ELEMENT_TYPE_WIZARD_HYPERLINK))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.BLACK_GREY)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE, FontSize.FS_14)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_BOTTOM_2)
                .buildOuterRule();
        // For a hyperlink selected by the enable and active tags, this adds a black underline
        // border and drops the bottom padding from PADDING_BOTTOM_2 to PADDING_BOTTOM_1.
        hyperlink.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "Wizard_Breadcrumb_Hyperlink_Active")
                .setTaggedInnerRuleSelector(TagIdentifiers.TAG_ENABLE, TagIdentifiers.TAG_ACTIVE)
                .withParentRule(hyperlink)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.BLACK_UNDERLINE)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_BOTTOM_1)
                .buildInnerRule()
        );
        // Keyed by the disabled state rather than by a tag, this inner rule changes only the text
        // fill, from black-grey to dark grey.
        hyperlink.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "Wizard_Breadcrumb_Hyperlink_Disabled")
                .setStatedInnerRuleSelector(StateIdentifiers.STATE_DISABLED)
                .withParentRule(hyperlink)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL, ColorStore.DARK_GREY)
                .buildInnerRule()
        );
        // The hyperlink outer rule enters the sheet only after both of its inner rules are
        // attached.
        styleSheet.addStatement(hyperlink);
    }

    private void addBreadcrumbRule() {
        // Matches the breadcrumb only when its parent is the wizard; along with the white
        // background and transparent border, it gets BREADCRUMB_SPACING and its own breadcrumb
        // padding.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "Wizard_Breadcrumb")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_WIZARD, StyleIdentifiers.ELEMENT_TYPE_WIZARD_BREADCRUMB))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.TRANSPARENT_BORDER_C1)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SPACING, BREADCRUMB_SPACING)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_BREADCRUMB)
                .buildOuterRule()
        );
    }

    private void addForwardButtonRule() {
        // Two element selectors share this one rule: a button whose parent is the wizard button
        // pane, and such a button that also carries the primary tag. Both get PADDING_12_0, so the
        // first selector is not limited to a forward button, whatever the rule name says.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "Wizard_Button_Forward")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_WIZARD_BUTTON_PANE, StyleIdentifiers.ELEMENT_TYPE_BUTTON))
                .addElementSelector(createParentChildSelectorWithChildTag(StyleIdentifiers.ELEMENT_TYPE_WIZARD_BUTTON_PANE, StyleIdentifiers.ELEMENT_TYPE_BUTTON, TagIdentifiers.TAG_PRIMARY))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, InsetsStore.PADDING_12_0)
                .buildOuterRule()
        );
    }

    private void addButtonPaneRule() {
        // The button pane matches only as a direct child of the wizard and gets the same white
        // background and transparent C1 border as the content pane below.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "Wizard_ButtonPane")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_WIZARD, StyleIdentifiers.ELEMENT_TYPE_WIZARD_BUTTON_PANE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.TRANSPARENT_BORDER_C1)
                .buildOuterRule()
        );
    }

    private void addContentPaneRule() {
        // The content pane is matched the same way as the button pane, as a child whose parent is
        // the wizard.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "Wizard_ContentPane")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_WIZARD, StyleIdentifiers.ELEMENT_TYPE_WIZARD_CONTENT_PANE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.TRANSPARENT_BORDER_C1)
                .buildOuterRule()
        );
    }
}
