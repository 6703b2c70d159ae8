/*
 * Builds a fruit tree under "Obst", shows it, and runs the four move actions on the two selected
 * items "Kirsche" and "Dattel". After each action the test checks the shown rows, and the last one
 * checks the model's children. It also checks that the selection survives every move. A single
 * callback handles both sibling moves and level moves: it detaches each item from its parent and
 * re-inserts it under the target parent. So the test checks that the tree picks the right target
 * parent and index and then rebuilds its rows from the changed children lists.
 */
package ln.belnovo.control.grid.tree;

import static ln.belnovo.control.grid.tree.TreeItem.id;
import static ln.belnovo.control.grid.tree.TreeItem.rows;
import static ln.ui_node.control.treetable.UITreeCellContent.TREE_CELL_CONTENT_MOVE_CHILDREN_DOWN;
import static ln.ui_node.control.treetable.UITreeCellContent.TREE_CELL_CONTENT_MOVE_CHILDREN_LEFT;
import static ln.ui_node.control.treetable.UITreeCellContent.TREE_CELL_CONTENT_MOVE_CHILDREN_RIGHT;
import static ln.ui_node.control.treetable.UITreeCellContent.TREE_CELL_CONTENT_MOVE_CHILDREN_UP;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lucanet.base.collection.list.RList;
import com.lucanet.base.collection.list.WList;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import ln.base_data.text.Identifier;
import ln.ui_node.UINodeService;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.event.ActionManager;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.control.grid.tree.actions.move.MoveCallback;

import org.junit.jupiter.api.Test;

/** J32: the tree's move actions move the selected items up and down among their siblings and a level down and up. */
class TreeMoveTest {

  @Test
  void moveChildrenAndLevels() {
    TreeItem apple = new TreeItem("Apfel");
    TreeItem pear = new TreeItem("Birne", new TreeItem("Williams"));
    TreeItem cherry = new TreeItem("Kirsche");
    TreeItem date = new TreeItem("Dattel");
    TreeItem fruit = new TreeItem("Obst", apple, pear, cherry, date);
    Tree<TreeItem> tree = new Tree<>(Identifier.valueOf("fruitTree"), TreeItem.viewModel(fruit));
    // Always enabled, so every action may run. The callback takes the target parent and a start
    // index, and places the items there one after another, so they keep their relative order.
    MoveCallback<TreeItem> move = new MoveCallback<>() {
      public boolean isEnabled(TreeItem parent, RList<TreeItem> toMove, int index) { return true; }
      public void move(TreeItem parent, RList<TreeItem> toMove, int index) {
        int i = index;
        // Each item leaves its old parent before it is added. When the old and new parent are the
        // same, the index then counts among the remaining siblings.
        for (TreeItem item : WList.ofAll(toMove)) {
          item.remove();
          parent.add(i++, item);
        }
      }
    };
    tree.setMoveChildrenCallback(move);
    tree.setMoveLevelCallback(move);
    UIFrame frame = TestFrames.show(tree);
    UISimpleGrid grid = TreeItem.focusedGrid(frame);
    ActionManager actions = UINodeService.get().getActionManager();

    // A set, because the check is about which items are selected, not their order.
    Supplier<Set<TreeItem>> selected = () -> Set.copyOf(TestNodes.list(tree.getTreeSelectionModel().getSelectedItems()));
    // Expanding "Birne" puts "Williams" among the rows, so later moves can show items passing over
    // an open subtree.
    tree.getTreeModel().propExpandedNodes().inject(pear);
    tree.getTreeSelectionModel().select(cherry);
    tree.getTreeSelectionModel().addToSelection(date);
    assertTrue(actions.executeAction(grid, id(TREE_CELL_CONTENT_MOVE_CHILDREN_UP)));
    // Moving up by one swaps the block with "Birne": the children become Apfel, Kirsche, Dattel,
    // Birne, and "Birne" still shows its child below it.
    assertEquals(List.of("Obst", "Apfel", "Kirsche", "Dattel", "Birne", "Williams"), rows(frame, grid));
    assertEquals(Set.of(cherry, date), selected.get());
    assertTrue(actions.executeAction(grid, id(TREE_CELL_CONTENT_MOVE_CHILDREN_DOWN)));
    // Moving down undoes this, and the block lands after "Birne" and its open child.
    assertEquals(List.of("Obst", "Apfel", "Birne", "Williams", "Kirsche", "Dattel"), rows(frame, grid));
    assertEquals(Set.of(cherry, date), selected.get());

    // Moving right makes the block children of the sibling just above it, "Birne". The flat row
    // list looks the same because the items now follow "Williams" inside "Birne".
    assertTrue(actions.executeAction(grid, id(TREE_CELL_CONTENT_MOVE_CHILDREN_RIGHT)));
    assertSame(pear, date.parent);
    assertEquals(List.of("Obst", "Apfel", "Birne", "Williams", "Kirsche", "Dattel"), rows(frame, grid));
    assertEquals(Set.of(cherry, date), selected.get());

    assertTrue(actions.executeAction(grid, id(TREE_CELL_CONTENT_MOVE_CHILDREN_LEFT)));
    // Moving left returns them to "Obst" right after "Birne", which restores the original order of
    // the children.
    assertEquals(List.of(apple, pear, cherry, date), TestNodes.list(fruit.children));
    assertEquals(Set.of(cherry, date), selected.get());
  }
}
