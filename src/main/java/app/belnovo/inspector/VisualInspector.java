/*
 * Builds and runs a separate inspector window that shows a UI node hierarchy in three tabs: the
 * owning Visuals, the UINode layout tree and the StyleableUINode style tree. The first
 * startInspection call creates the frame, tree models, trees and panes and registers the reports.
 * Later calls reuse all of that, refresh the trees and reports, and show the frame again. The
 * three tree models share one selected-node property, and an InspectorListeners session reacts to
 * the trees by calling back into the package-private getters and fill methods here. Closing the
 * frame detaches those listeners, clears the indicator and disposes the reports.
 */
package app.belnovo.inspector;

import com.lucanet.base.collection.JdkCollectionBridge;
import com.lucanet.base.collection.list.WList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.IdentifierPath;
import ln.base_data.text.Text;
import ln.ui_layout.LayoutComponent;
import ln.ui_node.UINode;
import ln.ui_node.inspection.UINodeIndicator;
import ln.ui_node.styling.StyleableUINode;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.master.UIFrame;
import ln.ui_node.window.master.UIMasterWindow;
import ln.belnovo.MinSizePolicy;
import ln.belnovo.Visual;
import ln.belnovo.control.Button;
import ln.belnovo.control.CheckBox;
import ln.belnovo.control.Label;
import ln.belnovo.control.grid.simpletable.SimpleTableReport;
import ln.belnovo.control.grid.simpletable.columns.DefaultSimpleColumn;
import ln.belnovo.control.grid.tree.Tree;
import ln.belnovo.image.ImageView;
import ln.belnovo.pane.HorizontalPane;
import ln.belnovo.pane.PaneFactory;
import ln.belnovo.pane.SplitPane;
import ln.belnovo.pane.StackPane;
import ln.belnovo.pane.TabPane;
import ln.belnovo.pane.VerticalPane;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the inspector's panes, labels, trees and reports for one inspected master window; its
 * package-private getters and fill methods are what the listener session uses to update the detail
 * panes.
 */
public class VisualInspector {
    /**
     * Stays null until the first startInspection, and its null check there decides between
     * building everything and reusing it; the close handler never resets it, so after a close the
     * next start takes the reuse path.
     */
    private UIFrame frame;
    private UIMasterWindow masterWindow;

    private final StackPane rootBox;
    private final VerticalPane tagStateWrapper;
    private final VerticalPane actionWrapper;
    private final SplitPane visualSplit;
    private final SplitPane layoutSplit;
    private final SplitPane styleSplit;
    private final VerticalPane visualTreeTitleBox;
    private final VerticalPane layoutTreeTitleBox;
    private final VerticalPane styleTreeTitleBox;
    private final VerticalPane visualDetails;
    private final VerticalPane layoutDetails;
    private final VerticalPane styleDetails;
    private final VerticalPane propBox;
    private final VerticalPane goToOwnerWrapper;
    private final VerticalPane goToParentWrapper;
    private final Label inspectedValueLabel;
    private final Label visualStyleSheetLabel;
    private final Label inspectedUINodeLabel;
    private final Label inspectedFocusLabel;
    private final Label inspectedStyleableLabel;
    /**
     * Filled once by registerReports, refreshed against the style root on every later start, and
     * disposed one by one when the frame closes.
     */
    private final List<Report> reports;
    /**
     * Backing rows of valueTableReport; refreshValueRows replaces them, and showLayoutIndicator
     * has the indicator write layout data into the same list.
     */
    private final W_ObservableList<UINode.ValueRow> valueRows;
    /**
     * Created with this instance so the session can reach the trees and labels; it is attached in
     * refreshTrees and detached in the close handler.
     */
    private final InspectorListeners session;
    private final SimpleTableReport<UINode.ValueRow> valueTableReport;

    /**
     * These fields depend on the inspected node and stay null until startInspection builds them.
     */
    private CheckBox lineIndicator;
    private Tree<Visual> visualTree;
    private Tree<UINode> layoutTree;
    private Tree<StyleableUINode> styleTree;
    private UINodeTreeModel layoutTreeModel;
    private StyleableUINodeTreeModel styleTreeModel;
    private TabPane inspectorTabs;

