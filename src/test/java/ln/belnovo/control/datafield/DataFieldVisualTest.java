package ln.belnovo.control.datafield;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Identifier;
import ln.base_data.time.point.Date;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.control.UICheckBox;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.chooser.data.UIDateChooser;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;

import org.junit.jupiter.api.Test;

/** J24: a DataFieldVisual shows the first control available for its data type and switches it when the type changes. */
class DataFieldVisualTest {

  @Test
  @SuppressWarnings({"rawtypes", "unchecked"})
  void switchesControlByDataType() {
    ObjectProperty<Data> data = new SimpleObjectProperty<>(Bool.TRUE);
    ObjectProperty<UserDefinedDataType> type = new SimpleObjectProperty<>(UserDefinedDataType.valueOf(Bool.TYPE));
    DataFieldVisual field = new DataFieldVisual(Identifier.valueOf("field"), new DefaultDataFieldModel(data, type));
    UIFrame frame = TestFrames.show(field);
    assertInstanceOf(UICheckBox.class, shownControl(frame));

    type.set(UserDefinedDataType.valueOf(Date.TYPE));
    assertInstanceOf(UIDateChooser.class, shownControl(frame));

    type.set(UserDefinedDataType.valueOf(Text.TYPE));
    assertInstanceOf(UIInputField.class, shownControl(frame));
  }

  private static UINode shownControl(UIFrame frame) {
    return frame.propRoot().get().children().get(0);
  }
}
