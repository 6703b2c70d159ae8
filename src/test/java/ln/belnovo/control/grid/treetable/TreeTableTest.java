package ln.belnovo.control.grid.treetable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import ln.ui_node.window.master.UIFrame;
import ln.belnovo.control.pivot.Sales;

import org.junit.jupiter.api.Test;

/** J37: the row and column headers of a TreeTable (as a PivotTable shows it) expand into their children and collapse again. */
class TreeTableTest {

  @Test
  void headersExpandAndCollapse() {
    UIFrame frame = Sales.show(new Sales(List.of(Sales.Dim.REGION, Sales.Dim.PRODUCT), List.of(Sales.Dim.YEAR, Sales.Dim.CHANNEL)));
    List<List<String>> collapsed = List.of(List.of("", "2023", "2024", "Summe"), List.of("Nord", "1", "6", "7"),
        List.of("Süd", "8", "16", "24"), List.of("Summe", "9", "22", "31"));
    assertEquals(collapsed, Sales.table(frame));

    Sales.header(frame, "Nord").expand();
    Sales.header(frame, "2024").expand();
    assertEquals(List.of(List.of("", "2023", "2024", "", "Summe"), List.of("", "", "Laden", "Online", ""),
        List.of("Nord", "1", "4", "2", "7"), List.of("Tee", "1", "0", "2", "3"), List.of("Kaffee", "0", "4", "0", "4"),
        List.of("Süd", "8", "16", "0", "24"), List.of("Summe", "9", "20", "2", "31")), Sales.table(frame));

    Sales.header(frame, "Nord").collapse();
    Sales.header(frame, "2024").collapse();
    assertEquals(collapsed, Sales.table(frame));
  }
}
