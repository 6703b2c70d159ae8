/*
 * Checks check box and radio button behaviour against their shown nodes. The two-argument CheckBox
 * constructor gives a mandatory box; passing false as the third argument gives an optional one.
 * Firing a node cycles the model's selected property. Both radio buttons share one outside
 * ObjectProperty as their current value, and firing an enabled button sets that property to the
 * button's own value.
 */
package ln.belnovo.control;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_node.control.UICheckBox;
import ln.ui_node.control.radiobutton.UIRadioButton;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/** J14: a mandatory check box toggles between two states, an optional one starts at NIL and has three; a disabled
  * radio button leaves its group's value alone. */
class CheckBoxTest {

  @Test
  void mandatoryTwoStatesOptionalThreeStates() {
    CheckBox mandatory = new CheckBox(Identifier.valueOf("agb"), UIText.DE("AGB gelesen"));
    CheckBox optional = new CheckBox(Identifier.valueOf("news"), UIText.DE("Newsletter"), false);
    UIFrame frame = TestFrames.show(new VerticalPane(Identifier.valueOf("form")).addAll(mandatory, optional));
    UICheckBox mandatoryNode = TestFrames.nodeOf(frame, mandatory);
    UICheckBox optionalNode = TestFrames.nodeOf(frame, optional);

    // The mandatory node starts FALSE and alternates TRUE, FALSE on each fire.
    assertEquals(Bool.FALSE, mandatoryNode.propSelected().get());
    mandatoryNode.fire();
    assertEquals(Bool.TRUE, mandatory.propSelected().get());
    mandatoryNode.fire();
    assertEquals(Bool.FALSE, mandatory.propSelected().get());

    // The optional node starts NIL and cycles NIL, TRUE, FALSE, NIL, so three fires bring it back
    // to where it started.
    assertEquals(Bool.NIL, optionalNode.propSelected().get());
    optionalNode.fire();
    assertEquals(Bool.TRUE, optional.propSelected().get());
    optionalNode.fire();
    assertEquals(Bool.FALSE, optional.propSelected().get());
    optionalNode.fire();
    assertEquals(Bool.NIL, optional.propSelected().get());
  }

  @Test
  void disabledRadioButtonTakesNoPress() {
    // Shared group value, starting at "Bahn" so the train button is the selected one at first.
    ObjectProperty<String> travel = new SimpleObjectProperty<>("Bahn");
    RadioButton<String> train = new RadioButton<>(Identifier.valueOf("bahn"));
    train.setCurrentValue(travel);
    train.setValue("Bahn");
    RadioButton<String> car = new RadioButton<>(Identifier.valueOf("auto"));
    car.setCurrentValue(travel);
    car.setValue("Auto");
    UIFrame frame = TestFrames.show(new VerticalPane(Identifier.valueOf("travel")).addAll(train, car));
    UIRadioButton<String> carNode = TestFrames.nodeOf(frame, car);

    car.propEnable().set(Bool.FALSE);
    // Firing the disabled car node leaves the shared value at "Bahn"; after enabling, the same
    // fire sets "Auto".
    carNode.fire();
    assertEquals("Bahn", travel.get());
    car.propEnable().set(Bool.TRUE);
    carNode.fire();
    assertEquals("Auto", travel.get());
  }
}
