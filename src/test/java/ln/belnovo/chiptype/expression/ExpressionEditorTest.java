/*
 * Drives an ExpressionEditor through its chooser boxes. Each box is found by its index in tree
 * order, focused, filtered by typed text, and its first match chosen. Key strokes go through the
 * ActionManager to the focused box, and the expression is read back as the toString of each part,
 * where an empty part shows as "?". The second test sets an expression before showing, then hides
 * and shows the frame to check that no boxes are added twice.
 */
package ln.belnovo.chiptype.expression;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import ln.base_data.i18n.UIName;
import ln.ui_data.keyboard.KeyCode;
import ln.ui_data.keyboard.KeyModifiers;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.chooser.item.UIFilteredItemChooser;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.chiptype.waste.ChipTypeModel;
import ln.belnovo.chiptype.waste.ConstChipType;
import ln.belnovo.chiptype.waste.VarChipType;

import ln.ui_node.control.UIInputField;

import org.junit.jupiter.api.Test;

/** J28: an ExpressionEditor builds its Expression from the parts chosen in its boxes, which are added, moved and removed by key. */
class ExpressionEditorTest {

  @Test
  void buildsExpressionFromChosenParts() {
    ChipTypeModel model = new ChipTypeModel();
    model.propChipTypeList().inject(new VarChipType(UIName.DE("Umsatz")), new ConstChipType(UIName.DE("Steuer")));
    ExpressionEditor editor = new ExpressionEditor(model);
    UIFrame frame = TestFrames.show(editor);

    pick(frame, 0, "ums");
    // Ctrl+Tab on box 0 adds an empty part after it, so the expression becomes [Umsatz, ?].
    press(frame, 0, KeyCode.TAB, KeyModifiers.CONTROL);
    assertEquals(List.of("Umsatz", "?"), parts(editor));
    // "+" fills the new box, and Ctrl+Tab on it adds a third box for the next part.
    pick(frame, 1, "+");
    press(frame, 1, KeyCode.TAB, KeyModifiers.CONTROL);
    pick(frame, 2, "steu");
    assertEquals(List.of("Umsatz", "+", "Steuer"), parts(editor));

    // Shift+Ctrl+Left on the third box moves its part one place left: [Umsatz, +, Steuer] becomes
    // [Umsatz, Steuer, +].
    press(frame, 2, KeyCode.LEFT, KeyModifiers.SHIFT_CONTROL);
    assertEquals(List.of("Umsatz", "Steuer", "+"), parts(editor));
    // Ctrl+Backspace on box 1 removes its part, Steuer, leaving [Umsatz, +].
    press(frame, 1, KeyCode.BACK_SPACE, KeyModifiers.CONTROL);
    assertEquals(List.of("Umsatz", "+"), parts(editor));

    // with no part focused, remove and move-right do nothing
    UINode row = box(frame, 0).getUIParent().get().getUIParent().get();
    // The row is the grandparent of the first box; with the focus on the row, no part is focused.
    row.requestFocus();
    // The results of pressKey are not checked here; only the unchanged expression matters.
    UINodeService.get().getActionManager().pressKey(row, KeyStroke.valueOf(KeyCode.BACK_SPACE, KeyModifiers.CONTROL));
    UINodeService.get().getActionManager().pressKey(row, KeyStroke.valueOf(KeyCode.RIGHT, KeyModifiers.SHIFT_CONTROL));
    assertEquals(List.of("Umsatz", "+"), parts(editor));

    // a box chosen as literal holds a literal editor
    press(frame, 1, KeyCode.TAB, KeyModifiers.CONTROL);
    // After Ctrl+Tab on box 1, box 2 is a new empty box; choosing the literal entry puts an input
    // field into the frame, and only one.
    pick(frame, 2, "literal");
    assertEquals(1, TestNodes.all(frame.propRoot().get(), UIInputField.class).size());
  }

  @Test
  void showingAgainKeepsOneBoxPerPart() {
    ChipTypeModel model = new ChipTypeModel();
    VarChipType umsatz = new VarChipType(UIName.DE("Umsatz"));
    ConstChipType steuer = new ConstChipType(UIName.DE("Steuer"));
    model.propChipTypeList().inject(umsatz, steuer);
    ExpressionEditor editor = new ExpressionEditor(model);
    // The NIL part in the middle is the one that later shows as "?".
    editor.propExpression().set(Expression.valueOf(List.of(ExpressionPart.createVar(umsatz), ExpressionPart.NIL, ExpressionPart.createConst(steuer))));
    UIFrame frame = TestFrames.show(editor);

    frame.hide();
    // The frame is shown again under its own bounds name; showing again must not add a second set
    // of boxes.
    frame.show(frame.getBoundsName());
    UINode row = box(frame, 0).getUIParent().get().getUIParent().get();
    // Three row children, one box for each of the three parts.
    assertEquals(3, row.children().size());
    assertEquals(3, TestNodes.all(frame.propRoot().get(), UIFilteredItemChooser.class).size());
    assertEquals(List.of("Umsatz", "?", "Steuer"), parts(editor));
  }

  private static List<String> parts(ExpressionEditor editor) {
    return editor.propExpression().get().getPartList().stream().map(ExpressionPart::toString).toList();
  }

  @SuppressWarnings("unchecked")
  private static UIFilteredItemChooser<Object> box(UIFrame frame, int index) {
    // The index counts all filtered item choosers in the frame, in tree order.
    return TestNodes.all(frame.propRoot().get(), UIFilteredItemChooser.class).get(index);
  }

  private static void pick(UIFrame frame, int index, String typed) {
    UIFilteredItemChooser<Object> box = box(frame, index);
    box.requestFocus();
    box.setFilterText(typed);
    // choose(0) takes the first item left after filtering, so the typed text must make the wanted
    // item come first.
    box.choose(0);
  }

  private static void press(UIFrame frame, int index, KeyCode key, KeyModifiers modifiers) {
    UIFilteredItemChooser<Object> box = box(frame, index);
    box.requestFocus();
    // pressKey must report that some action handled the key stroke; otherwise the test fails here.
    assertTrue(UINodeService.get().getActionManager().pressKey(box, KeyStroke.valueOf(key, modifiers)));
  }
}
