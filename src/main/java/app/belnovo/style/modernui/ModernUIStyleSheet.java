/*
 * Builds the application's default style sheet in one pass during construction. The private add
 * methods each assemble one or more rules through the style world's rule builder and hand them to
 * the inherited DefaultStyleSheet. A rule pairs element selectors (element type, optionally a
 * parent type, a tag and required states) with constant or expression property values. The font
 * rules first assign the default font family and size variables and only then add the rule that
 * reads them. After those rules, the same sheet is passed to a long run of per-control style
 * helpers, each of which is styled immediately.
 */
package app.belnovo.style.modernui;

import com.lucanet.base.collection.set.ISet;

import ln.base_data.num.Int32;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.expression.Expression;
import ln.expression.ExpressionWorld;
import ln.expression.MethodCall;
import ln.ui_data.Alignment;
import ln.ui_data.Border;
import ln.ui_data.ColorStore;
import ln.ui_data.Orientation;
import ln.ui_data.TextAlignment;
import ln.ui_data.UIDataExpressionWorld;
import ln.ui_data.font.FontFamily;
import ln.ui_data.font.FontSize;
import ln.ui_data.font.FontStyle;
import ln.ui_data.font.FontWeight;
import ln.ui_data.geom.Padding;
import ln.ui_data.geom.Spacing;
import ln.ui_data.svg.SVGShapes;
import ln.ui_node.styling.BackgroundStore;
import ln.ui_node.styling.BorderStore;
import ln.ui_node.styling.InsetsStore;
import ln.ui_node.styling.StateIdentifiers;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.styling.UINodeStyleWorld;
import ln.ui_style.StyleUtil;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.ElementSelector;
import ln.ui_style.stylesheet.rules.InnerRuleSelector;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.stylesheet.rules.PathOperation;
import ln.ui_style.stylesheet.rules.PathSelector;
import ln.ui_style.stylesheet.rules.SingleElementSelector;
import ln.ui_style.stylesheet.statements.VarAssign;
import ln.ui_style.styleworld.StyleWorld;

import org.jetbrains.annotations.NotNull;

/**
 * All content is produced inside the constructor. Besides its constructor, this class declares no
 * public or protected members, so adding a rule means writing a private method and calling it from
 * the constructor.
 */
public class ModernUIStyleSheet extends DefaultStyleSheet {

    private static final boolean DEBUG_ENABLED = false;

    /**
     * Font family stored in the default-font-family variable by addFontRules. Every element type
     * selected by DefaultLabeledRule reads that variable rather than a constant, so changing this
     * one value changes the family for all of them together.
     */
    private static final FontFamily defaultFontFamily = FontFamily.SEGOE_UI;
    /**
     * Style world used by every rule builder, selector builder and element-type lookup in this
     * class. It holds the value returned by the superclass getter, not the raw constructor
     * argument.
     */
    private final StyleWorld styleWorld;

