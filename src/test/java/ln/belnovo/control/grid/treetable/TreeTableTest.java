/*
 * Builds a caller-side tree table model whose row tree is Obst (with Apfel and Birne) and Tee, and
 * whose column tree is 2024 (with Q1 and Q2) and 2025. Each cell shows "row/column". The model
 * hands its row and column header helpers itself and keeps the expanded nodes in two observable
 * sets. The test checks the shown grid before and after expanding headers through their cell
 * expanders. It also checks that removing a node from the expanded set hides its subtree even
 * though a deeper node stays in the set.
 */
package ln.belnovo.control.grid.treetable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.List;
import java.util.function.Function;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.i18n.UIName;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;
import ln.ui_node.control.grid.cellnodefactory.LabelGridCellContent;
import ln.ui_node.control.tree.ExpandableAccess;
import ln.ui_node.control.treetable.TreeNodeContainer;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.control.pivot.Sales;

import org.junit.jupiter.api.Test;

/** J37: a caller's TreeTableModel shown through SimpleTreeTableContentModel: row and column headers expand and collapse. */
class TreeTableTest {

  /** A node of the caller's trees: a name and children. */
  static final class Node implements TreeNode<Node> {
    /**
     * Both fields are fixed at construction; the children are kept as a fixed list of the given
     * nodes.
     */
    final String name;
    final List<Node> children;

    Node(String name, Node... children) {
      this.name = name;
      this.children = List.of(children);
    }

    public List<Node> getChildren() { return children; }
    public ObservableNotNull<UIName> getName() { return new SimpleNotNull<>(UIName.DE(name)); }
  }

  /** The caller's model: a cell shows "row/column". */
  static final class Model implements TreeTableModel<Node> {
    /**
     * The row root has an empty name, and its visible top level is Obst and Tee. Apfel's child
     * Boskop appears only if Apfel is expanded.
     */
    final Node rows =
        new Node("", new Node("Obst", new Node("Apfel", new Node("Boskop")), new Node("Birne")), new Node("Tee"));
    final Node columns = new Node("", new Node("2024", new Node("Q1"), new Node("Q2")), new Node("2025"));
    final Node placeHolder = new Node("");
    final W_ObservableSet<Node> expandedRows = W_ObservableSet.of();
    final W_ObservableSet<Node> expandedColumns = W_ObservableSet.of();
    /**
     * Both helpers get this model, so they read its roots and expanded sets.
     */
    final RowHeader<Node> rowHeader = new RowHeader<>(rows, this);
    final MultiLevelColumnHeader<Node> columnHeader = new MultiLevelColumnHeader<>(columns, this);
    Function<Node, Integer> levelAccess;

    public Node getColumnHeaderRoot() { return columns; }
    public Node getRowHeaderRoot() { return rows; }
    public Node getColumnNode(int level, int columnIndex) { return columnHeader.getColumnNode(level, columnIndex); }
    public Node getColumnNode(int columnIndex) { return columnHeader.getColumnNode(columnIndex); }
    public Node getRowHeaderNode(int rowIndex) { return rowHeader.getRowNode(rowIndex); }
    public Node getPlaceHolderNode() { return placeHolder; }
    public ObservableNullsafe getValue(Node row, Node column) {
      return new SimpleNotNull<>(Text.valueOf(row.name + "/" + column.name));
    }
    public W_ObservableSet<Node> getExpandedRowHeaderNodes() { return expandedRows; }
    public W_ObservableSet<Node> getExpandedColumnHeaderNodes() { return expandedColumns; }
    /**
     * Only nodes with children can be expanded.
     */
    public ExpandableAccess<Node> getExpandableAccess() { return node -> !node.children.isEmpty(); }
    public int getColumnHeaderHeight() { return columnHeader.getColumnLevelCount(); }
    /**
     * The column header rows come first, then one row per visible row node. When all is collapsed,
     * that is 1 + 2 = 3.
     */
    public int getRowCount() { return getColumnHeaderHeight() + rowHeader.getRowHeaderLength(); }
    /**
     * One leading column holds the row headers. When all is collapsed, the value columns are 2024
     * and 2025, so 2 + 1 = 3.
     */
    public int getColumnCount() { return columnHeader.getValueColumnCount() + 1; }
    public void setLevelAccess(Function<Node, Integer> levelAccess) { this.levelAccess = levelAccess; }
    /**
     * Depends on setLevelAccess having supplied the function.
     */
    public int getLevel(Node node) { return levelAccess.apply(node); }

    public Function<TreeTableNodeContainer<Node>, GridCellContentSupplier> cellContentSupplierFunction() {
      // Every cell gets a fresh label content under one shared cache key.
      return container -> new GridCellContentSupplier<Object>() {
        public Identifier getCacheKey() { return Identifier.valueOf("label"); }
        public GridCellContent createNewGridCellContent(Object content, boolean edit) {
          return new LabelGridCellContent();
        }
      };
    }
  }

  @Test
  void headersExpandAndCollapse() {
    Model model = new Model();
    UIFrame frame =
        TestFrames.show(new TreeTable<>(Identifier.valueOf("table"), model, new SimpleTreeTableContentModel<>(model)));
    List<List<String>> collapsed = List.of(List.of("", "2024", "2025"), List.of("Obst", "Obst/2024", "Obst/2025"),
        List.of("Tee", "Tee/2024", "Tee/2025"));
    assertEquals(collapsed, Sales.table(frame));

    header(frame, "Obst").expand();
    header(frame, "2024").expand();
    // With 2024 expanded there are two column header levels and the value columns Q1, Q2 and 2025.
    // With Obst expanded the rows are Obst, Apfel, Birne and Tee, which gives 2 + 4 rows and 3 + 1
    // columns.
    assertEquals(List.of(List.of("", "2024", "", "2025"), List.of("", "Q1", "Q2", ""),
        List.of("Obst", "Obst/Q1", "Obst/Q2", "Obst/2025"), List.of("Apfel", "Apfel/Q1", "Apfel/Q2", "Apfel/2025"),
        List.of("Birne", "Birne/Q1", "Birne/Q2", "Birne/2025"), List.of("Tee", "Tee/Q1", "Tee/Q2", "Tee/2025")),
        Sales.table(frame));

    header(frame, "Obst").collapse();
    header(frame, "2024").collapse();
    assertEquals(collapsed, Sales.table(frame));

    header(frame, "Obst").expand();
    header(frame, "Apfel").expand();
    // The root's first child is Obst.
    model.expandedRows.absent(model.rows.children.get(0)); // the caller collapses Obst itself; Apfel stays expanded
    RowHeader<Node> rows = model.rowHeader;
    assertEquals(List.of("Obst", "Tee"), List.of(rows.getRowNode(0).name, rows.getRowNode(1).name));
    // Apfel is still in the expanded set, but its parent is collapsed, so only the two top-level
    // rows count.
    assertEquals(2, rows.getRowHeaderLength());
  }

  /** The container of the header cell that shows the name: its expander expands and collapses it. */
  private static TreeNodeContainer<?> header(UIFrame frame, String name) {
    // The cast holds because every tree cell in this table holds a Node. The match is on the first
    // cell whose name equals, so empty-named cells all share the name "".
    return TestNodes.first(frame.propRoot().get(), UITreeCellContent.class,
        c -> name.equals(((Node) c.propContainer().get().getItem()).name)).propContainer().get();
  }
}
