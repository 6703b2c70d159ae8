package ln.belnovo.control.grid.simpletable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lucanet.base.collection.list.WList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.List;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.i18n.UIName;
import ln.base_data.num.Int32;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.control.grid.Column;
import ln.belnovo.control.grid.simpletable.columns.DefaultSimpleColumn;

import org.junit.jupiter.api.Test;

/** J34: a SimpleTableReport shows a header, its rows with an index column and a sum row, follows added rows and reports the selected row. */
class SimpleTableReportTest {

  record Position(NotNullProperty<Text> article, NotNullProperty<Int32> amount) {
    Position(String article, int amount) {
      this(new SimpleNotNullProperty<>(Text.valueOf(article)), new SimpleNotNullProperty<>(Int32.valueOf(amount)));
    }
  }

  @Test
  void rowsIndexColumnSumRowAndSelection() {
    Position apples = new Position("Apfel", 3);
    Position pears = new Position("Birne", 5);
    W_ObservableList<Position> rows = W_ObservableList.ofAll(List.of(apples, pears));
    WList<Column> columns = WList.of(new DefaultSimpleColumn<>(UIName.DE("Artikel"), Text.TYPE, Position::article),
        new DefaultSimpleColumn<>(UIName.DE("Menge"), Int32.TYPE, Position::amount));
    SimpleTableReport<Position> report = new SimpleTableReport<>(Identifier.valueOf("positions"), columns, rows,
        p -> Identifier.valueOf(p.article().get().stringValue()));
    report.setHasIndexColumn(true);
    report.setHasSumRow(true);
    UIFrame frame = TestFrames.show(report);
    UIComplexGrid grid = TestNodes.first(frame.propRoot().get(), UIComplexGrid.class, g -> true);

    assertEquals(List.of("#", "Artikel", "Menge", "0", "Apfel", "3", "1", "Birne", "5", "", "", "8"), cells(frame, grid));

    grid.getSelectionManager().requestSelectFull(true, CellCoordinate.create(2, 2));
    assertEquals(List.of(pears), TestNodes.list(report.propRowSelectionModel().get().getSelectedValues()));
    assertEquals(List.of(Int32.valueOf(5)), TestNodes.list(report.propCellSelectionModel().get().getSelectedValues()));

    rows.inject(new Position("Kirsche", 2));
    assertEquals(List.of("#", "Artikel", "Menge", "0", "Apfel", "3", "1", "Birne", "5", "2", "Kirsche", "2", "", "", "10"),
        cells(frame, grid));
  }

  private static List<String> cells(UIFrame frame, UIComplexGrid grid) {
    return TestNodes.all(grid, UILabel.class).stream().map(l -> TestNodes.text(l.propText().get(), frame)).toList();
  }
}
