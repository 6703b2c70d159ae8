/*
 * Checks incremental search in a tree shown from a nested fruit tree. The search action opens a
 * focused input field, and typing text selects the first item the search callback accepts,
 * expanding its ancestors so it becomes visible. The next and previous actions go on through the
 * matches in row order and expand collapsed branches on the way. Escape hides the search panel and
 * clears its text.
 */
package ln.belnovo.control.grid.tree;

import static ln.belnovo.control.grid.tree.TreeItem.id;
import static ln.belnovo.control.grid.tree.TreeItem.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_data.keyboard.KeyCode;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.event.ActionManager;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;

import org.junit.jupiter.api.Test;

/** J33: typed search text selects the first matching item with its parents expanded; next and previous go on. */
class TreeSearchTest {

  @Test
  void searchNextAndPreviousMatch() {
    TreeItem elstar = new TreeItem("Elstar");
    TreeItem gala = new TreeItem("Gala");
    TreeItem williams = new TreeItem("Williams");
    TreeItem fruit = new TreeItem("Obst", new TreeItem("Äpfel", new TreeItem("Boskop"), elstar, gala),
        new TreeItem("Birnen", williams));
    Tree<TreeItem> tree = new Tree<>(Identifier.valueOf("fruitTree"), TreeItem.viewModel(fruit));
    // A case-insensitive substring match. For "a", the matches are only Elstar, Gala and Williams,
    // because neither "Äpfel" nor "Obst" contains a plain "a".
    tree.setSearchCallback((item, text) -> item.name.toLowerCase().contains(text.stringValue().toLowerCase()));
    UIFrame frame = TestFrames.show(tree);
    UISimpleGrid grid = TreeItem.focusedGrid(frame);
    ActionManager actions = UINodeService.get().getActionManager();

    assertTrue(actions.executeAction(grid, id(Tree.TREE_SEARCH)));
    // The search field is found as the input field that has focus after the search action.
    UIInputField<?> searchField = TestNodes.first(frame.propRoot().get(), UIInputField.class, f -> f.isUIFocused().isTrue());
    searchField.setDisplayedText("a");
    assertSame(elstar, tree.getTreeSelectionModel().getLeadSelected().get());
    // Only "Äpfel" is expanded to reveal Elstar. "Birnen" stays collapsed, so "Williams" is not a
    // row yet.
    assertEquals(List.of("Obst", "Äpfel", "Boskop", "Elstar", "Gala", "Birnen"), rows(frame, grid));

    // The next and previous actions are run from the frame's root node, after focus has moved away
    // from the search field.
    UINode treeNode = frame.propRoot().get();
    treeNode.requestFocus();
    assertTrue(actions.executeAction(treeNode, id(Tree.TREE_SEARCH_NEXT)));
    assertSame(gala, tree.getTreeSelectionModel().getLeadSelected().get());
    assertTrue(actions.executeAction(treeNode, id(Tree.TREE_SEARCH_NEXT)));
    assertSame(williams, tree.getTreeSelectionModel().getLeadSelected().get());
    // Going on to "Williams" expanded "Birnen", which adds it as the last row.
    assertEquals(List.of("Obst", "Äpfel", "Boskop", "Elstar", "Gala", "Birnen", "Williams"), rows(frame, grid));
    assertTrue(actions.executeAction(treeNode, id(Tree.TREE_SEARCH_PREVIOUS)));
    assertSame(gala, tree.getTreeSelectionModel().getLeadSelected().get());

    assertTrue(actions.pressKey(searchField, KeyStroke.valueOf(KeyCode.ESCAPE)));
    // Escape hides the search field's parent panel, not only the field.
    assertFalse(searchField.getUIParent().get().propVisible().isTrue());
    assertEquals(Text.NIL, searchField.propValue().get());
  }
}
