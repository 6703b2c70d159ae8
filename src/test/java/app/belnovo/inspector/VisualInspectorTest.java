/*
 * Drives a VisualInspector against a small form shown through TestFrames and reads the inspector's
 * window the way a user reads it. Tree rows are the joined label texts of each tree cell, and a
 * table value is the label that follows its name label. The inspector window is picked from the
 * showing windows by its formatted title, which carries the test application's title 'Test'.
 * Selecting a row in the layout tree or the style tree changes what the report tables show, so
 * each group of table assertions follows the selection it depends on.
 */
package app.belnovo.inspector;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_data.geom.Padding;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.elementstylesheets.VerticalPaneStyleSheetBuilder;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.master.UIFrame;
import ln.ui_style.structure.State;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.control.Label;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/**
 * J40: the inspector shows the visual tree, the UINode tree with the selected node's values, and reports on styleable
 * nodes; closed and opened again (or a second one) it follows the inspected node's style values, tags and states.
 */
class VisualInspectorTest {

  @Test
  void inspectorShowsTreesValuesAndReports() {
    // The inspector's button is put into the inspected form itself, so the window it inspects is
    // the test frame.
    VisualInspector inspector = new VisualInspector();
    Label name = new Label(Identifier.valueOf("kundenName"), UIText.DE("Anna"));
    name.addTags(Identifier.valueOf("wichtig"));
    VerticalPane form = new VerticalPane(Identifier.valueOf("kundenFormular"), false);
    form.propElementStyleSheet().set(new VerticalPaneStyleSheetBuilder().padding(Padding.valueOf(8)).create());
    form.addAll(name, inspector.getInspectorButton());
    UIFrame frame = TestFrames.show(form);
    // Child 1 of the form is the inspector button, after the label at index 0; firing its node
    // opens the inspector window.
    TestFrames.<UIButton>nodeOf(frame, form.getChildren().get(1)).fire();
    // The window is chosen by title rather than by position because the test frame is showing too;
    // orElseThrow fails the test when no such window opened.
    UIWindow window = UINodeService.get().getShowingWindows().stream()
        .filter(w -> TestNodes.text(w.propTitle().get(), w).equals("Details der Benutzeroberfläche von 'Test'")).findFirst().orElseThrow();
    UINode root = window.propRoot().get();

    // Each visual appears as its class name and quoted identifier, in tree order: the form first,
    // then its two children.
    assertEquals(List.of("VerticalPane 'kundenFormular'", "Label 'kundenName'", "Button 'VisualInspectorButton'"),
        rows(window, grid(root, "VisualTree")));
    // Before any selection, the report describes the form, the root of the inspected tree.
    assertEquals("kundenFormular", value(window, root, "actionTableReport", "identifier"));

    UISimpleGrid layoutTree = grid(root, "LayoutTree");
    // The layout tree lists the UINodes, not the visuals, so the class names here are those of the
    // nodes.
    assertEquals(List.of("UIVerticalPane 'kundenFormular'", "UILabel 'kundenName'", "UIButton 'VisualInspectorButton'"),
        rows(window, layoutTree));
    // Row 1, column 0 is the label's row; selecting it makes the label's node the inspected node
    // and refreshes the report.
    layoutTree.getSelectionManager().requestSelectFull(true, CellCoordinate.create(1, 0));
    assertEquals("UILabel 'kundenName'", label(window, root, "InspectedUINode"));
    assertEquals("kundenName", value(window, root, "actionTableReport", "identifier"));
    assertEquals("ln.ui_node.control.UILabel", value(window, root, "actionTableReport", "class"));

    UISimpleGrid styleTree = grid(root, "StyleTree");
    // Here the style tree shows the same rows as the layout tree, which is why its row 1 is the
    // label as well.
    assertEquals(rows(window, layoutTree), rows(window, styleTree));
    styleTree.getSelectionManager().requestSelectFull(true, CellCoordinate.create(1, 0));
    assertEquals("UILabel 'kundenName' (UILabel)", label(window, root, "InspectedStyleableUINode"));
    // The tag report lists its header label first, then the tag that was added to the label
    // visual.
    assertEquals(List.of("Tags", "wichtig"), labels(window, table(root, "TagReport")));

    ((UIFrame) window).close();
    // The button is fired again after the first inspector window was closed, which opens the
    // inspector once more.
    TestFrames.<UIButton>nodeOf(frame, form.getChildren().get(1)).fire();
    UINode formNode = TestFrames.nodeOf(frame, form);
    // The padding is forced on the form's node through its style organizer, while the tag goes on
    // the visual and the state on the node.
    formNode.getStyleOrganizer().getPropertyValues()
        .force(StyleIdentifiers.STYLE_PROPERTY_PADDING, Padding.valueOf(12));
    form.addTags(Identifier.valueOf("geändert"));
    formNode.getStates().present(new State(Identifier.valueOf("fokussiert")));
    assertEquals(List.of("Tags", "geändert"), labels(window, table(root, "TagReport")));
    assertEquals(List.of("States", "fokussiert"), labels(window, table(root, "StateReport")));
    new VisualInspector().startInspection(formNode);
  }

  /** The value shown next to the name in the inspector's table. */
  private static String value(UIWindow window, UINode root, String table, String name) {
    // If the name is missing, indexOf gives -1 and the first label of the table is returned
    // instead of failing.
    List<String> cells = labels(window, table(root, table));
    return cells.get(cells.indexOf(name) + 1);
  }

  private static UIComplexGrid table(UINode root, String id) {
    // The first complex grid with the identifier, or null when there is none.
    return TestNodes.first(root, UIComplexGrid.class, g -> g.getIdentifier().equals(Identifier.valueOf(id)));
  }

  private static UISimpleGrid grid(UINode root, String tree) {
    // A tree grid sits inside a pane named after the tree plus "$gridPane", for example
    // "LayoutTree$gridPane"; the first simple grid below that pane is taken.
    UINode pane = TestNodes.first(root, UINode.class, n -> n.getIdentifier().equals(Identifier.valueOf(tree + "$gridPane")));
    return TestNodes.first(pane, UISimpleGrid.class, g -> true);
  }

  private static List<String> rows(UIWindow window, UISimpleGrid grid) {
    // Each tree cell becomes one string: the texts of all labels inside it, in tree order, joined
    // by single spaces.
    return TestNodes.all(grid, UITreeCellContent.class).stream()
        .map(cell -> TestNodes.all(cell, UILabel.class).stream().map(l -> TestNodes.text(l.propText().get(), window))
            .collect(Collectors.joining(" ")))
        .toList();
  }

  private static List<String> labels(UIWindow window, UINode node) {
    // Every label in the node's subtree, the node included, formatted with the window's data
    // format context.
    return TestNodes.all(node, UILabel.class).stream().map(l -> TestNodes.text(l.propText().get(), window)).toList();
  }

  private static String label(UIWindow window, UINode root, String id) {
    // A missing label makes first return null, which fails the test with a NullPointerException.
    return TestNodes.text(TestNodes.first(root, UILabel.class, l -> l.getIdentifier().equals(Identifier.valueOf(id))).propText().get(), window);
  }
}