    /**
     * The inspection pane of the inspected node's window, used to draw the highlight and the
     * layout data of the selected node.
     */
    private UINodeIndicator indicator;

    /**
     * Builds only the parts that need no inspected node, such as panes, labels and the value
     * table; trees and models are created in startInspection because they are rooted at that node.
     */
    public VisualInspector() {
        reports = new ArrayList<>();
        valueRows = W_ObservableList.of();
        session = new InspectorListeners(this);
        lineIndicator = null;
        visualTree = null;
        layoutTree = null;
        styleTree = null;
        layoutTreeModel = null;
        styleTreeModel = null;
        inspectorTabs = null;
        indicator = null;

        rootBox = new StackPane(Identifier.valueOf("RootBox"));
        visualSplit = new SplitPane(Identifier.valueOf("VisualInformationBox"));
        layoutSplit = new SplitPane(Identifier.valueOf("LayoutInformationBox"));
        styleSplit = new SplitPane(Identifier.valueOf("StyleInformationBox"));
        visualDetails = PaneFactory.createInnerVerticalPane(Identifier.valueOf("VisualDetails"));
        layoutDetails = PaneFactory.createInnerVerticalPane(Identifier.valueOf("LayoutDetails"));
        styleDetails = PaneFactory.createInnerVerticalPane(Identifier.valueOf("StyleDetails"));
        propBox = PaneFactory.createInnerVerticalPane(Identifier.valueOf("PropBox"));
        goToParentWrapper = PaneFactory.createInnerVerticalPane(Identifier.valueOf("GoToParentWrapper"));
        goToOwnerWrapper = PaneFactory.createInnerVerticalPane(Identifier.valueOf("GoToOwnerWrapper"));
        visualTreeTitleBox = PaneFactory.createInnerVerticalPane(Identifier.valueOf("VisualTreeTitleBox"));
        layoutTreeTitleBox = PaneFactory.createInnerVerticalPane(Identifier.valueOf("LayoutTreeTitleBox"));
        styleTreeTitleBox = PaneFactory.createInnerVerticalPane(Identifier.valueOf("StyleTreeTitleBox"));
        tagStateWrapper = PaneFactory.createInnerVerticalPane(Identifier.valueOf("TagStateWrapperBox"));
        actionWrapper = PaneFactory.createInnerVerticalPane(Identifier.valueOf("ActionWrapperBox"));
        // Fixed minimum widths keep each tree column readable when the split divider is dragged
        // toward it.
        visualTreeTitleBox.setMinWidthPolicy(MinSizePolicy.fixed(300));
        layoutTreeTitleBox.setMinWidthPolicy(MinSizePolicy.fixed(300));
        styleTreeTitleBox.setMinWidthPolicy(MinSizePolicy.fixed(300));
        inspectedValueLabel = new Label(Identifier.valueOf("InspectedValue"));
        visualStyleSheetLabel = new Label(Identifier.valueOf("VisualElementStyleSheet"));
        inspectedUINodeLabel = new Label(Identifier.valueOf("InspectedUINode"));
        inspectedFocusLabel = new Label(Identifier.valueOf("InspectedFocusUINode"));
        inspectedStyleableLabel = new Label(Identifier.valueOf("InspectedStyleableUINode"));
        inspectedValueLabel.addTags(TagIdentifiers.TAG_HEADLINE);
        inspectedStyleableLabel.addTags(TagIdentifiers.TAG_HEADLINE);
        inspectedUINodeLabel.addTags(TagIdentifiers.TAG_HEADLINE);
        // Two text columns, Name and Value, each read from a ValueRow accessor.
        WList list = WList.of();
        list.inject(new DefaultSimpleColumn<>(UIName.DE("Name"), (DataType) Text.TYPE, UINode.ValueRow::getName));
        list.inject(new DefaultSimpleColumn<>(UIName.DE("Value"), (DataType) Text.TYPE, UINode.ValueRow::getValue));
        // Each row's key is its name value converted to an Identifier, so rows with equal names
        // produce equal keys.
        valueTableReport = new SimpleTableReport<>(Identifier.valueOf("actionTableReport"), list, valueRows, row -> {
            return (Identifier) Identifier.TYPE.convert((Data) row.getName().get());
        });
    }

