/*
 * Shows a single button as the frame's root visual and records each ActionContext its handler
 * receives, so the size of the list tells how many presses ran the handler.
 */
package ln.belnovo.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_node.control.UIButton;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.control.Button;

import org.junit.jupiter.api.Test;

/** J4: a button's ActionEventHandler runs on press with the window and the button as its ActionContext. */
class ActionEventHandlerTest {

  @Test
  void pressRunsHandlerWithContextUnlessDisabled() {
    List<ActionContext> contexts = new ArrayList<>();
    // The list's add method is the handler, so each handled press appends exactly one context.
    Button save = new Button(Identifier.valueOf("save"), UIText.DE("Speichern"), contexts::add);
    UIFrame frame = TestFrames.show(save);
    UIButton node = TestFrames.nodeOf(frame, save);

    node.fire();
    assertEquals(1, contexts.size());
    assertSame(frame, contexts.get(0).getWindow());
    assertSame(save, contexts.get(0).getSourceVisual());

    save.propEnable().set(Bool.FALSE);
    // With enable set to false, firing the node adds no context, so the count stays at 1.
    node.fire();
    assertEquals(1, contexts.size());
  }
}
