/*
 * Checks date, time and colour choosers against their shown nodes, each found as the first node of
 * its type under the frame root. For each chooser a value set on one side must appear on the
 * other. The date set on the model before showing is displayed as text, and values set on the
 * nodes flow back to the models. Disabling the date and time choosers must disable their nodes.
 */
package ln.belnovo.control.chooser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.time.LocalDate;
import java.time.LocalTime;

import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.base_data.time.period.Time;
import ln.base_data.time.point.Date;
import ln.ui_data.Color;
import ln.ui_node.UINode;
import ln.ui_node.control.UITimeChooser;
import ln.ui_node.control.chooser.data.UIColorChooser;
import ln.ui_node.control.chooser.data.UIDateChooser;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.control.TimeChooser;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/** J16: date, time and colour choosers show their value and take the value the user picks; disabled, they take none. */
class DataChooserTest {

  @Test
  void choosersShowAndTakePickedValues() {
    DateChooser date = new DateChooser(Identifier.valueOf("birthday"));
    TimeChooser time = new TimeChooser(Identifier.valueOf("alarm"));
    ColorChooser color = ColorChooser.createCustom(Identifier.valueOf("background"));
    date.propData().set(Date.valueOf(LocalDate.of(2024, 2, 29)));
    VerticalPane pane = new VerticalPane(Identifier.valueOf("choosers"), false);
    pane.addAll(date, time, color);
    UIFrame frame = TestFrames.show(pane);
    UINode root = frame.propRoot().get();

    UIDateChooser dateNode = TestNodes.first(root, UIDateChooser.class, n -> true);
    // The date set before showing is displayed as day.month.year text when resolved through the
    // frame.
    assertEquals("29.02.2024", TestNodes.text(dateNode.propChosenValue().get(), frame));
    dateNode.propChosenValue().set(Date.valueOf(LocalDate.of(2024, 3, 1)));
    assertEquals(Date.valueOf(LocalDate.of(2024, 3, 1)), date.propData().get());

    UITimeChooser timeNode = TestNodes.first(root, UITimeChooser.class, n -> true);
    // Time is set on the model after showing, then on the node, to check both directions.
    time.propTime().set(Time.valueOf(LocalTime.of(6, 30)));
    assertEquals(Time.valueOf(LocalTime.of(6, 30)), timeNode.propTime().get());
    timeNode.propTime().set(Time.valueOf(LocalTime.of(7, 15)));
    assertEquals(Time.valueOf(LocalTime.of(7, 15)), time.propTime().get());

    UIColorChooser colorNode = TestNodes.first(root, UIColorChooser.class, n -> true);
    // Colours are given as four components from 0 to 255, and equality compares all four.
    color.propChosenValue().set(Color.valueOf(255, 0, 0, 255));
    assertEquals(Color.valueOf(255, 0, 0, 255), colorNode.propChosenValue().get());
    colorNode.propChosenValue().set(Color.valueOf(0, 128, 0, 255));
    assertEquals(Color.valueOf(0, 128, 0, 255), color.propChosenValue().get());

    // Only the date and time choosers are disabled and checked; the colour chooser's enabled state
    // is not asserted.
    date.propEnable().set(Bool.FALSE);
    time.propEnable().set(Bool.FALSE);
    assertFalse(dateNode.isEnabled());
    assertFalse(timeNode.isEnabled());
  }
}