    /**
     * The first call needs the node's master window and UIWindow and casts the node to
     * StyleableUINode, so a node that is not styleable fails with ClassCastException before the
     * frame is shown.
     */
    public void startInspection(@NotNull UINode node) {
        if (this.frame == null) {
            this.masterWindow = node.getMasterWindow();
            this.frame = UIFrame.create(this.masterWindow.getWindowContext(), UIText.DE("Untersuchung der Oberfläche"));
            this.indicator = ((UIWindow) node.getUIWindow().get()).getInspectionPane();
            // One selection property is shared by the style, layout and visual models, so a
            // selection in one tree can be mirrored in the others.
            SimpleNotNullProperty selectedNode = new SimpleNotNullProperty((StyleableUINode) node);
            this.frame.propTitle().set(UIText.textDE("Details der Benutzeroberfläche von '%1'").param("%1", this.masterWindow.propTitle().get()).build());
            this.frame.propRoot().set(this.rootBox.createUINode());
            this.styleTreeModel = new StyleableUINodeTreeModel(selectedNode);
            // The style tree must exist before the layout model, which receives it in its
            // constructor.
            this.styleTree = new Tree(Identifier.valueOf("StyleTree"), this.styleTreeModel);
            this.layoutTreeModel = new UINodeTreeModel(new SimpleNotNullProperty(node), selectedNode, this.styleTree);
            // isVisualAvailable reads the layout model's root, so it can only run after the layout
            // model has been created.
            if (this.isVisualAvailable()) {
                // The visual tree is rooted at the owner of the layout root, which is the Visual
                // that built the inspected node.
                VisualNodeTreeModel visualModel = new VisualNodeTreeModel(new SimpleNotNullProperty((Visual) ((UINode) this.layoutTreeModel.getRoot().getValueAsObject()).getOwner()), selectedNode);
                this.visualTree = new Tree(Identifier.valueOf("VisualTree"), visualModel);
            }

            this.layoutTree = new Tree(Identifier.valueOf("LayoutTree"), this.layoutTreeModel);
            this.buildInspector();
            this.installCloseHandler(this.frame);
            this.frame.propEnable().set(true);
            // Both branches show the frame under the same identifier path, built from this class
            // name plus ".windowsBounds", so the frame is always shown with one key.
            this.frame.show(IdentifierPath.valueOf(VisualInspector.class.getName() + ".windowsBounds"));
        } else {
            // Reuses the trees and models from the first call and refreshes each report against
            // the current style root.
            this.refreshTrees();
            this.reports.forEach(report -> report.refresh((StyleableUINode) this.styleTreeModel.getRoot().getValueAsObject()));
            this.frame.show(IdentifierPath.valueOf(VisualInspector.class.getName() + ".windowsBounds"));
        }

        // After building or refreshing, each tree's root becomes its lead selection, so every tab
        // starts on the root node.
        try {
            if (this.isVisualAvailable()) {
                this.visualTree.getTreeSelectionModel().propLeadSelectedItem().set((Visual) ((UINode) this.layoutTreeModel.getRoot().getValueAsObject()).getOwner());
            }
        } catch (NullPointerException e) {
            throw rethrow(e);
        }

        this.layoutTree.getTreeSelectionModel().propLeadSelectedItem().set((UINode) this.layoutTreeModel.getRoot().getValueAsObject());
        this.styleTree.getTreeSelectionModel().propLeadSelectedItem().set((StyleableUINode) this.styleTreeModel.getRoot().getValueAsObject());
        System.out.println("\t\t\tREADY!");
    }

    /**
     * Each call returns a new button; on click it inspects the root node of the window that fired
     * the event, not a fixed node.
     */
    public Button getInspectorButton() {
        return new Button(Identifier.valueOf("VisualInspectorButton"), UIText.DE("Visual Inspector starten"), (context) -> {
            this.startInspection((UINode) context.getWindow().propRoot().get());
        });
    }