    /**
     * Builds the whole sheet eagerly. The add methods and then the helper styles run strictly in
     * the order written below, and nothing further is added after this constructor returns.
     */
    public ModernUIStyleSheet(@NotNull final StyleWorld styleWorld) {
        // The sheet identifier is a fixed string rather than something derived from the argument,
        // so every instance carries the same identifier.
        super(styleWorld, Identifier.valueOf("ModernUIStyleSheet"));
        // Read back through getStyleWorld after super(...) has received the argument, so the field
        // follows whatever the superclass stored and returns.
        this.styleWorld = getStyleWorld();
        log("Initialising " + getClass().getSimpleName() + "...");

        // Root-level rules come first. The scene gets no padding and a white background, then the
        // stage bar and theater rules follow.
        addSceneRootRule();

        // root
        addStageBarRule();
        // A single call adds two rules: the theater rule and the rule for a vertical pane joined
        // to the theater by a path selector.
        addTheaterRules();

        // general rules
        addFontRules();

        // specific controls
        addComboBoxDisabledRule();
        // Tooltip colours and padding, from a plain type selector with no states.
        addTooltipRule();
        // Five rules: the time chooser's gap, its input field's text alignment, and three
        // state-dependent looks for buttons inside it.
        addTimeChooserRules();
        // List view background. This rule is built without a name.
        addListViewRule();
        // List cell rules, ordered from the untagged default through tagged cells to their hovered
        // and selected states.
        addListCellRules();
        // Tree view background, the tree cell outer rule and two inner rules nested in it for the
        // selected and expanded states.
        addTreeRules();
        // Separator defaults, an orientation that depends on the parent pane type, and the styling
        // of the line inside a separator.
        addSeparatorRules();
        // Number axis and category axis settings. Their font size is a fixed constant, independent
        // of the default font size variable.
        addAxisRules();
        // Spacing for the label-and-node element. Unlike the others, this rule goes through
        // addStatement.
        addLabelAndNodeRule();

        // Helper styles follow. Each is constructed with this sheet and the constructor's
        // styleWorld argument, and its style() is called at once. They all run after every rule
        // added by the methods above, and one after another in exactly the listed order;
        // reordering these lines changes the order in which their contributions reach the sheet.
        new TextFieldStyle(this, styleWorld).style();
        new ChooserStyle(this, styleWorld).style();
        new CheckBoxStyle(this, styleWorld).style();
        new RadioButtonStyle(this, styleWorld).style();
        new ProgressStyle(this, styleWorld).style();
        new ButtonStyle(this, styleWorld).style();
        new ToggleButtonStyle(this, styleWorld).style();
        new ModernMenuStyle(this, styleWorld).style();
        new TitledPaneStyle(this, styleWorld).style();
        new SplitPaneStyle(this, styleWorld).style();
        new PaneStyle(this, styleWorld).style();
        new ModernChartStyle(this, styleWorld).style();
        new UseTypeEditorStyle(this, styleWorld).style();
        new GridCellStyle(this, styleWorld).style();
        new HyperlinkStyle(this, styleWorld).style();
        new ModernUILabelStyle(this, styleWorld).style();
        new PropertyEditorStyle(this, styleWorld).style();
        new ScrollStyle(this, styleWorld).style();
        new ListTreeDatePickerStyle(this, styleWorld).style();
        new SliderStyle(this, styleWorld).style();
        new TextInputStyle(this, styleWorld).style();
        new TreeCellStyle(this, styleWorld).style();
        new SpinnerStyle(this, styleWorld).style();
        new TilePaneStyle(this, styleWorld).style();
        new GridPaneStyle(this, styleWorld).style();
        new FlowPaneStyle(this, styleWorld).style();
        new StackPaneStyle(this, styleWorld).style();
        new ToolboxFlowpaneStyle(this, styleWorld).style();
        new ToastStyle(this, styleWorld).style();
        new PopoverStyle(this, styleWorld).style();
        new SwitchPaneStyle(this, styleWorld).style();
        new PerspectiveStyle(this, styleWorld).style();
        new WizardStyle(this, styleWorld).style();
        new TabPaneStyle(this, styleWorld).style();
        new SplashViewStyle(this, styleWorld).style();
        new TreeTableStyle(this, styleWorld).style();
    }

    private void log(final String message) {
    }


