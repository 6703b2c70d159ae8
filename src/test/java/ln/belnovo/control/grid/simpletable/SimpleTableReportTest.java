/*
 * Checks SimpleTableReport over Position records with columns for article, amount and a paid check
 * box. The report has an index column starting at 0 and a sum row. cells collects only labels, so
 * the check boxes under Bezahlt appear in the list only as their header and sum. The grid's row
 * listener must report one ADD for each injected row while the frame is shown. Row and cell
 * selection models must report the selected positions and values. A report built through setters
 * must show the same cells.
 */
package ln.belnovo.control.grid.simpletable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lucanet.base.collection.list.WList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.i18n.UIName;
import ln.base_data.num.Int32;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.control.UICheckBox;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.grid.CellArea;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.control.grid.model.GridContentModel.ContentChange;
import ln.ui_node.control.grid.model.GridSelectionManager;
import ln.ui_node.control.selection.DefaultUISelectionModel;
import ln.ui_node.control.selection.SelectionMode;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.control.grid.Column;
import ln.belnovo.control.grid.simpletable.columns.CheckboxSimpleColumn;
import ln.belnovo.control.grid.simpletable.columns.DefaultSimpleColumn;

import org.junit.jupiter.api.Test;

/**
 * J34: a SimpleTableReport shows a header, its rows with an index column and a sum row, follows added rows (once, and
 * not after it was closed) and reports the selected rows and cells; built with its setters it shows the same.
 */
class SimpleTableReportTest {

  record Position(NotNullProperty<Text> article, NotNullProperty<Int32> amount, NotNullProperty<Bool> paid) {
    Position(String article, int amount) {
      this(new SimpleNotNullProperty<>(Text.valueOf(article)), new SimpleNotNullProperty<>(Int32.valueOf(amount)),
          new SimpleNotNullProperty<>(Bool.FALSE));
    }
  }

  @Test
  void rowsIndexColumnSumRowAndSelection() {
    Position apples = new Position("Apfel", 3);
    Position pears = new Position("Birne", 5);
    Position cherries = new Position("Kirsche", 2);
    W_ObservableList<Position> rows = W_ObservableList.ofAll(List.of(apples, pears));
    WList<Column> columns = WList.of(new DefaultSimpleColumn<>(UIName.DE("Artikel"), Text.TYPE, Position::article),
        new DefaultSimpleColumn<>(UIName.DE("Menge"), Int32.TYPE, Position::amount),
        new CheckboxSimpleColumn<>(UIName.DE("Bezahlt"), Position::paid));
    // Rows are identified by their article text; the setter-built report gets the same function
    // for its row selection model.
    Function<Position, Identifier> id = p -> Identifier.valueOf(p.article().get().stringValue());
    SimpleTableReport<Position> report = new SimpleTableReport<>(Identifier.valueOf("positions"), columns, rows, id);
    report.setHasIndexColumn(true);
    report.setHasSumRow(true);
    UIFrame frame = TestFrames.show(report);
    UIComplexGrid grid = TestNodes.first(frame.propRoot().get(), UIComplexGrid.class, g -> true);

    // The header row comes first, then index, article and amount for each data row. The sum row
    // leaves index and article empty, sums the amounts 3 + 5 = 8 and shows 0 under Bezahlt while
    // every paid flag is FALSE.
    assertEquals(List.of("#", "Artikel", "Menge", "Bezahlt", "0", "Apfel", "3", "1", "Birne", "5", "", "", "8", "0"),
        cells(frame, grid));

    GridSelectionManager selection = grid.getSelectionManager();
    // Row 2 is Birne after the header and Apfel; column 2 is Menge after the index column and
    // Artikel, so the row and the cell come out as pears and 5.
    selection.requestSelectFull(true, CellCoordinate.create(2, 2));
    assertEquals(List.of(pears), TestNodes.list(report.propRowSelectionModel().get().getSelectedValues()));
    assertEquals(List.of(Int32.valueOf(5)), TestNodes.list(report.propCellSelectionModel().get().getSelectedValues()));

    List<ContentChange> changes = new ArrayList<>();
    grid.getContentModel().addRowListener(changes::add);
    rows.inject(cherries);
    // One inject gives exactly one ADD.
    assertEquals(List.of(ContentChange.ADD), changes);
    assertEquals(List.of("#", "Artikel", "Menge", "Bezahlt", "0", "Apfel", "3", "1", "Birne", "5", "2", "Kirsche", "2",
        "", "", "10", "0"), cells(frame, grid));
    // One check box per data row; the sum row has none.
    assertEquals(3, TestNodes.all(grid, UICheckBox.class).size());

    selection.requestClearAndSelectArea(true, CellArea.create(CellCoordinate.create(1, 1), CellCoordinate.create(3, 1)));
    selection.requestSelectFull(true, CellCoordinate.create(3, 1));
    // After the area over rows 1 to 3, requestSelectFull on row 3 leaves only cherries in the row
    // selection.
    assertEquals(List.of(cherries), TestNodes.list(report.propRowSelectionModel().get().getSelectedValues()));
    // Row 0 is the header, so selecting there yields no row and no cell values.
    selection.requestSelectFull(true, CellCoordinate.create(0, 1));
    assertEquals(List.of(), TestNodes.list(report.propRowSelectionModel().get().getSelectedValues()));
    assertEquals(List.of(), TestNodes.list(report.propCellSelectionModel().get().getSelectedValues()));
    // A simple selection on row 1 selects apples.
    selection.requestSelectSimple(true, CellCoordinate.create(1, 1));
    assertEquals(List.of(apples), TestNodes.list(report.propRowSelectionModel().get().getSelectedValues()));

    SimpleTableReport<Position> built = new SimpleTableReport<>(Identifier.valueOf("built"));
    built.setColumns(columns);
    built.setRows(rows);
    built.setIdentifierFunction(id);
    // The setter-built report is given its row and cell selection models explicitly.
    built.setRowSelectionModel(new SimpleNotNullProperty<>(new DefaultUISelectionModel<>(SelectionMode.MULTIPLE, id)));
    built.setCellSelectionModel(
        new SimpleNotNullProperty<>(new DefaultUISelectionModel<>(SelectionMode.MULTIPLE, d -> Identifier.NIL)));
    built.setHasIndexColumn(true);
    built.setHasSumRow(true);
    UIFrame builtFrame = TestFrames.show(built);
    // The setter-built report shows exactly the same labels as the constructor-built one, which by
    // now also shows Kirsche.
    assertEquals(cells(frame, grid),
        cells(builtFrame, TestNodes.first(builtFrame.propRoot().get(), UIComplexGrid.class, g -> true)));

    frame.hide();
    rows.inject(new Position("Pflaume", 1));
    // After the frame is hidden, the injected Pflaume adds no event to the list recorded from the
    // first grid.
    assertEquals(List.of(ContentChange.ADD), changes);
  }

  private static List<String> cells(UIFrame frame, UIComplexGrid grid) {
    // Only labels are read, and their texts are resolved against the frame.
    return TestNodes.all(grid, UILabel.class).stream().map(l -> TestNodes.text(l.propText().get(), frame)).toList();
  }
}