    /**
     * Clears the pane first so repeated calls replace the old buttons; a null node leaves the pane
     * empty.
     */
    void fillNodeButtons(UINode node, VerticalPane pane) {
        pane.removeAll();
        HorizontalPane buttonRow = PaneFactory.createInnerHorizontalPane(Identifier.valueOf("NodeButtonsRow1"));

        try {
            if (node != null) {
                // The three buttons are parent, owning Visual and styleable node, and each is
                // built for this node when the pane is filled.
                buttonRow.addAll(this.createGoToParentButton(node), this.createGoToOwnerButton(node), this.createGoToStyleableButton(node));
                pane.addAll(buttonRow);
            }

        } catch (NullPointerException e) {
            throw rethrow(e);
        }
    }

    /**
     * Same pattern as fillNodeButtons for the style tab, with a parent button and a jump back to
     * the layout tree.
     */
    void fillStyleableNodeButtons(StyleableUINode node, VerticalPane pane) {
        pane.removeAll();
        HorizontalPane buttonRow = PaneFactory.createInnerHorizontalPane(Identifier.valueOf("StyleableNodeButtonsRow1"));

        try {
            if (node != null) {
                buttonRow.addAll(this.createGoToStyleableParentButton(node), this.createGoToUINodeButton(node));
                pane.addAll(buttonRow);
            }

        } catch (NullPointerException e) {
            throw rethrow(e);
        }
    }

    /**
     * Casts the node to LayoutComponent, so only layout nodes can be passed; the highlight takes
     * the node's layout width and height, and the layout data is written into valueRows at the
     * indicator's absolute node coordinates.
     */
    void showLayoutIndicator(UINode node, boolean showLines) {
        LayoutComponent component = (LayoutComponent) node;
        this.indicator.showIndicator(node, component.getLayoutWidth(), component.getLayoutHeight());
        this.indicator.showLayoutData(node, component, Bool.valueOf(showLines), this.valueRows, this.indicator.getAbsoluteNodeCoords());
    }

    /**
     * Clears the table rows and uninstalls every row still listed by the report, then loads the
     * values that the node itself reports for inspection.
     */
    void refreshValueRows(UINode node) {
        try {
            this.valueRows.clear();
            if (this.valueTableReport != null) {
                this.valueTableReport.getRowList().forEach(UINode.ValueRow::uninstall);
            }

        } catch (NullPointerException e) {
            throw rethrow(e);
        }
        // The node's specific values reach the observable list through the JDK collection bridge.
        this.valueRows.injectAll(JdkCollectionBridge.asYdkObjectIterable(node.getSpecificValuesForInspection()));
    }

    CheckBox getLineIndicator() {
        return this.lineIndicator;
    }

    /**
     * Returns the master window of the first inspected node, or null before the first
     * startInspection.
     */
    UIWindow getWindow() {
        return this.masterWindow;
    }

    Label getInspectedValueLabel() {
        return this.inspectedValueLabel;
    }

    Label getVisualStyleSheetLabel() {
        return this.visualStyleSheetLabel;
    }

    Label getInspectedUINodeLabel() {
        return this.inspectedUINodeLabel;
    }

    Label getInspectedFocusLabel() {
        return this.inspectedFocusLabel;
    }

    Label getInspectedStyleableLabel() {
        return this.inspectedStyleableLabel;
    }

    /**
     * Callers get a read-only view, so only registerReports can add reports.
     */
    List<Report> getReports() {
        return Collections.unmodifiableList(this.reports);
    }

    VerticalPane getGoToOwnerWrapper() {
        return this.goToOwnerWrapper;
    }

    VerticalPane getGoToParentWrapper() {
        return this.goToParentWrapper;
    }

    Tree<Visual> getVisualTree() {
        return this.visualTree;
    }

    Tree<UINode> getLayoutTree() {
        return this.layoutTree;
    }

    Tree<StyleableUINode> getStyleTree() {
        return this.styleTree;
    }

