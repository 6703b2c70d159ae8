/*
 * Shows the sales pivot with region as the only row dimension and checks the sums in the grid. It
 * then adds product as a column dimension through the panel's chooser. Finally it removes the row
 * dimension with the remove button, which leaves one unlabelled row over the products.
 */
package ln.belnovo.control.pivot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import ln.ui_node.control.chooser.item.UIItemChooser;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestNodes;

import org.junit.jupiter.api.Test;

/** J38: a PivotTable sums the leaf values over the row x column dimensions chosen on its panel, with a "Summe" row and column. */
class PivotTableTest {

  @Test
  void sumsOverChosenRowAndColumnDimensions() {
    Sales sales = new Sales(List.of(Sales.Dim.REGION), List.of());
    UIFrame frame = Sales.show(sales);
    // Nord is 1 + 2 + 4 = 7, Süd is 8 + 16 = 24, and the grand sum is 31.
    assertEquals(List.of(List.of("", "", "Summe"), List.of("Nord", "7", "7"), List.of("Süd", "24", "24"),
        List.of("Summe", "31", "31")), Sales.table(frame));

    UIItemChooser<?> addColumnDimension = TestNodes.all(frame.propRoot().get(), UIItemChooser.class).get(1);
    addColumnDimension.show();
    addColumnDimension.choose(2); // "Hinzufügen", "Jahr", "Produkt"
    assertEquals(List.of(Sales.Dim.PRODUCT), TestNodes.list(sales.propChosenColumnDimensions()));
    // Nord: Tee 1 + 2 = 3, Kaffee 4. Süd: Tee 16, Kaffee 8. Tee comes first because it appears
    // first in the sales data.
    assertEquals(List.of(List.of("", "Tee", "Kaffee", "Summe"), List.of("Nord", "3", "4", "7"), List.of("Süd", "16", "8", "24"),
        List.of("Summe", "19", "12", "31")), Sales.table(frame));

    TestNodes.buttonWithTooltip(frame, "Entfernen").fire();
    // With no row dimension, a single unlabelled row holds the column sums, followed by the
    // "Summe" row.
    assertEquals(List.of(List.of("", "Tee", "Kaffee", "Summe"), List.of("", "19", "12", "31"), List.of("Summe", "19", "12", "31")),
        Sales.table(frame));
  }
}
