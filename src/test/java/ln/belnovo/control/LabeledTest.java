/*
 * Checks that a Label and a Button shown in a horizontal pane hand their text to the UILabel and
 * UIButton nodes, and that later sets on the models' text properties reach the nodes without
 * showing the frame again.
 */
package ln.belnovo.control;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UILabel;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.pane.HorizontalPane;

import org.junit.jupiter.api.Test;

/** J12: a shown Button and Label show their text and follow its changes. */
class LabeledTest {

  @Test
  void buttonAndLabelFollowTheirText() {
    Label status = new Label(Identifier.valueOf("status"), UIText.DE("Bereit"));
    Button start = new Button(Identifier.valueOf("start"), UIText.DE("Start"));
    UIFrame frame = TestFrames.show(new HorizontalPane(Identifier.valueOf("row")).addAll(status, start));
    UILabel label = TestFrames.nodeOf(frame, status);
    UIButton button = TestFrames.nodeOf(frame, start);
    // UIText values are compared directly here, without resolving through the frame, so the node
    // must hold a text equal to the one the model was given.
    assertEquals(UIText.DE("Bereit"), label.propText().get());
    assertEquals(UIText.DE("Start"), button.propText().get());

    status.propText().set(UIText.DE("Läuft"));
    start.propText().set(UIText.DE("Stopp"));
    assertEquals(UIText.DE("Läuft"), label.propText().get());
    assertEquals(UIText.DE("Stopp"), button.propText().get());
  }
}