    UINodeIndicator getIndicator() {
        return this.indicator;
    }

    /**
     * The rootBox emptiness check builds the tab layout only once; refreshTrees runs every time
     * the method is called.
     */
    private void buildInspector() {
        if (this.rootBox.getChildren().isEmpty()) {
            this.lineIndicator = new CheckBox(Identifier.valueOf("LineIndicator"));
            this.lineIndicator.propText().set(UIText.DE("Selektierte Node angeben"));
            this.lineIndicator.propSelected().set(Bool.TRUE);
            Label layoutTitle = new Label(Identifier.valueOf("LayoutTreeTitle"), UIText.DE("UINode Struktur: "));
            Label styleTitle = new Label(Identifier.valueOf("StyleTreeTitle"), UIText.DE("StyleableUINode Struktur: "));
            layoutTitle.addTags(TagIdentifiers.TAG_HEADLINE);
            styleTitle.addTags(TagIdentifiers.TAG_HEADLINE);
            // The layout column stacks the title, the line-indicator check box and the layout tree
            // top to bottom.
            this.layoutTreeTitleBox.addAll(layoutTitle, this.lineIndicator, this.layoutTree);
            this.styleTreeTitleBox.addAll(styleTitle, this.lineIndicator, this.createGoToFocusButton(), this.styleTree, this.inspectedFocusLabel);
            this.visualDetails.addAll(this.inspectedValueLabel, this.visualStyleSheetLabel);
            this.layoutDetails.addAll(this.inspectedUINodeLabel, this.goToOwnerWrapper, this.valueTableReport);
            // The style details pane interleaves headline labels with the panes the reports fill:
            // properties, actions, and tags and states.
            this.styleDetails.addAll(this.inspectedStyleableLabel, this.goToParentWrapper, this.createHeadlineLabel(UIText.DE("Style Properties")), this.propBox, this.createHeadlineLabel(UIText.DE("Actions")), this.actionWrapper, this.createHeadlineLabel(UIText.DE("Tags & States")), this.tagStateWrapper);
            this.visualSplit.propLabel().set(UIText.DE("Visuals"));
            this.layoutSplit.propLabel().set(UIText.DE("UINodes"));
            this.styleSplit.propLabel().set(UIText.DE("StyleableUINodes"));
            this.visualSplit.setDividerPositions(0, 0.1);
            this.layoutSplit.setDividerPositions(0, 0.1);
            this.styleSplit.setDividerPositions(0, 0.1);
            this.inspectorTabs = new TabPane(Identifier.valueOf("InspectorTabPane"));
            this.inspectorTabs.addTags(TagIdentifiers.TAG_INNER);
            // Without an owner the visual tab holds only a placeholder label and visualTree stays
            // null, so code that touches visualTree must check for that.
            if (this.isVisualAvailable()) {
                this.visualSplit.propChildren().inject(this.visualTreeTitleBox);
                this.visualSplit.propChildren().inject(this.visualDetails);
                Label visualTitle = new Label(Identifier.valueOf("StyleTreeTitle"), UIText.DE("Visuals Struktur "));
                visualTitle.addTags(TagIdentifiers.TAG_HEADLINE);
                this.visualTreeTitleBox.addAll(visualTitle, this.visualTree);
            } else {
                this.visualSplit.propChildren().inject(new Label(Identifier.valueOf("NoVisualsFound"), UIText.DE("Kein Visual gefunden!")));
            }

            this.layoutSplit.propChildren().inject(this.layoutTreeTitleBox);
            this.layoutSplit.propChildren().inject(this.layoutDetails);
            this.styleSplit.propChildren().inject(this.styleTreeTitleBox);
            this.styleSplit.propChildren().inject(this.styleDetails);
            // Tabs are added in the order visuals, layout, style; the go-to buttons switch between
            // these split panes.
            this.inspectorTabs.add(this.visualSplit);
            this.inspectorTabs.add(this.layoutSplit);
            this.inspectorTabs.add(this.styleSplit);
            this.rootBox.add(this.inspectorTabs);
            // Reports are registered only after the panes they write into have been placed in the
            // layout.
            this.registerReports();
        }

        this.refreshTrees();
    }

