/*
 * Checks the classic ListEditor over an observable list of Fruit records. The grid shows header
 * labels and one name label per row. Buttons found by their German tooltips add, move and remove
 * rows, and every change lands in the backing list. The Name column edits a Fruit's name property
 * and the Reif column its ripe flag.
 */
package ln.belnovo.control.grid.listeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.List;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.i18n.UIName;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.control.grid.model.EditChangeListener.EditChange;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.control.grid.listeditor.columns.BoolListEditorColumn;
import ln.belnovo.control.grid.listeditor.columns.InputFieldListEditorColumn;

import org.junit.jupiter.api.Test;

/** J35: the classic ListEditor adds a row typed into its insert row, moves the selected row up and down and removes it. */
class ListEditorTest {

  /**
   * toString returns only the name, so the list's text reads like [Apfel, Birne].
   */
  record Fruit(NotNullProperty<Text> name, NotNullProperty<Bool> ripe) {
    Fruit(Text name) {
      this(new SimpleNotNullProperty<>(name), new SimpleNotNullProperty<>(Bool.FALSE));
    }

    @Override
    public String toString() {
      return name.get().stringValue();
    }
  }

  @Test
  void addsMovesAndRemovesRows() {
    W_ObservableList<Fruit> fruits = W_ObservableList.ofAll(List.of(new Fruit(Text.valueOf("Apfel")), new Fruit(Text.valueOf("Birne"))));
    // The factory turns the Text committed in the insert row into a new Fruit, so the cast matches
    // the column's Text type.
    ListEditor<Fruit> editor = new ListEditor<>(Identifier.valueOf("fruits"), new DefaultListEditorModel<>(fruits,
        name -> new Fruit((Text) name),
        new InputFieldListEditorColumn<>(UIName.DE("Name"), Text.TYPE, Fruit::name),
        new BoolListEditorColumn<>(UIName.DE("Reif"), Fruit::ripe)));
    UIFrame frame = TestFrames.show(editor);
    UIComplexGrid grid = TestNodes.first(frame.propRoot().get(), UIComplexGrid.class, g -> true);
    // Only labels are collected, so the Reif column shows its header label but no label per row.
    assertEquals(List.of("Name", "Reif", "Apfel", "Birne"), labels(frame, grid));
    // The remove button starts disabled.
    assertFalse(TestNodes.buttonWithTooltip(frame, "Zeilen entfernen").propEnableFlag().isTrue());

    TestNodes.buttonWithTooltip(frame, "Zeile hinzufügen").fire();
    CellCoordinate insertCell = grid.getSelectionManager().getLeadSelectedCell();
    // The add button selects the insert row's first cell. Row 0 is the header, 1 Apfel, 2 Birne,
    // so the insert row is 3.
    assertEquals(CellCoordinate.create(3, 0), insertCell);
    grid.getEditModel().applyChangeToCoordinate(insertCell, EditChange.EDIT);
    UIInputField<?> field = TestNodes.first(grid, UIInputField.class, f -> true);
    field.setDisplayedText("Kirsche");
    field.commit();
    // The field commit sets its value, and the grid's COMMIT on the insert cell then appends the
    // new Fruit.
    grid.getEditModel().applyChangeToCoordinate(insertCell, EditChange.COMMIT);
    assertEquals("[Apfel, Birne, Kirsche]", TestNodes.list(fruits).toString());
    assertEquals(List.of("Name", "Reif", "Apfel", "Birne", "Kirsche"), labels(frame, grid));

    grid.getSelectionManager().requestClearAndSelect(true, CellCoordinate.create(3, 0));
    // Row 3 holds Kirsche; moving it up puts it at index 1 of the list and moves the selection to
    // grid row 2.
    TestNodes.buttonWithTooltip(frame, "Nach oben").fire();
    assertEquals("[Apfel, Kirsche, Birne]", TestNodes.list(fruits).toString());
    assertEquals(2, grid.getSelectionManager().getLeadSelectedCell().getRow());
    grid.getSelectionManager().requestClearAndSelect(true, CellCoordinate.create(1, 0));
    // Row 1 holds Apfel, which moves down below Kirsche.
    TestNodes.buttonWithTooltip(frame, "Nach unten").fire();
    assertEquals("[Kirsche, Apfel, Birne]", TestNodes.list(fruits).toString());

    // Apfel is removed, so the selection followed it to its new row.
    TestNodes.buttonWithTooltip(frame, "Zeilen entfernen").fire();
    assertEquals("[Kirsche, Birne]", TestNodes.list(fruits).toString());
    assertEquals(List.of("Name", "Reif", "Kirsche", "Birne"), labels(frame, grid));

    TestNodes.buttonWithTooltip(frame, "Zeile hinzufügen").fire();
    // An opened insert row that is removed again leaves the list and the labels as they were.
    TestNodes.buttonWithTooltip(frame, "Zeilen entfernen").fire();
    assertEquals(List.of("Name", "Reif", "Kirsche", "Birne"), labels(frame, grid));
  }

  private static List<String> labels(UIFrame frame, UIComplexGrid grid) {
    // The label texts are resolved against the frame, so localized names come out as shown
    // strings.
    return TestNodes.all(grid, UILabel.class).stream().map(l -> TestNodes.text(l.propText().get(), frame)).toList();
  }
}
