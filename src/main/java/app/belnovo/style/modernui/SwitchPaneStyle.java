/*
 * Styles a switch pane and its components on the shared sheet. The pane rule clears margin, border
 * and padding and centres its content. The component rule sets a background and a default border.
 * An inner rule for the selected state, attached to the component rule, swaps in the selected
 * border.
 */
package app.belnovo.style.modernui;

import ln.base_data.text.Identifier;
import ln.ui_data.Alignment;
import ln.ui_data.Border;
import ln.ui_data.geom.Margin;
import ln.ui_data.geom.Padding;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.BorderStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

import org.jetbrains.annotations.NotNull;

class SwitchPaneStyle extends AbstractStyle{
	
	SwitchPaneStyle(@NotNull DefaultStyleSheet styleSheet, @NotNull StyleWorld styleWorld){
		super(styleSheet,styleWorld);
	}
	
	@Override
	protected void style() {
		// Layout rule first, then the component rule, so the sheet receives them in that order.
		styleSwitchPaneLayout();
		styleSwitchPaneComponent();
	}
	
	private void styleSwitchPaneLayout(){
		
		// Matched by the switch pane element type. Border.NIL, Margin.NONE and Padding.NONE leave
		// no spacing around the pane, and CENTER_CENTER sets its alignment.
		styleSheet.addStatement(
				styleWorld.newRuleBuilder(styleSheet,"SwitchPaneRule")
						.addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_SWITCH_PANE))
						.withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, Margin.NONE)
						.withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, Border.NIL)
						.withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.NONE)
						.withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, Alignment.CENTER_CENTER)
						.buildOuterRule()
		);

	}
	
	private void styleSwitchPaneComponent(){
		// Held in a local because it is both the parent passed to the selected-state rule and the
		// object that rule is attached to.
		OuterRule rule = styleWorld.newRuleBuilder(styleSheet,"SwitchPaneComponentRule")
										.addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_SWP_COMPONENT))
										.withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,BackgroundStore.WHITE_W_LIGHT_GREY_90_BORDER)
										.withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER,BorderStore.SWITCH_PANE_BORDER_DEFAULT)
										.buildOuterRule();
		// Unlike the slider rules, this rule is added to the sheet before its inner rule is
		// attached. The attachment below acts on the same object reference the sheet was given.
		styleSheet.addStatement(rule);
		
		// Only the border is reassigned for the selected state; the background from the outer rule
		// is not restated here.
		rule.addRuleStatement(styleWorld.newRuleBuilder(styleSheet,"_Selected")
										.setStatedInnerRuleSelector(new Identifier[]{StateIdentifiers.STATE_SELECTED})
										.withParentRule(rule)
										.withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER,
																			 BorderStore.SWITCH_PANE_BORDER_SELECTED)
										.buildInnerRule());
		
	}
	
}
