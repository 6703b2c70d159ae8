package ln.belnovo.control.grid.tree;

import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.notnull.SimpleNotNull;
import ln.base_data.i18n.UIName;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.UILabel;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestNodes;
import ln.belnovo.control.tree.DefaultTreeViewModel;

import java.util.List;

/** An item of a tree for the tree tests: a name, a parent and observable children. */
final class TreeItem {

  final String name;
  TreeItem parent;
  final W_ObservableList<TreeItem> children = W_ObservableList.of();

  TreeItem(String name, TreeItem... children) {
    this.name = name;
    // Children go through add so each one gets this item as its parent; inserting at the current
    // size keeps the argument order.
    for (TreeItem child : children) add(this.children.size(), child);
  }

  TreeItem add(int index, TreeItem child) {
    // The parent is set before the insert, so anything reacting to the list change already finds
    // the new parent.
    child.parent = this;
    children.injectAt(index, child);
    return child;
  }

  void remove() {
    // Needs a parent: calling this on a root, or on an already removed item, throws a
    // NullPointerException.
    parent.children.extract(this);
    parent = null;
  }

  @Override
  public String toString() {
    return name;
  }

  /** A read-only tree view model over the root, as the library offers it. */
  static DefaultTreeViewModel<TreeItem> viewModel(TreeItem root) {
    return new DefaultTreeViewModel<>(root, i -> i.children, i -> new SimpleNotNull<>(Symbol.NIL),
        i -> new SimpleNotNull<>(UIName.DE(i.name)));
  }

  /** An editable tree model over the root whose items know their parents. */
  static SimpleTreeModel<TreeItem> editableModel(TreeItem root) {
    return new SimpleTreeModel<>(new SimpleNotNull<>(root), i -> i.children, i -> i.parent,
        i -> new SimpleNotNull<>(Text.valueOf(i.name)), i -> new SimpleNotNull<>(Symbol.NIL), true, true);
  }

  /** The focused grid of the shown tree (the tree's actions are reachable while it has the focus). */
  static UISimpleGrid focusedGrid(UIFrame frame) {
    // Takes the first grid under the frame's root; the tests show one tree per frame.
    UISimpleGrid grid = TestNodes.first(frame.propRoot().get(), UISimpleGrid.class, g -> true);
    grid.requestFocus();
    return grid;
  }

  /** The names the grid shows, row by row. */
  static List<String> rows(UIFrame frame, UISimpleGrid grid) {
    // One label per shown row, so children of collapsed items never appear here.
    return TestNodes.all(grid, UILabel.class).stream().map(l -> TestNodes.text(l.propText().get(), frame)).toList();
  }

  static Identifier id(ln.ui_node.event.ActionIdentifier action) {
    return action.getIdentifier();
  }
}
