/*
 * Builds the spinner styling as rules on a shared style sheet. There is a default rule for the
 * spinner itself, a rule for arrow buttons whose parent is a spinner, and a rule for arrow
 * elements matched with an ancestor selector under a spinner. The arrow button and arrow rules
 * each carry inner rules keyed by the hovered and focused states. The arrow rule also carries
 * inner rules keyed by the decrease and increase tags, which swap its shape. Both of those outer
 * rules are filled with their inner rules before they are added to the sheet.
 */
package app.belnovo.style.modernui;

import ln.ui_data.geom.Padding;
import ln.ui_data.svg.SVGShapes;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.BorderStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.StyleUtil;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.InnerRuleSelector;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

import org.jetbrains.annotations.NotNull;

public class SpinnerStyle extends AbstractStyle {

    /**
     * Package-private, so only classes in this package build it; the sheet and world go to the
     * base class, and the methods below read them back as styleSheet and styleWorld.
     */
    SpinnerStyle(@NotNull DefaultStyleSheet styleSheet, @NotNull StyleWorld styleWorld) {
        super(styleSheet, styleWorld);
    }

    @Override
    protected void style() {
        // The default spinner rule is added before the arrow rules, so it comes first among this
        // class's statements in the sheet.
        addDefaultRule();
        addArrowButtonRules();
    }

    private void addDefaultRule() {
        // Matches spinner elements by type alone and gives them a transparent background with
        // padding values 2, 4, 2, 4.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "Spinner_Default")
                .addElementSelector(StyleUtil.createSimpleElementSelector(styleWorld, StyleIdentifiers.ELEMENT_TYPE_SPINNER))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.valueOf(2, 4, 2, 4))
                .buildOuterRule()
        );
    }

    private void addArrowButtonRules() {
        // Matches an arrow button only when its parent is a spinner; its padding values 3, 6, 3, 6
        // are each one and a half times the spinner's own 2, 4, 2, 4.
        final OuterRule arrowButton = styleWorld.newRuleBuilder(styleSheet, "Spinner_ArrowButton")
                .addElementSelector(StyleUtil.createParentChildSelectorWithChildStates(styleWorld, StyleIdentifiers.ELEMENT_TYPE_SPINNER, StyleIdentifiers.ELEMENT_TYPE_ARROW_BUTTON))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.valueOf(3, 6, 3, 6))
                .buildOuterRule();
        // Inner rules tied to this outer rule with withParentRule narrow it by state: hovering
        // turns the transparent background into gainsboro grey with a blue border, and focus turns
        // it light blue.
        arrowButton.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hover")
                .setInnerRuleSelector(InnerRuleSelector.createBuilder(styleWorld).statesIdentifiers(StateIdentifiers.STATE_HOVERED).build())
                .withParentRule(arrowButton)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.GAINSBORO_GREY_W_BLUE_BORDER)
                .buildInnerRule()
        );
        arrowButton.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Focus")
                .setInnerRuleSelector(InnerRuleSelector.createBuilder(styleWorld).statesIdentifiers(StateIdentifiers.STATE_FOCUSED).build())
                .withParentRule(arrowButton)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.LIGHT_BLUE_50_BACKGROUND)
                .buildInnerRule()
        );

        // Built with the ancestor variant of the selector helper, unlike the parent-child variant
        // used for the button rule above; the arrow's default shape is a right arrow, drawn with
        // the open-arrow border and padding 4 on every value.
        final OuterRule arrow = styleWorld.newRuleBuilder(styleSheet, "ArrowButton_Arrow")
                .addElementSelector(StyleUtil.createAncestorSelectorWithChildStates(styleWorld, StyleIdentifiers.ELEMENT_TYPE_SPINNER, StyleIdentifiers.ELEMENT_TYPE_ARROW))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.RIGHT_ARROW)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.SVG_OPEN_ARROW)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.valueOf(4, 4, 4, 4))
                .buildOuterRule();
        // These reuse the inner rule names _Hover and _Focus from the button rule, but they set
        // the arrow's background to transparent again under the hovered and focused states instead
        // of giving it a fill.
        arrow.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Hover")
                .setInnerRuleSelector(InnerRuleSelector.createBuilder(styleWorld).statesIdentifiers(StateIdentifiers.STATE_HOVERED).build())
                .withParentRule(arrow)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .buildInnerRule()
        );
        arrow.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_Focus")
                .setInnerRuleSelector(InnerRuleSelector.createBuilder(styleWorld).statesIdentifiers(StateIdentifiers.STATE_FOCUSED).build())
                .withParentRule(arrow)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.TRANSPARENT_BACKGROUND)
                .buildInnerRule()
        );
        // The tag-keyed inner rules change only the shape: a decrease-tagged arrow becomes an open
        // left arrow and an increase-tagged one an open right arrow; for an arrow with neither
        // tag, the outer rule's RIGHT_ARROW is the only shape set.
        arrow.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_decreaseButton")
                .setInnerRuleSelector(InnerRuleSelector.createBuilder(styleWorld).tagsIdentifiers(TagIdentifiers.TAG_DECREASE_BUTTON).build())
                .withParentRule(arrow)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.OPEN_LEFT_ARROW)
                .buildInnerRule()
        );
        arrow.addRuleStatement(styleWorld.newRuleBuilder(styleSheet, "_increaseButton")
                .setInnerRuleSelector(InnerRuleSelector.createBuilder(styleWorld).tagsIdentifiers(TagIdentifiers.TAG_INCREASE_BUTTON).build())
                .withParentRule(arrow)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_SHAPE, SVGShapes.OPEN_RIGHT_ARROW)
                .buildInnerRule()
        );

        // The two outer rules reach the sheet only here, after all their inner rules are attached;
        // the button rule is added ahead of the arrow rule.
        styleSheet.addStatement(arrowButton);
        styleSheet.addStatement(arrow);
    }
}