    /**
     * The id includes the node identifier so each node gets a distinct button id; the click acts
     * only when the node is a StyleableUINode, selecting it in the style tree and switching to the
     * style tab.
     */
    private Button createGoToStyleableButton(UINode node) {
        Button button;
        button = new Button(Identifier.valueOf("GoToStyleableUINode" + node.getIdentifier().stringValue()), UIText.DE("StyleableUINode"), new ImageView(Identifier.valueOf("ParentIcon"), Symbol.STYLE_16), (context) -> {
            try {
                if (node instanceof StyleableUINode) {
                    this.styleTree.getTreeSelectionModel().select((StyleableUINode) node);
                    this.inspectorTabs.propSelectedVisual().set(this.styleSplit);
                }

            } catch (NullPointerException e) {
                throw rethrow(e);
            }
        });

        return button;
    }

    /**
     * The parent is resolved when the button is built and captured by the click handler, so the
     * button keeps pointing at that parent even if the tree changes later.
     */
    private Button createGoToParentButton(UINode node) {
        final UINode parent = (UINode) this.layoutTreeModel.getParentAccess().getParent(node);
        Button button = new Button(Identifier.valueOf("GoToParent"), UIText.DE("Parent"), new ImageView(Identifier.valueOf("ParentIcon"), Symbol.NAVIGATE_UP), (context) -> {
            this.layoutTree.getTreeSelectionModel().select(parent);
        });

        try {
            // The button is disabled when the parent has no parent of its own; for example, for a
            // direct child of the root the parent is the root, its parent is null, and the button
            // is disabled.
            if (this.layoutTreeModel.getParentAccess().getParent(parent) == null) {
                button.propEnable().set(Bool.FALSE);
            }

            return button;
        } catch (NullPointerException e) {
            throw rethrow(e);
        }
    }

    /**
     * Works like createGoToParentButton but resolves the parent through the style model and
     * selects it in the style tree.
     */
    private Button createGoToStyleableParentButton(StyleableUINode node) {
        final StyleableUINode parent = (StyleableUINode) this.styleTreeModel.getParentAccess().getParent(node);
        Button button = new Button(Identifier.valueOf("GoToParent"), UIText.DE("Parent"), new ImageView(Identifier.valueOf("ParentIcon"), Symbol.NAVIGATE_UP), (context) -> {
            this.styleTree.getTreeSelectionModel().select(parent);
        });

        try {
            if (this.styleTreeModel.getParentAccess().getParent(parent) == null) {
                button.propEnable().set(Bool.FALSE);
            }

            return button;
        } catch (NullPointerException e) {
            throw rethrow(e);
        }
    }

    /**
     * The focus owner is read from the master window at click time and selected in the style tree,
     * so it follows the current focus rather than the focus when the button was built.
     */
    private Button createGoToFocusButton() {
        return new Button(Identifier.valueOf("GoToFocus"), UIText.DE("Fokusierte StyleableUINode anzeigen"), new ImageView(Identifier.valueOf("ParentIcon"), Symbol.RING_BLUE_16), (context) -> {
            this.styleTree.getTreeSelectionModel().select((StyleableUINode) this.masterWindow.getFocusOwner().getValueAsObject());
        });
    }

    /**
     * The button is enabled only when the node has an owning Visual; the click tries to select
     * that Visual and then switches to the visual tab.
     */
    private Button createGoToOwnerButton(UINode node) {
        Button button;
        if (node.getOwner() != null) {
            button = new Button(Identifier.valueOf(Text.valueOf("GoToOwner" + node.getIdentifier().stringValue())), UIText.DE("Visual"), new ImageView(Identifier.valueOf("ParentIcon"), Symbol.INFORMATION_16), (context) -> {
                if (!this.visualTree.getTreeSelectionModel().select((Visual) node.getOwner())) {
                }

                this.inspectorTabs.propSelectedVisual().set(this.visualSplit);
            });
        } else {
            // Nodes without an owner get a disabled button with no text, so the button row keeps
            // the same shape.
            button = new Button(Identifier.valueOf("GoToOwner" + node.getIdentifier().stringValue()));
            button.propEnable().set(Bool.FALSE);
        }

        button.propTooltip().set(UIText.DE("Experimentelle Funktion"));
        return button;
    }

