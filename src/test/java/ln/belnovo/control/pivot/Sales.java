/*
 * Supplies a pivot table with row and column trees built from the chosen dimensions, plus cell
 * sums over a fixed list of five sales. Each tree node is recorded in a map together with the
 * dimension values on its path. A cell's value is the sum of the amounts of the sales that match
 * both its row node's values and its column node's values. The constructor builds both trees once,
 * and they are rebuilt whenever the chosen dimensions change.
 */
package ln.belnovo.control.pivot;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import ln.base_binding.notnull.SimpleNotNull;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.i18n.UIName;
import ln.base_data.num.Float32;
import ln.base_data.text.Identifier;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;

import org.jetbrains.annotations.NotNull;

/** A pivot configuration for the pivot and tree table tests: sales amounts by region, year, product and channel. */
public final class Sales extends AbstractPivotTableConfiguration<Sales.Dim> {

  /** The dimensions of a sale. */
  public enum Dim implements AbstractPivotTableConfiguration.Dimension {
    /**
     * Each dimension has a German display name and a function that reads its value from a sale.
     */
    REGION("Region", Sale::region), YEAR("Jahr", Sale::year), PRODUCT("Produkt", Sale::product), CHANNEL("Kanal", Sale::channel);

    private final String name;
    private final Function<Sale, String> element;

    Dim(String name, Function<Sale, String> element) {
      this.name = name;
      this.element = element;
    }

    @Override
    public UIName getDisplayName() {
      return UIName.DE(name);
    }
  }

  record Sale(String region, String year, String product, String channel, float amount) {
  }

  /**
   * Sum of all amounts is 31; Nord has 7, Süd has 24.
   */
  private static final List<Sale> SALES = List.of(
      new Sale("Nord", "2023", "Tee", "Laden", 1), new Sale("Nord", "2024", "Tee", "Online", 2),
      new Sale("Nord", "2024", "Kaffee", "Laden", 4), new Sale("Süd", "2023", "Kaffee", "Online", 8),
      new Sale("Süd", "2024", "Tee", "Laden", 16));

  /**
   * The dimension values on the path from the root to each node, used as the filter for the sums.
   */
  private final Map<PivotTreeNode, Map<Dim, String>> filters = new HashMap<>();
  private PivotTreeNode rows;
  private PivotTreeNode columns;

  public Sales(List<Dim> rowDimensions, List<Dim> columnDimensions) {
    super(W_ObservableList.ofAll(rowDimensions), W_ObservableList.ofAll(columnDimensions));
    // Builds both trees from the dimensions given to the constructor.
    chosenDimensionsChanged();
  }

  @Override
  public @NotNull PivotTreeNode getColumnNodesRoot() {
    return columns;
  }

  @Override
  public @NotNull PivotTreeNode getRowNodesRoot() {
    return rows;
  }

  @Override
  public @NotNull R_ObservableList<Dim> getDimensions() {
    // Every dimension can be chosen, on either axis.
    return W_ObservableList.ofAll(List.of(Dim.values()));
  }

  @Override
  public @NotNull ObservableNullsafe getValue(@NotNull PivotTreeNode rowNode, @NotNull PivotTreeNode columnNode) {
    // The row node's values are merged with the column node's values. If both constrain the same
    // dimension, the column's value wins. A node absent from the map adds no constraint.
    Map<Dim, String> filter = new HashMap<>(filters.getOrDefault(rowNode, Map.of()));
    filter.putAll(filters.getOrDefault(columnNode, Map.of()));
    float sum = 0;
    for (Sale sale : SALES) {
      // A sale counts only if it matches every entry. An empty filter sums all five sales to 31.
      if (filter.entrySet().stream().allMatch(e -> e.getKey().element.apply(sale).equals(e.getValue()))) sum += sale.amount();
    }
    return new SimpleNotNull<>(Float32.valueOf(sum));
  }

  @Override
  public void chosenDimensionsChanged() {
    rows = root(TestNodes.list(propChosenRowDimensions()));
    columns = root(TestNodes.list(propChosenColumnDimensions()));
  }

  private PivotTreeNode root(List<Dim> dimensions) {
    // No chosen dimension gives the empty root. Otherwise the root has no name, and the first
    // dimension's values sit below it.
    return dimensions.isEmpty() ? PivotTreeNode.EMPTY_ROOT : new PivotTreeNode(UIName.NIL, nodes(dimensions, 0, Map.of()));
  }

  private List<PivotTreeNode> nodes(List<Dim> dimensions, int level, Map<Dim, String> filter) {
    Dim dimension = dimensions.get(level);
    // The insertion order keeps values in the order they first appear in the sales data: Nord
    // before Süd, Tee before Kaffee.
    Map<String, Boolean> elements = new LinkedHashMap<>();
    SALES.forEach(sale -> elements.put(dimension.element.apply(sale), true));
    List<PivotTreeNode> nodes = new ArrayList<>();
    for (String element : elements.keySet()) {
      Map<Dim, String> nodeFilter = new HashMap<>(filter);
      nodeFilter.put(dimension, element);
      PivotTreeNode node = new PivotTreeNode(UIName.DE(element),
          level + 1 < dimensions.size() ? nodes(dimensions, level + 1, nodeFilter) : List.of());
      filters.put(node, nodeFilter);
      nodes.add(node);
    }
    return nodes;
  }

  /** Shows a pivot table of the sales and returns its frame. */
  public static UIFrame show(Sales sales) {
    return TestFrames.show(new PivotTable<>(Identifier.valueOf("sales"), sales));
  }

  /** The rows of the shown table's cells, as the user reads them. */
  public static List<List<String>> table(UIFrame frame) {
    // Cuts the flat labels into rows as wide as the grid's column count. A leftover tail would
    // form a shorter last row.
    UIComplexGrid grid = TestNodes.first(frame.propRoot().get(), UIComplexGrid.class, g -> true);
    List<String> cells = TestNodes.all(grid, UILabel.class).stream().map(l -> TestNodes.text(l.propText().get(), frame)).toList();
    int columns = grid.getContentModel().getColumnCount();
    List<List<String>> table = new ArrayList<>();
    for (int i = 0; i < cells.size(); i += columns) table.add(cells.subList(i, Math.min(cells.size(), i + columns)));
    return table;
  }
}
