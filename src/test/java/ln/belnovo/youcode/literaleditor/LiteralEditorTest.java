/*
 * Tests a LiteralEditor shown in a test frame, through its input field and its filtered type
 * chooser. The first test commits several typed texts and checks the type and the shown text of
 * each resulting value. The second checks that setting the value picks its type in the chooser,
 * that choosing a type converts the value, and that committed text overrides the chosen type.
 */
package ln.belnovo.youcode.literaleditor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.num.Decimal2;
import ln.base_data.num.Float64;
import ln.base_data.num.Int32;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_data.time.period.Time;
import ln.base_data.time.point.Date;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.chooser.item.UIFilteredItemChooser;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;

import org.junit.jupiter.api.Test;

/** J27: text typed into a LiteralEditor becomes a Time, Date, Int32, Float64, Decimal ("dec" prefix) or, failing all, Text. */
class LiteralEditorTest {

  @Test
  void typedTextBecomesTypedLiteral() {
    LiteralEditor editor = new LiteralEditor(Identifier.valueOf("literal"));
    UIFrame frame = TestFrames.show(editor);
    UIInputField<?> field = TestNodes.first(frame.propRoot().get(), UIInputField.class, f -> true);

    assertLiteral(frame, editor, field, "12:30", Time.TYPE, "12:30");
    assertLiteral(frame, editor, field, "24.12.2024", Date.TYPE, "24.12.2024");
    assertLiteral(frame, editor, field, "42", Int32.TYPE, "42");
    // The German decimal comma makes 3,5 a Float64, and it is shown back with the comma.
    assertLiteral(frame, editor, field, "3,5", Float64.TYPE, "3,5");
    // The dec prefix selects Decimal2, and the value is shown with two decimals, 3,50, without the
    // prefix.
    assertLiteral(frame, editor, field, "dec 3,50", Decimal2.TYPE, "3,50");
    // Text that fits none of the other forms falls back to Text.
    assertLiteral(frame, editor, field, "Hallo Welt", Text.TYPE, "Hallo Welt");
  }

  /** The type box, the typed text and the caller's value each update the other two. */
  @Test
  void typeBoxTextAndValueFollowEachOther() {
    LiteralEditor editor = new LiteralEditor(Identifier.valueOf("literal"));
    UIFrame frame = TestFrames.show(editor);
    UIFilteredItemChooser<?> box = TestNodes.first(frame.propRoot().get(), UIFilteredItemChooser.class, c -> true);

    editor.propValue().set(Float64.valueOf(3.0));
    assertEquals(Float64.TYPE, box.propChosenValue().get());
    // Float64 3.0 must be shown as 3, without a decimal part.
    assertEquals("3", field(frame).getDisplayedText());

    box.setFilterText("Ganzzahl");
    // The first match for the filter must be the Int32 type, since the next line expects the value
    // converted to Int32 3.
    box.choose(0);
    assertEquals(Int32.valueOf(3), editor.propValue().get());
    assertEquals("3", field(frame).getDisplayedText());

    box.setFilterText("Text");
    box.choose(0);
    // Although Text was chosen last, committing 42 yields Int32 42 and moves the chooser to Int32,
    // so typed text is parsed as in the first test rather than kept as text.
    field(frame).setDisplayedText("42");
    field(frame).commit();
    assertEquals(Int32.valueOf(42), editor.propValue().get());
    assertEquals(Int32.TYPE, box.propChosenValue().get());
  }

  /**
   * The field is looked up anew on each call, as the first UIInputField under the frame's root.
   */
  private static UIInputField<?> field(UIFrame frame) {
    return TestNodes.first(frame.propRoot().get(), UIInputField.class, f -> true);
  }

  /**
   * The typed text is passed as the assertion message, so a failure names the input that broke.
   */
  private static void assertLiteral(UIFrame frame, LiteralEditor editor, UIInputField<?> field, String typed, DataType<?> type, String shown) {
    field.setDisplayedText(typed);
    field.commit();
    Data value = editor.propValue().get();
    assertEquals(type, value.getDataType(), typed);
    assertEquals(shown, TestNodes.text(value, frame), typed);
  }
}
