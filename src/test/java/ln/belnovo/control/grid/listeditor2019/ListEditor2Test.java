/*
 * Checks ListEditor2 over a blueprint with a Text column Name and an Int32 column Menge, holding
 * three entries whose amount is the name's length. Buttons are found by the symbol image they
 * show. After each button the test compares the grid's cells or the editor's entries, whose first
 * entry holds the headers. A read-only switch after showing must stop cell editing, and the print
 * button must answer with a message window.
 */
package ln.belnovo.control.grid.listeditor2019;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import ln.base_data.Data;
import ln.base_data.num.Int32;
import ln.base_data.other.Bool;
import ln.base_data.other.Image;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.UIImageView;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.control.grid.model.EditChangeListener.EditChange;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.control.grid.listeditor2019.blueprint.BlueprintBuilder;
import ln.belnovo.control.grid.listeditor2019.values.EditableValue;
import ln.belnovo.control.grid.listeditor2019.values.Value;

import org.junit.jupiter.api.Test;

/**
 * J36: ListEditor2's buttons raise, lower, add (below the selected row) and remove entries of its blueprint; print
 * answers with a message; set read-only after show, its cells are no longer editable.
 */
class ListEditor2Test {

  @Test
  @SuppressWarnings({"unchecked", "rawtypes"})
  void buttonsEditTheBlueprintsEntries() {
    BlueprintBuilder builder = new BlueprintBuilder().header(Text.valueOf("Name"), Text.TYPE).header(Text.valueOf("Menge"), Int32.TYPE);
    for (String fruit : List.of("Apfel", "Birne", "Kirsche")) {
      // Amounts come from the name's length: Apfel 5, Birne 5, Kirsche 7.
      builder.entry((Value) new EditableValue<>(Text.valueOf(fruit)), (Value) new EditableValue<>(Int32.valueOf(fruit.length())));
    }
    ListEditor2 editor = new ListEditor2(Identifier.valueOf("fruits"), builder.buildSimple());
    UIFrame frame = TestFrames.show(editor);
    UIComplexGrid grid = TestNodes.first(frame.propRoot().get(), UIComplexGrid.class, g -> true);
    // Grid row 0 holds the headers, so the entries start at row 1.
    assertEquals(List.of("Name", "Menge", "Apfel", "5", "Birne", "5", "Kirsche", "7"), cells(frame, grid));

    grid.getSelectionManager().requestClearAndSelect(true, CellCoordinate.create(2, 0));
    // Row 2 is Birne; moving it up puts it at row 1, and the selection moves with it.
    button(frame, Symbol.ARROW_UP_16).fire();
    assertEquals(List.of("Name", "Menge", "Birne", "5", "Apfel", "5", "Kirsche", "7"), cells(frame, grid));
    assertEquals(1, grid.getSelectionManager().getLeadSelectedCell().getRow());
    button(frame, Symbol.ARROW_DOWN_16).fire();
    // Lowering Birne restores the order; the Name value of the header entry comes first in the
    // names.
    assertEquals(List.of("Name", "Apfel", "Birne", "Kirsche"), names(editor));

    button(frame, Symbol.ROW_ADD_16).fire();
    // The selected row is Birne, so the new empty entry goes below it, and the grid then has five
    // rows: the header and four entries.
    assertEquals(List.of("Name", "Apfel", "Birne", "", "Kirsche"), names(editor));
    assertEquals(5, grid.getContentModel().getRowCount());

    grid.getSelectionManager().requestClearAndSelect(true, CellCoordinate.create(1, 0));
    button(frame, Symbol.ROW_DELETE_16).fire();
    // With Apfel deleted, the empty entry shows empty strings in both columns.
    assertEquals(List.of("Name", "Menge", "Birne", "5", "", "", "Kirsche", "7"), cells(frame, grid));
    grid.getSelectionManager().requestClearAndSelect(true, CellCoordinate.create(1, 0));
    button(frame, Symbol.ROW_ADD_16).fire();
    // Row 1 is now Birne, so a second empty entry goes directly below it.
    assertEquals(List.of("Name", "Birne", "", "", "Kirsche"), names(editor));

    editor.propReadOnly().set(Bool.TRUE);
    grid.getEditModel().applyChangeToCoordinate(CellCoordinate.create(1, 0), EditChange.EDIT);
    // A request to edit a cell after the switch to read-only does not start editing.
    assertFalse(grid.getEditModel().isEditing().isTrue());

    // The answer is registered before firing, so the message window can be answered with OK and
    // its texts collected.
    List<String> message = TestNodes.answerNextWindow("OK");
    button(frame, Symbol.PRINT_16).fire();
    assertTrue(message.contains("Drücken derzeit nicht unterstützt"), message.toString());
  }

  private static UIButton button(UIFrame frame, Symbol symbol) {
    return TestNodes.first(frame.propRoot().get(), UIButton.class,
        b -> b.propGraphic().get() instanceof UIImageView image && image.propImageData().get().equals(Image.valueOf(symbol)));
  }

  private static List<String> names(ListEditor2 editor) {
    return TestNodes.list(editor.getEntries()).stream()
        .map(entry -> ((Data) entry.getValues().get(0).propValue().getValueAsObject()).isNIL() ? ""
            : entry.getValues().get(0).propValue().getValueAsObject().toString()).toList();
  }

  /** The header labels and the input fields of the cells, as shown. */
  private static List<String> cells(UIFrame frame, UIComplexGrid grid) {
    // Header cells are labels and value cells input fields; both texts are resolved against the
    // frame.
    return TestNodes.list(grid.children()).stream().map(cell -> cell instanceof UILabel label ? label.propText().get()
        : ((UIInputField<?>) cell).propValue().get()).map(data -> TestNodes.text((Data) data, frame)).toList();
  }
}