    /**
     * Whether the button is enabled is decided once from the style tree's lead selection when the
     * button is built; the click reads the lead selection again and selects it in the layout tree
     * before switching tabs.
     */
    private Button createGoToUINodeButton(StyleableUINode node) {
        Button button = new Button(Identifier.valueOf("UINode"), UIText.DE("UINode"), new ImageView(Identifier.valueOf("ParentIcon"), Symbol.ARROW_LEFT_16), (context) -> {
            this.layoutTree.getTreeSelectionModel().select((UINode) this.styleTree.getTreeSelectionModel().getLeadSelected().getValueAsObject());
            this.inspectorTabs.propSelectedVisual().set(this.layoutSplit);
        });

        try {
            button.propTooltip().set(UIText.DE("Experimentelle Funktion"));
            if (!(this.styleTree.getTreeSelectionModel().getLeadSelected().getValueAsObject() instanceof UINode)) {
                button.propEnable().set(Bool.FALSE);
            }

            return button;
        } catch (NullPointerException e) {
            throw rethrow(e);
        }
    }

    /**
     * True when the layout root has an owning Visual; this needs layoutTreeModel, so it is only
     * valid once startInspection has created the model.
     */
    boolean isVisualAvailable() {
        try {
            return ((UINode) this.layoutTreeModel.getRoot().getValueAsObject()).getOwner() != null;
        } catch (NullPointerException e) {
            throw rethrow(e);
        }
    }

    /**
     * Tag and state reports write into the same wrapper pane; list order sets the order of refresh
     * and dispose.
     */
    private void registerReports() {
        PropertyReport propertyReport = new PropertyReport("PropertyReport", this.propBox);
        TagReport tagReport = new TagReport("TagReport", this.tagStateWrapper);
        StateReport stateReport = new StateReport("StateReport", this.tagStateWrapper);
        ActionReport actionReport = new ActionReport("ActionReport", this.actionWrapper);
        this.reports.add(propertyReport);
        this.reports.add(tagReport);
        this.reports.add(stateReport);
        this.reports.add(actionReport);
    }

    private Label createHeadlineLabel(UIText text) {
        Label label = new Label(Identifier.valueOf("HeadlineLabel"), text);
        label.addTags(TagIdentifiers.TAG_HEADLINE);
        return label;
    }

    /**
     * Attaches the session listeners on every call, including each reopen after a close, then
     * expands each tree's root node so its first level is visible.
     */
    private void refreshTrees() {
        this.session.attachListeners();
        // the visual tree only exists when the inspected node has an owner
        if (this.visualTree != null) {
            this.visualTree.getTreeModel().propExpandedNodes().inject((Visual) this.visualTree.getTreeModel().getRoot().getValueAsObject());
        }
        this.layoutTree.getTreeModel().propExpandedNodes().inject((UINode) this.layoutTree.getTreeModel().getRoot().getValueAsObject());
        this.styleTree.getTreeModel().propExpandedNodes().inject((StyleableUINode) this.styleTree.getTreeModel().getRoot().getValueAsObject());
    }

    /**
     * Closing detaches the listeners and clears the indicator before the reports are disposed; a
     * NullPointerException from dispose is only printed, so the handler still returns true.
     */
    private void installCloseHandler(UIMasterWindow window) {
        window.setOnCloseFunction(() -> {
            System.out.print("Closing Inspector...");
            this.session.detachListeners();
            this.indicator.clear();
            try {
                this.reports.forEach(Report::dispose);
            } catch (NullPointerException e) {
                System.out.println(e.getMessage());
            }

            System.out.println("\tDONE!");
            return true;
        });
    }

    /**
     * Returns its argument unchanged, so "throw rethrow(e)" propagates the original exception.
     */
    private static NullPointerException rethrow(NullPointerException exception) {
        return exception;
    }
}
