/*
 * Tests typed text entry. An InputField parses committed text into its data type, a TextArea
 * mirrors its text both ways, a HistoryField keeps a bounded history with the newest entry first,
 * and an EditableLabel switches between a hyperlink and an input field driven by key presses.
 * Validity changes of the displayed text are reported to a toggle action set on the field and
 * collected here in a list. Values are compared as the typed wrappers Date, Int32, Text and
 * TextBlock.
 */
package ln.belnovo.control;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import ln.base_data.num.Int32;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_data.text.TextBlock;
import ln.base_data.time.point.Date;
import ln.ui_data.keyboard.KeyCode;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIHistoryField;
import ln.ui_node.control.UIHyperlink;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.UITextArea;
import ln.ui_node.event.ActionManager;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/** J15: typed text becomes the InputField's typed value (bad text is rejected) and the TextArea's text; the HistoryField
  * keeps the newest first. */
class TypedEntryTest {

  @Test
  void typedTextBecomesTypedValue() {
    InputField<Date> due = new InputField<>(Identifier.valueOf("due"), Date.TYPE);
    List<Boolean> validity = new ArrayList<>();
    // Each reported validity change is appended; after the one bad commit the list holds a single
    // false.
    due.setUsersDisplayedTextValidityToggleAction(validity::add);
    TextArea note = new TextArea(Identifier.valueOf("note"));
    UIFrame frame = TestFrames.show(new VerticalPane(Identifier.valueOf("form")).addAll(due, note));
    UIInputField<Date> field = TestFrames.nodeOf(frame, due);
    UITextArea area = TestFrames.nodeOf(frame, note);

    field.setDisplayedText("24.12.2024");
    field.commit();
    assertEquals(Date.valueOf(LocalDate.of(2024, 12, 24)), due.propValue().get());

    // Text that does not parse as a date makes commit return false and keeps the last good value.
    field.setDisplayedText("32.13.2024");
    assertFalse(field.commit());
    assertEquals(Date.valueOf(LocalDate.of(2024, 12, 24)), due.propValue().get());
    assertEquals(List.of(false), validity);

    // Setting the node's value reaches the model's data, and the reverse set in the next step
    // reaches the node.
    area.propValue().set(TextBlock.valueOf("Erste Zeile\nZweite Zeile"));
    assertEquals(TextBlock.valueOf("Erste Zeile\nZweite Zeile"), note.propData().get());
    note.propData().set(TextBlock.valueOf("Neu"));
    assertEquals(TextBlock.valueOf("Neu"), area.propValue().get());
  }

  @Test
  void dataTypeSetLaterAndHistoryStartValueWorkLikeTyped() {
    // Built without a data type; setDataType with a UserDefinedDataType wrapping Int32 must then
    // parse "42" just as the typed constructor does.
    InputField<Int32> amount = new InputField<>(Identifier.valueOf("amount"));
    amount.setDataType(UserDefinedDataType.valueOf(Int32.TYPE));
    // Capacity 3, two start items and a start value: the start value is put first, giving Köln,
    // Berlin, Bonn.
    HistoryField<Text> city = new HistoryField<>(Identifier.valueOf("city"), Text.TYPE, 3,
        W_ObservableList.ofAll(List.of(Text.valueOf("Berlin"), Text.valueOf("Bonn"))), Text.valueOf("Köln"));
    UIFrame frame = TestFrames.show(new VerticalPane(Identifier.valueOf("form")).addAll(amount, city));
    UIInputField<Int32> amountField = TestFrames.nodeOf(frame, amount);
    UIHistoryField<Text> cityField = TestFrames.nodeOf(frame, city);

    amountField.setDisplayedText("42");
    amountField.commit();
    assertEquals(Int32.valueOf(42), amount.propValue().get());

    assertEquals(List.of(Text.valueOf("Köln"), Text.valueOf("Berlin"), Text.valueOf("Bonn")), List.of(cityField.getHistory().toArray(Text.class)));
    // Committing Essen puts it in front and, at capacity 3, drops the oldest entry, Bonn.
    cityField.setDisplayedText("Essen");
    cityField.commit();
    assertEquals(List.of(Text.valueOf("Essen"), Text.valueOf("Köln"), Text.valueOf("Berlin")), List.of(cityField.getHistory().toArray(Text.class)));
  }

  @Test
  void editableLabelCommitsOnEnterAndRestoresOnEsc() {
    EditableLabel<Text> name = new EditableLabel<>(Identifier.valueOf("name"), Text.TYPE);
    UIFrame frame = TestFrames.show(name);
    // The EditableLabel shows as a hyperlink plus an input field; each is found as the first node
    // of its type.
    UIHyperlink label = TestNodes.first(frame.propRoot().get(), UIHyperlink.class, l -> true);
    UIInputField<?> field = TestNodes.first(frame.propRoot().get(), UIInputField.class, f -> true);
    ActionManager actions = UINodeService.get().getActionManager();

    // Firing the label starts editing, and ENTER then commits the typed text.
    label.fire();
    field.setDisplayedText("Anna");
    assertTrue(actions.pressKey(field, KeyStroke.valueOf(KeyCode.ENTER)));
    assertEquals(Text.valueOf("Anna"), name.propValue().get());
    label.fire();
    field.setDisplayedText("Berta");
    // ESCAPE throws away "Berta", keeps "Anna" and makes the label visible again.
    assertTrue(actions.pressKey(field, KeyStroke.valueOf(KeyCode.ESCAPE)));
    assertEquals(Text.valueOf("Anna"), name.propValue().get());
    assertTrue(label.propVisible().isTrue());
  }
}