    /**
     * Scene rule: one element selector on the scene type with no state requirement. It sets
     * padding to none and the background to white as constants, so neither value depends on any
     * sheet variable.
     */
    private void addSceneRootRule() {
        // The builder is named "DefaultSceneRootRule". buildOuterRule produces a top-level rule,
        // unlike the inner rules nested under the tree cell rule further down, and that rule is
        // passed straight to the sheet.
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "DefaultSceneRootRule")
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_SCENE)
                                        .build()
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_PADDING,
                                Padding.NONE
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.WHITE_BACKGROUND
                        )
                        .buildOuterRule()
        );
    }

    /**
     * The stage bar gets only a transparent background. Padding and every other property are left
     * to whatever other rules match it.
     */
    private void addStageBarRule() {
        // Built with the same selector-builder pattern as the scene rule. The only selector is the
        // stage bar element type, with no states and no path.
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "DefaultStageBarRule")
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_STAGE_BAR)
                                        .build()
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.TRANSPARENT_BACKGROUND
                        )
                        .buildOuterRule()
        );
    }


    /**
     * Two outer rules. DefaultTheaterRule sets no padding and a transparent background on the
     * theater itself. VBoxUnderTheater also names the theater as its selector identifier, but adds
     * a single path step. That step is a SingleElementSelector for the vertical pane type, looked
     * up through styleWorld.getElementType, with an empty state set (ISet.of()), so the pane's
     * state is not constrained; it is linked by PathOperation.IS_PARENT. The second rule only sets
     * padding to none, so anything else on that pane comes from other rules.
     */
    private void addTheaterRules() {
        // Theater
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "DefaultTheaterRule")
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_THEATER)
                                        .build()
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_PADDING,
                                Padding.NONE
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.TRANSPARENT_BACKGROUND
                        )
                        .buildOuterRule()
        );

        // VBox in Theater
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "VBoxUnderTheater")
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_THEATER)
                                        .pathSelectors(
                                                new PathSelector[]{
                                                        PathSelector.createBuilder()
                                                                .singleElementSelector(
                                                                        new SingleElementSelector(
                                                                                styleWorld.getElementType(StyleIdentifiers.ELEMENT_TYPE_VERTICAL_PANE),
                                                                                ISet.of()
                                                                        )
                                                                )
                                                                .pathOperation(PathOperation.IS_PARENT)
                                                                .build()
                                                }
                                        )
                                        .build()
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_PADDING,
                                Padding.NONE
                        )
                        .buildOuterRule()
        );
    }

    /**
     * Defines two sheet variables and one rule that reads them, so the statements must stay in
     * this order, variables first. The family variable is set from defaultFontFamily and the size
     * variable to FontSize.FS_14. The rule assigns the family straight from its variable. The
     * size, however, is the size variable combined with a method call whose argument is the
     * font-size-factor variable. An element's final size is therefore derived from 14 and whatever
     * factor value is in scope where the rule applies; it is not a fixed 14.
     */
    private void addFontRules() {
        // Expression world used only to build the method call below. The call is identified by its
        // full signature string, return type FontSize, method multiplyValue, one double parameter,
        // so that string must match the signature exactly as the expression world knows it.
        final ExpressionWorld ew = styleWorld.getExpressionWorld();

        // var #1
        final VarAssign fontFamilyVarAssign =
                new VarAssign(
                        UINodeStyleWorld.VARIABLE_DEFAULT_FONT_FAMILY,
                        Expression.createConstExpression(
                                UIDataExpressionWorld.FONT_FAMILY,
                                defaultFontFamily
                        )
                );
        // First variable statement. It holds the default family as a constant expression typed
        // FONT_FAMILY and is added before the rule whose family expression names this variable.
        addStyleSheetStatement(fontFamilyVarAssign);

        // var #2
        final VarAssign fontSizeVarAssign =
                new VarAssign(
                        UINodeStyleWorld.VARIABLE_DEFAULT_FONT_SIZE,
                        Expression.createConstExpression(
                                UIDataExpressionWorld.FONT_SIZE,
                                FontSize.FS_14
                        )
                );
        // Second variable statement: the base size FS_14 as a constant expression typed FONT_SIZE.
        // Like the family variable, it is added ahead of DefaultLabeledRule, which references it
        // by name.
        addStyleSheetStatement(fontSizeVarAssign);

        // expression used in labeled rule
        final MethodCall fontSizeMethodCall = ew.methodCallBuilder("FontSize: FontSize multiplyValue(double)")
                .varArgValue(UINodeStyleWorld.VARIABLE_DEFAULT_FONT_SIZE_FACTOR)
                .build();

        // A single rule with fourteen plain type selectors, none with states: titled pane, button,
        // menu button, hyperlink, label, legend item, input field, input area, text area, check
        // box, radio button, tree selection label, list cell and tree cell. Both properties are
        // expressions, not constants. The family is a bare variable expression. The size is
        // createVariableExpression with fontSizeMethodCall attached, so it is computed from the
        // variable rather than copied. To give another element type the default font, add a
        // selector here.
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "DefaultLabeledRule")
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_TITLED_PANE)
                                        .build()
                        )
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_BUTTON)
                                        .build()
                        )
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_MENU_BUTTON)
                                        .build()
                        )
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_HYPERLINK)
                                        .build()
                        )
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_LABEL)
                                        .build()
                        )
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_LEGEND_ITEM)
                                        .build()
                        )
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD)
                                        .build()
                        )
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_INPUT_AREA)
                                        .build()
                        )
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_TEXT_AREA)
                                        .build()
                        )
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_CHECK_BOX)
                                        .build()
                        )
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_RADIO_BUTTON)
                                        .build()
                        )
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_TREE_SELECTION_LABEL)
                                        .build()
                        )
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_LIST_CELL)
                                        .build()
                        )
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_TREE_CELL)
                                        .build()
                        )
                        .withExpressionPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_FONT_FAMILY,
                                Expression.createVariableExpression(UINodeStyleWorld.VARIABLE_DEFAULT_FONT_FAMILY)
                        )
                        .withExpressionPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE,
                                Expression.createVariableExpression(UINodeStyleWorld.VARIABLE_DEFAULT_FONT_SIZE, fontSizeMethodCall)
                        )
                        .buildOuterRule()
        );
    }

    /**
     * The selector requires the item chooser element in the disabled state, and the rule sets
     * opacity to InsetsStore.DISABLE_OPACITY_VALUE. An enabled item chooser does not match, so its
     * opacity comes from other rules.
     */
    private void addComboBoxDisabledRule() {
        // Rule named "ComboBox_Disabled". createSimpleElementSelector takes the element type
        // followed by any required states, here exactly one.
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "ComboBox_Disabled")
                        .addElementSelector(
                                createSimpleElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_ITEM_CHOOSER,
                                        StateIdentifiers.STATE_DISABLED
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_OPACITY,
                                InsetsStore.DISABLE_OPACITY_VALUE
                        )
                        .buildOuterRule()
        );
    }

    /**
     * Tooltip rule: a white background with a black border, red text fill and PADDING_0_2 padding.
     * It uses a plain type selector with no states, so hover or focus does not change a tooltip's
     * look through this sheet.
     */
    private void addTooltipRule() {
        // The three property statements are independent constants. Removing one leaves that
        // property to whatever other rule matches a tooltip.
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "Tooltip")
                        .addElementSelector(
                                createSimpleElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_TOOLTIP
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.WHITE_W_BLACK_BORDER
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL,
                                ColorStore.RED
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_PADDING,
                                InsetsStore.PADDING_0_2
                        )
                        .buildOuterRule()
        );
    }

    /**
     * The time chooser gets a horizontal gap of four. Its child input fields are centred through a
     * parent-child selector (parent type, then child type, then the child's required states).
     * Child buttons are transparent and centred, whether plain or focused. MenuButtonHovered
     * covers hovered-and-focused, focused, and hovered buttons with a gainsboro background.
     * MenuButtonArmed needs focused, armed and hovered all at once, so an armed button that is not
     * hovered does not match it.
     */
    private void addTimeChooserRules() {
        // TimeChooser
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "TimeChooser")
                        .addElementSelector(
                                createSimpleElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_TIME_CHOOSER
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_H_GAP,
                                Int32.FOUR
                        )
                        .buildOuterRule()
        );

        // InputField in TimeChooser
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "InputFieldInTimeChooser")
                        .addElementSelector(
                                createParentChildElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_TIME_CHOOSER,
                                        StyleIdentifiers.ELEMENT_TYPE_INPUT_FIELD
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_TEXT_ALIGNMENT,
                                TextAlignment.CENTER
                        )
                        .buildOuterRule()
        );

        // Button in TimeChooser
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "ButtonInTimeChooser")
                        .addElementSelector(
                                createParentChildElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_TIME_CHOOSER,
                                        StyleIdentifiers.ELEMENT_TYPE_BUTTON
                                )
                        )
                        .addElementSelector(
                                createParentChildElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_TIME_CHOOSER,
                                        StyleIdentifiers.ELEMENT_TYPE_BUTTON,
                                        StateIdentifiers.STATE_FOCUSED
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.TRANSPARENT_BACKGROUND
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT,
                                Alignment.CENTER_CENTER
                        )
                        .buildOuterRule()
        );

        // MenuButton Hovered
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "MenuButtonHovered")
                        .addElementSelector(
                                createParentChildElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_TIME_CHOOSER,
                                        StyleIdentifiers.ELEMENT_TYPE_BUTTON,
                                        StateIdentifiers.STATE_HOVERED,
                                        StateIdentifiers.STATE_FOCUSED
                                )
                        )
                        .addElementSelector(
                                createParentChildElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_TIME_CHOOSER,
                                        StyleIdentifiers.ELEMENT_TYPE_BUTTON,
                                        StateIdentifiers.STATE_FOCUSED
                                )
                        )
                        .addElementSelector(
                                createParentChildElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_TIME_CHOOSER,
                                        StyleIdentifiers.ELEMENT_TYPE_BUTTON,
                                        StateIdentifiers.STATE_HOVERED
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.GAINSBORO_GREY_W_GREY_BORDER
                        )
                        .buildOuterRule()
        );

        // MenuButton Armed
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "MenuButtonArmed")
                        .addElementSelector(
                                createParentChildElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_TIME_CHOOSER,
                                        StyleIdentifiers.ELEMENT_TYPE_BUTTON,
                                        StateIdentifiers.STATE_FOCUSED,
                                        StateIdentifiers.STATE_ARMED,
                                        StateIdentifiers.STATE_HOVERED
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.CORNFLOWER_BLUE_W_BLUE_BORDER
                        )
                        .buildOuterRule()
        );
    }

    /**
     * List view rule built with newRuleBuilder(this) and no name, unlike the other rules here. It
     * gives every list view a white background with a black border through a state-free type
     * selector.
     */
    private void addListViewRule() {
        // Handed to the sheet the same way as the named rules. Only the missing name sets this
        // rule apart.
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this)
                        .addElementSelector(
                                createSimpleElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_LIST_VIEW
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.WHITE_W_BLACK_BORDER
                        )
                        .buildOuterRule()
        );
    }

    /**
     * DefaultCell matches every list cell, tagged or not, and sets white text and
     * PADDING_BASE_CELL. The three rules after it use createTaggedSimpleElementSelector, so they
     * match only cells carrying TAG_LIST_CELL. Hover and selection are separate rules, yet both
     * use LIGHT_BLUE_BACKGROUND. A cell that is both hovered and selected therefore shows the same
     * background whichever of the two applies.
     */
    private void addListCellRules() {
        // ListCell
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "DefaultCell")
                        .addElementSelector(
                                createSimpleElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_LIST_CELL
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL,
                                ColorStore.WHITE
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_PADDING,
                                InsetsStore.PADDING_BASE_CELL
                        )
                        .buildOuterRule()
        );

        // For tagged cells, this rule sets the same text-fill and padding properties as
        // DefaultCell but with other values (black, PADDING_0_2), and adds a transparent
        // background. An untagged list cell matches none of the tagged rules, so among these rules
        // it keeps DefaultCell's white text and base padding.
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "ListCell")
                        .addElementSelector(
                                createTaggedSimpleElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_LIST_CELL,
                                        TagIdentifiers.TAG_LIST_CELL
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.TRANSPARENT_BACKGROUND
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_PADDING,
                                InsetsStore.PADDING_0_2
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL,
                                ColorStore.BLACK
                        )
                        .buildOuterRule()
        );

        // HoverListCell
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "HoverListCell")
                        .addElementSelector(
                                createTaggedSimpleElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_LIST_CELL,
                                        TagIdentifiers.TAG_LIST_CELL,
                                        StateIdentifiers.STATE_HOVERED
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.LIGHT_BLUE_BACKGROUND
                        )
                        .buildOuterRule()
        );

        // SelectedListCell
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "SelectedListCell")
                        .addElementSelector(
                                createTaggedSimpleElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_LIST_CELL,
                                        TagIdentifiers.TAG_LIST_CELL,
                                        StateIdentifiers.STATE_SELECTED
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.LIGHT_BLUE_BACKGROUND
                        )
                        .buildOuterRule()
        );
    }

    /**
     * The tree view gets a white background. The tree cell outer rule sets the collapsed
     * disclosure look: MARGIN_TREE margin, a PLUS shape without anti-aliasing, black fill and a
     * rounded grey border. It also sets black text and a transparent background. Two inner rules
     * refine it for states. SELECTED switches to BLUE_76_BACKGROUND, black text and bold weight.
     * EXPANDED swaps in MARGIN_TREE_CELL and the MINUS shape. The SELECTED inner selector is built
     * with InnerRuleSelector's builder; the EXPANDED one uses the setStatedInnerRuleSelector
     * shorthand.
     */
    private void addTreeRules() {
        // Tree
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "Tree")
                        .addElementSelector(
                                ElementSelector.createBuilder(styleWorld)
                                        .elementSelectorIdentifier(StyleIdentifiers.ELEMENT_TYPE_TREE_VIEW)
                                        .build()
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.WHITE_BACKGROUND
                        )
                        .buildOuterRule()
        );

        // TreeCell
        final OuterRule treeCellOuterRule = styleWorld.newRuleBuilder(this, "TreeCell")
                .addElementSelector(
                        createSimpleElementSelector(
                                StyleIdentifiers.ELEMENT_TYPE_TREE_CELL
                        )
                )
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_DISCLOSURE_MARGIN,
                        InsetsStore.MARGIN_TREE
                )
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_DISCLOSURE_SHAPE,
                        SVGShapes.PLUS
                )
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_DISCLOSURE_AA,
                        Bool.FALSE
                )
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL,
                        ColorStore.BLACK
                )
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                        BackgroundStore.TRANSPARENT_BACKGROUND
                )
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_DISCLOSURE_FILL,
                        ColorStore.BLACK
                )
                .withConstantPropertyAssignStatement(
                        StyleIdentifiers.STYLE_PROPERTY_DISCLOSURE_BORDER,
                        BorderStore.STYLE_SHEET_GREY_ROUNDED
                )
                .buildOuterRule();

        // The outer rule is handed to the sheet first; the two inner rules below are then attached
        // to the same treeCellOuterRule object through addRuleStatement. Each inner rule also
        // names that object as its parent through withParentRule and is finished with
        // buildInnerRule rather than buildOuterRule. An inner rule only takes effect through its
        // parent, never on its own.
        addStyleSheetStatement(
                treeCellOuterRule
        );

        // TreeCell with Selected
        treeCellOuterRule.addRuleStatement(
                styleWorld.newRuleBuilder(this)
                        .withParentRule(treeCellOuterRule)
                        .setInnerRuleSelector(
                                InnerRuleSelector.createBuilder(styleWorld)
                                        .statesIdentifiers(StateIdentifiers.STATE_SELECTED)
                                        .build()
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.BLUE_76_BACKGROUND
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL,
                                ColorStore.BLACK
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_FONT_WEIGHT,
                                FontWeight.BOLD
                        )
                        .buildInnerRule()
        );

        // TreeCell with Expanded and Minus
        treeCellOuterRule.addRuleStatement(
                styleWorld.newRuleBuilder(this)
                        .withParentRule(treeCellOuterRule)
                        .setStatedInnerRuleSelector(
                                StateIdentifiers.STATE_EXPANDED
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_DISCLOSURE_MARGIN,
                                InsetsStore.MARGIN_TREE_CELL
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_DISCLOSURE_SHAPE,
                                SVGShapes.MINUS
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_DISCLOSURE_AA,
                                Bool.FALSE
                        )
                        .buildInnerRule()
        );
    }

    /**
     * The default separator rule removes the border and padding and makes the background
     * transparent. Orientation depends on the parent: a separator inside a vertical pane is
     * horizontal, one inside a horizontal pane is vertical. A separator with neither parent gets
     * no orientation from these rules. The line element inside a separator gets PADDING_SEPARATOR
     * and the light grey background. Its child argument is wrapped in StyleUtil.ElementWithStates
     * with no states, whereas the other parent-child calls here pass the bare identifier.
     */
    private void addSeparatorRules() {
        // Separator Default
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "SeparatorDefault")
                        .addElementSelector(
                                createSimpleElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_SEPARATOR
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BORDER,
                                Border.NIL
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_PADDING,
                                Padding.NONE
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.TRANSPARENT_BACKGROUND
                        )
                        .buildOuterRule()
        );

        // Separator Is Child of VBox
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "SeparatorIsChildOfVBox")
                        .addElementSelector(
                                createParentChildElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_VERTICAL_PANE,
                                        StyleIdentifiers.ELEMENT_TYPE_SEPARATOR
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_ORIENTATION,
                                Orientation.HORIZONTAL
                        )
                        .buildOuterRule()
        );

        // Separator Is Child of HBox
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "SeparatorChildOfHBox")
                        .addElementSelector(
                                createParentChildElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_HORIZONTAL_PANE,
                                        StyleIdentifiers.ELEMENT_TYPE_SEPARATOR
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_ORIENTATION,
                                Orientation.VERTICAL
                        )
                        .buildOuterRule()
        );

        // Separator Line Default
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "SeparatorLineDefault")
                        .addElementSelector(
                                createParentChildElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_SEPARATOR,
                                        new StyleUtil.ElementWithStates(StyleIdentifiers.ELEMENT_TYPE_LINE)
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_PADDING,
                                InsetsStore.PADDING_SEPARATOR
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.LIGHT_GREY_BACKGROUND
                        )
                        .buildOuterRule()
        );
    }

    /**
     * The number axis gets a transparent background, a dark blue right-line border and padding of
     * eight. Its major ticks are 8 long and its minor ticks 5, the tick-label gap is 3, and tick
     * marks, tick labels and minor ticks are all visible. It also gets FS_8 text in normal style
     * and weight, coloured black. The category axis shares the transparent background and padding
     * but uses an overline border, start and end margins of 8, and GAP_START_END set to false.
     * Neither axis type appears among DefaultLabeledRule's selectors, so the fixed FS_8 does not
     * compete with the default font size expression.
     */
    private void addAxisRules() {
        // NumberAxis
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "NumberAxis")
                        .addElementSelector(
                                createSimpleElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_NUMBER_AXIS
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.TRANSPARENT_BACKGROUND
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BORDER,
                                BorderStore.DARK_BLUE_RIGHTLINE
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_PADDING,
                                Padding.EIGHT
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_MAJOR_TICK_LENGTH,
                                Int32.EIGHT
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_FONT_SIZE,
                                FontSize.FS_8
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_FONT_STYLE,
                                FontStyle.NORMAL
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_FONT_WEIGHT,
                                FontWeight.NORMAL
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_TEXT_FILL,
                                ColorStore.BLACK
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_TICK_LABEL_GAP,
                                Int32.THREE
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_TICK_MARKS_VISIBLE,
                                Bool.TRUE
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_TICK_LABELS_VISIBLE,
                                Bool.TRUE
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_MINOR_TICK_LENGTH,
                                Int32.FIVE
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_MINOR_TICK_VISIBLE,
                                Bool.TRUE
                        )
                        .buildOuterRule()
        );

        // CategoryAxis
        addStyleSheetStatement(
                styleWorld.newRuleBuilder(this, "CategoryAxis")
                        .addElementSelector(
                                createSimpleElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_CATEGORY_AXIS
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BACKGROUND,
                                BackgroundStore.TRANSPARENT_BACKGROUND
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_BORDER,
                                BorderStore.DARK_BLUE_OVERLINE
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_PADDING,
                                Padding.EIGHT
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_START_MARGIN,
                                Int32.EIGHT
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_END_MARGIN,
                                Int32.EIGHT
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_GAP_START_END,
                                Bool.FALSE
                        )
                        .buildOuterRule()
        );
    }

    /**
     * A single rule that gives the label-and-node element Spacing.FIVE. It is passed to
     * addStatement, whereas every other rule in this class goes through addStyleSheetStatement.
     */
    private void addLabelAndNodeRule() {
        // LabelAndNode

        addStatement(
                styleWorld.newRuleBuilder(this, "LabelAndNode")
                        .addElementSelector(
                                createSimpleElementSelector(
                                        StyleIdentifiers.ELEMENT_TYPE_LABEL_AND_NODE
                                )
                        )
                        .withConstantPropertyAssignStatement(
                                StyleIdentifiers.STYLE_PROPERTY_SPACING,
                                Spacing.FIVE
                        )
                        .buildOuterRule()
        );
    }

}
