/*
 * Styles the splash view with three outer rules added to the sheet in turn: a base rule gives the
 * view itself a splash border and a white background, and two more rules set margins on its direct
 * stack pane and vertical pane children.
 */
package app.belnovo.style.modernui;

import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.BorderStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.styleworld.StyleWorld;
import ln.belnovo.style.AbstractStyle;

public class SplashViewStyle extends AbstractStyle {


    /**
     * Takes the general DefaultStyleSheet type, where the toast and wizard styles take
     * ModernUIStyleSheet.
     */
    SplashViewStyle(DefaultStyleSheet sheet, StyleWorld world) {
        super(sheet, world);
    }

    @Override
    protected void style() {
        addSplashRules();
    }

    private void addSplashRules() {
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "Base")
                .addElementSelector(createSimpleElementSelector(StyleIdentifiers.ELEMENT_TYPE_SPLASH_VIEW))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BORDER, BorderStore.SPLASH_BORDER)
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_BACKGROUND, BackgroundStore.WHITE_BACKGROUND)
                .buildOuterRule()
        );


        // Both this rule and the next set the margin property rather than padding; stack panes
        // whose parent is the splash view get the splash image margin.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ImagePadding")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_SPLASH_VIEW, StyleIdentifiers.ELEMENT_TYPE_STACK_PANE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, InsetsStore.SPLASH_IMAGE_MARGIN)
                .buildOuterRule()
        );

        // Vertical panes whose parent is the splash view get the separate splash progress margin
        // constant.
        styleSheet.addStatement(styleWorld.newRuleBuilder(styleSheet, "ProgressPadding")
                .addElementSelector(createParentChildSelector(StyleIdentifiers.ELEMENT_TYPE_SPLASH_VIEW, StyleIdentifiers.ELEMENT_TYPE_VERTICAL_PANE))
                .withConstantPropertyAssignStatement(StyleIdentifiers.STYLE_PROPERTY_MARGIN, InsetsStore.SPLASH_PROGRESS_MARGIN)
                .buildOuterRule()
        );
    }
}
