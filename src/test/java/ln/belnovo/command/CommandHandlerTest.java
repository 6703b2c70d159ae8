/*
 * Checks the undo and redo path of a command handler installed on a form pane. A value committed
 * through the shown input field node is recorded as one step, and undo or redo must update both
 * the model-side InputField property and the node's own property. The second test chains a change
 * listener from one field onto another, so the derived value must travel inside the same undo step
 * as the change that caused it. Each test installs the handler on the pane before adding fields
 * and showing the frame, then drives the shown node.
 */
package ln.belnovo.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ln.base_data.num.Int32;
import ln.base_data.text.Identifier;
import ln.ui_node.control.UIInputField;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.control.InputField;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/** J3: a typed change records a command; undo restores the old value, redo applies it again; a change made while
 *  another executes folds into one command with it. */
class CommandHandlerTest {

  @Test
  void undoAndRedoOfTypedValue() {
    VerticalPane form = new VerticalPane(Identifier.valueOf("form"));
    // The handler is installed before the fields are added, and the later commits are read back
    // through getCommandHandler, so it has to be there from the start.
    form.installCommandHandler();
    InputField<Int32> amount = new InputField<>(Identifier.valueOf("amount"), Int32.TYPE);
    form.add(amount);
    UIFrame frame = TestFrames.show(form);
    UIInputField<Int32> field = TestFrames.nodeOf(frame, amount);

    field.setDisplayedText("42");
    // Commit turns the displayed text into the typed value; the NIL value held before it is what
    // undo must return to.
    field.commit();
    assertEquals(Int32.valueOf(42), amount.propValue().get());

    form.getCommandHandler().undo();
    assertEquals(Int32.NIL, amount.propValue().get());
    assertEquals(Int32.NIL, field.propValue().get());

    form.getCommandHandler().redo();
    assertEquals(Int32.valueOf(42), amount.propValue().get());
    assertEquals(Int32.valueOf(42), field.propValue().get());
  }

  @Test
  void changeMadeWhileAnotherExecutesIsUndoneWithIt() {
    VerticalPane form = new VerticalPane(Identifier.valueOf("form"));
    form.installCommandHandler();
    InputField<Int32> net = new InputField<>(Identifier.valueOf("net"), Int32.TYPE);
    InputField<Int32> gross = new InputField<>(Identifier.valueOf("gross"), Int32.TYPE);
    form.add(net);
    form.add(gross);
    UIFrame frame = TestFrames.show(form);
    UIInputField<Int32> netField = TestFrames.nodeOf(frame, net);
    // Doubles net into gross and maps NIL to NIL, so stepping back to an empty net also empties
    // gross.
    net.propValue().addChangeListener((v, o, n) -> gross.propValue().set(n.isNIL() ? Int32.NIL : Int32.valueOf(n.intValue() * 2)));

    netField.setDisplayedText("21");
    netField.commit();
    netField.setDisplayedText("50");
    netField.commit();
    // The second commit of 50 gives gross 100. The first undo returns net to 21 and gross to 42
    // (21 * 2), so each commit is its own step together with its derived change.
    assertEquals(Int32.valueOf(100), gross.propValue().get());

    form.getCommandHandler().undo();
    assertEquals(Int32.valueOf(42), gross.propValue().get());
    form.getCommandHandler().undo();
    assertEquals(Int32.NIL, net.propValue().get());
    assertEquals(Int32.NIL, gross.propValue().get());
    // Redo replays only the first step, bringing back both 21 and its derived 42.
    form.getCommandHandler().redo();
    assertEquals(Int32.valueOf(21), net.propValue().get());
    assertEquals(Int32.valueOf(42), gross.propValue().get());
  }
}
