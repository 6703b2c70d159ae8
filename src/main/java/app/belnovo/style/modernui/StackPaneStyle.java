/*
 * Adds two stack pane rules to the shared sheet. The first, matched by element type, sets padding,
 * a white background and a transparent border. The second is for stack panes carrying the inner
 * tag.
 */
package app.belnovo.style.modernui;

import ln.ui_data.geom.Padding;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.BorderStore;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

class StackPaneStyle extends AbstractStyle{
	StackPaneStyle(DefaultStyleSheet styleSheet, StyleWorld styleWorld) {
		super(styleSheet, styleWorld);
	}
	
	@Override
	protected void style() {
		styleStackPane();
	}
	
	private void styleStackPane(){
		styleSheet.addStatement(
				
				styleWorld.newRuleBuilder(styleSheet,"DefaultStackPaneRule")
						.addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_STACK_PANE))
						.withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING,Padding.FOUR)
						.withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
						.withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.TRANSPARENT_BORDER_C1)
						.buildOuterRule()
		);
		
		
		// Added after the plain rule and keeps the same border constant. It changes only padding
		// (Padding.NONE in place of Padding.FOUR) and background (transparent in place of white).
		styleSheet.addStatement(
				
				styleWorld.newRuleBuilder(styleSheet,"DefaultInnerStackPaneRule")
						.addElementSelector(createTaggedSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_STACK_PANE,TagIdentifiers.TAG_INNER))
						.withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_PADDING,Padding.NONE)
						.withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER,BorderStore.TRANSPARENT_BORDER_C1)
						.withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,BackgroundStore.TRANSPARENT_BACKGROUND)
						.buildOuterRule()
		);

	}
	
}
