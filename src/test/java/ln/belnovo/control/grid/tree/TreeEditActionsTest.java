/*
 * Checks the Tree's edit actions, which are run through the ActionManager by their identifiers
 * against the focused grid. Each action calls a callback set on the tree, which changes the
 * TreeItem structure. The test then checks the shown rows, the lead selection or the edit mode.
 * Create adds an item named Neu at the index the tree passes. Duplicate inserts a copy right after
 * its original. Delete is refused when the first selected item is pear. Start edit is refused for
 * items named Neu, and both edit callbacks log into edits.
 */
package ln.belnovo.control.grid.tree;

import static ln.belnovo.control.grid.tree.TreeItem.id;
import static ln.belnovo.control.grid.tree.TreeItem.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lucanet.base.collection.iterate.ObjectIterable;
import com.lucanet.base.collection.list.RList;
import com.lucanet.base.collection.list.WList;

import java.util.ArrayList;
import java.util.List;

import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.event.ActionManager;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.control.grid.tree.actions.CreateActionCallback;
import ln.belnovo.control.grid.tree.actions.DeleteItemsCallback;
import ln.belnovo.control.grid.tree.actions.DuplicateItemCallback;
import ln.belnovo.control.grid.tree.actions.StartEditCallback;
import ln.belnovo.control.grid.tree.actions.StopEditCallback;

import static ln.ui_node.control.treetable.UITreeCellContent.TREE_CELL_CONTENT_CREATE_AFTER;
import static ln.ui_node.control.treetable.UITreeCellContent.TREE_CELL_CONTENT_CREATE_LAST_CHILD;
import static ln.ui_node.control.treetable.UITreeCellContent.TREE_CELL_CONTENT_DELETE_CURRENT;
import static ln.ui_node.control.treetable.UITreeCellContent.TREE_CELL_CONTENT_DELETE_ITEMS;
import static ln.ui_node.control.treetable.UITreeCellContent.TREE_CELL_CONTENT_DUPLICATE_ITEM;
import static ln.ui_node.control.treetable.UITreeCellContent.TREE_CELL_CONTENT_START_EDIT;
import static ln.ui_node.control.treetable.UITreeCellContent.TREE_CELL_CONTENT_STOP_EDIT;

import org.junit.jupiter.api.Test;

/** J31: the tree's edit actions (create after/child, duplicate, delete, start/stop edit) run the tree's callbacks; a refused delete changes nothing. */
class TreeEditActionsTest {

