/*
 * Shows a two-level fruit tree and checks that the grid lists only the items of expanded nodes.
 * Expand and collapse actions change the rows, and selection goes both ways between the tree's
 * selection model and the grid. Collapsing on a child moves the selection up to its parent row,
 * and a second collapse closes the parent itself.
 */
package ln.belnovo.control.grid.tree;

import static ln.belnovo.control.grid.tree.TreeItem.id;
import static ln.belnovo.control.grid.tree.TreeItem.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import ln.base_data.text.Identifier;
import ln.ui_node.UINodeService;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.event.ActionManager;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;

import org.junit.jupiter.api.Test;

/** J30: a tree shows its model's expanded items, expands and collapses, and keeps its selection in sync with the grid. */
class TreeTest {

  @Test
  void showsExpandsCollapsesAndSyncsSelection() {
    TreeItem apple = new TreeItem("Apfel");
    TreeItem pear = new TreeItem("Birne");
    TreeItem fruit = new TreeItem("Obst", apple, pear);
    Tree<TreeItem> tree = new Tree<>(Identifier.valueOf("fruitTree"), TreeItem.viewModel(fruit));
    UIFrame frame = TestFrames.show(tree);
    UISimpleGrid grid = TreeItem.focusedGrid(frame);
    ActionManager actions = UINodeService.get().getActionManager();
    // At first nothing is expanded, so the only row is the root.
    assertEquals(List.of("Obst"), rows(frame, grid));

    // Selecting grid row 0 must show up as the tree's lead item.
    grid.getSelectionManager().requestSelectFull(true, CellCoordinate.create(0, 0));
    assertSame(fruit, tree.getTreeSelectionModel().getLeadSelected().get());
    assertTrue(actions.executeAction(grid, id(UITreeCellContent.TREE_CELL_CONTENT_EXPAND)));
    assertEquals(List.of("Obst", "Apfel", "Birne"), rows(frame, grid));

    tree.getTreeSelectionModel().select(pear);
    // Selecting "Birne" in the model selects its grid row: root 0, Apfel 1, Birne 2.
    assertEquals(CellCoordinate.create(2, 0), grid.getSelectionManager().getLeadSelectedCell());

    // Collapsing while the leaf "Birne" is selected moves the selection to its parent, "Obst" (row
    // 0). The rows are asserted only after the second collapse.
    assertTrue(actions.executeAction(grid, id(UITreeCellContent.TREE_CELL_CONTENT_COLLAPSE)));
    assertSame(fruit, tree.getTreeSelectionModel().getLeadSelected().get());
    assertEquals(CellCoordinate.create(0, 0), grid.getSelectionManager().getLeadSelectedCell());
    assertTrue(actions.executeAction(grid, id(UITreeCellContent.TREE_CELL_CONTENT_COLLAPSE)));
    assertEquals(List.of("Obst"), rows(frame, grid));
  }
}