  @Test
  void editActionsRunCallbacks() {
    TreeItem apple = new TreeItem("Apfel");
    TreeItem pear = new TreeItem("Birne");
    TreeItem fruit = new TreeItem("Obst", apple, pear);
    Tree<TreeItem> tree = new Tree<>(Identifier.valueOf("fruitTree"), TreeItem.editableModel(fruit));
    // The same callback serves create-after and create-child; the tree supplies the parent and
    // index, so it only inserts Neu there.
    CreateActionCallback<TreeItem> create = new CreateActionCallback<>() {
      public boolean isEnabled(TreeItem lead) { return true; }
      public TreeItem createNewItem(TreeItem parent, int index) { return parent.add(index, new TreeItem("Neu")); }
    };
    tree.setCreateAfterCallback(create);
    tree.setCreateChildCallback(create);
    tree.setDuplicateItemCallback(new DuplicateItemCallback<>() {
      public boolean isEnabled(TreeItem item) { return true; }
      public TreeItem duplicate(TreeItem item) {
        // The copy goes into the same parent at the index just after the original.
        return item.parent.add(item.parent.children.indexOf(item) + 1, new TreeItem(item.name + " (Kopie)"));
      }
    });
    tree.setDeleteItemsCallback(new DeleteItemsCallback<>() {
      // Only the first selected item is checked, so pear is refused only when it comes first.
      public boolean isEnabled(RList<TreeItem> selected) { return selected.get(0) != pear; }
      public void delete(ObjectIterable<TreeItem> selected) { WList.ofAll(selected).forEach(TreeItem::remove); }
    });
    List<String> edits = new ArrayList<>();
    tree.setEditCallbacks(new StartEditCallback<>() {
      // Items named Neu refuse editing; Apfel is allowed.
      public boolean isEnabled(TreeItem item) { return !item.name.equals("Neu"); }
      public void prepareEdit(TreeItem item) { edits.add("start " + item); }
    }, new StopEditCallback<>() {
      public boolean isEnabled(TreeItem item) { return true; }
      public boolean prepareStopEdit(TreeItem item, UINode grid) { edits.add("stop " + item); return true; }
    });
    // Apple is selected before showing, so the first action works on Apfel.
    tree.getTreeSelectionModel().select(apple);
    UIFrame frame = TestFrames.show(tree);
    UISimpleGrid grid = TreeItem.focusedGrid(frame);
    ActionManager actions = UINodeService.get().getActionManager();
    // The shown rows start with the root Obst, followed by its children in order.
    assertEquals(List.of("Obst", "Apfel", "Birne"), rows(frame, grid));

    assertTrue(actions.executeAction(grid, id(TREE_CELL_CONTENT_CREATE_AFTER)));
    // Create-after places Neu between Apfel and Birne and makes it the lead.
    assertEquals(List.of("Obst", "Apfel", "Neu", "Birne"), rows(frame, grid));
    assertEquals("Neu", tree.getTreeSelectionModel().getLeadSelected().get().name);

    assertTrue(actions.executeAction(grid, id(TREE_CELL_CONTENT_DUPLICATE_ITEM)));
    assertEquals(List.of("Obst", "Apfel", "Neu", "Neu (Kopie)", "Birne"), rows(frame, grid));
    // The copy sits at grid row 3: Obst 0, Apfel 1, Neu 2.
    assertEquals(CellCoordinate.create(3, 0), grid.getSelectionManager().getLeadSelectedCell());

    // The lead is the copy, not pear, so the delete is allowed and removes only the copy.
    assertTrue(actions.executeAction(grid, id(TREE_CELL_CONTENT_DELETE_ITEMS)));
    assertEquals(List.of("Obst", "Apfel", "Neu", "Birne"), rows(frame, grid));
    // After the delete, the lead goes back to Neu.
    assertEquals("Neu", tree.getTreeSelectionModel().getLeadSelected().get().name);

    tree.getTreeSelectionModel().select(apple);
    // Create-last-child makes Neu a child of Apfel, shown directly under Apfel and before the
    // other Neu.
    assertTrue(actions.executeAction(grid, id(TREE_CELL_CONTENT_CREATE_LAST_CHILD)));
    assertEquals(List.of("Obst", "Apfel", "Neu", "Neu", "Birne"), rows(frame, grid));
    assertSame(apple, tree.getTreeSelectionModel().getLeadSelected().get().parent);

    tree.getTreeSelectionModel().select(apple);
    // Apfel may be edited, so start-edit succeeds and turns on edit mode.
    assertTrue(actions.executeAction(grid, id(TREE_CELL_CONTENT_START_EDIT)));
    assertTrue(tree.getTreeSelectionModel().getEditMode().isTrue());
    assertTrue(actions.executeAction(grid, id(TREE_CELL_CONTENT_STOP_EDIT)));
    assertFalse(tree.getTreeSelectionModel().getEditMode().isTrue());
    // Each callback logged once, in the order start then stop.
    assertEquals(List.of("start Apfel", "stop Apfel"), edits);

    tree.getTreeSelectionModel().select(pear);
    // The delete callback refuses pear, so the action returns false and the lead stays on pear.
    assertFalse(actions.executeAction(grid, id(TREE_CELL_CONTENT_DELETE_CURRENT)));
    assertSame(pear, tree.getTreeSelectionModel().getLeadSelected().get());
  }
}
