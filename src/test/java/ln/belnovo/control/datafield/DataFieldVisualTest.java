/*
 * Checks that DataFieldVisual shows a control chosen by the data type of its model and joins that
 * control with the model's data. A DefaultDataFieldModel pairs a data property with a type
 * property. Each change to the type replaces the control, which shownControl finds again under the
 * frame's root. Fields built from a data property alone take their type from the data, so input is
 * parsed into that type.
 */
package ln.belnovo.control.datafield;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.time.LocalDate;
import java.util.List;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.constraints.ValueListDataConstraint;
import ln.base_data.num.Int32;
import ln.base_data.other.Bool;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Identifier;
import ln.base_data.time.point.Date;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.control.UICheckBox;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.chooser.item.UIItemChooser;
import ln.ui_node.control.chooser.data.UIDateChooser;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.pane.VerticalPane;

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
    // A Bool type gets a check box.
    assertInstanceOf(UICheckBox.class, shownControl(frame));

    // The type change happens after showing, so the same frame must now hold a different control.
    type.set(UserDefinedDataType.valueOf(Date.TYPE));
    assertInstanceOf(UIDateChooser.class, shownControl(frame));

    type.set(UserDefinedDataType.valueOf(Text.TYPE));
    assertInstanceOf(UIInputField.class, shownControl(frame));

    type.set(UserDefinedDataType.valueOf(Int32.TYPE));
    // For Int32 the control is an input field, reached through a cast of the replaced control.
    UIInputField<?> input = (UIInputField<?>) shownControl(frame);
    input.setDisplayedText("12");
    // On commit the text 12 is parsed as an Int32 and written into the data property.
    input.commit();
    assertEquals(Int32.valueOf(12), data.get());
  }

  /** Each field has its own control; what the user enters there becomes the model's data, typed as its type, and back. */
  @Test
  void enteredValueIsTheModelsData() {
    // Int32.NIL still carries the number type, so this field gets an input field that parses
    // numbers.
    ObjectProperty<Data> menge = new SimpleObjectProperty<>(Int32.NIL);
    ObjectProperty<Data> name = new SimpleObjectProperty<>(Text.valueOf("Anna"));
    ObjectProperty<Data> aktiv = new SimpleObjectProperty<>(Bool.FALSE);
    ObjectProperty<Data> datum = new SimpleObjectProperty<>(Date.NIL);
    UIFrame frame = TestFrames.show(new VerticalPane(Identifier.valueOf("form")).addAll(
        new DataFieldVisual(Identifier.valueOf("menge"), menge), new DataFieldVisual(Identifier.valueOf("name"), name),
        new DataFieldVisual(Identifier.valueOf("aktiv"), aktiv), new DataFieldVisual(Identifier.valueOf("datum"), datum)));
    // Only menge and name give input fields, in the order the fields were added; aktiv gets a
    // check box and datum a date chooser.
    UIInputField<?> mengeField = TestNodes.all(frame.propRoot().get(), UIInputField.class).get(0);
    UIInputField<?> nameField = TestNodes.all(frame.propRoot().get(), UIInputField.class).get(1);

    mengeField.setDisplayedText("zwölf");
    // zwölf is not a number, so commit refuses it and returns false.
    assertFalse(mengeField.commit());
    mengeField.setDisplayedText("12");
    mengeField.commit();
    assertEquals(Int32.valueOf(12), menge.get());
    // The name field starts with the model's text.
    assertEquals("Anna", nameField.getDisplayedText());

    name.set(Text.valueOf("Bert"));
    // Writing to the model updates the shown text.
    assertEquals("Bert", nameField.getDisplayedText());

    // Firing the check box flips aktiv from FALSE to TRUE.
    TestNodes.first(frame.propRoot().get(), UICheckBox.class, b -> true).fire();
    assertEquals(Bool.TRUE, aktiv.get());

    Date heiligabend = Date.valueOf(LocalDate.of(2024, 12, 24));
    // Setting the chooser's value writes the date into datum.
    TestNodes.first(frame.propRoot().get(), UIDateChooser.class, c -> true).propChosenValue().set(heiligabend);
    assertEquals(heiligabend, datum.get());
  }

  /** A value-list type gets a chooser of its values, joined both ways with the model's data. */
  @Test
  @SuppressWarnings({"rawtypes", "unchecked"})
  void valueListTypeGetsChooserOfItsValues() {
    ObjectProperty<Data> data = new SimpleObjectProperty<>(Text.valueOf("rot"));
    // The value-list constraint allows only rot and grün, in that order.
    ObjectProperty<UserDefinedDataType> type = new SimpleObjectProperty<>(UserDefinedDataType.valueOf(Text.TYPE,
        new ValueListDataConstraint(List.of(Text.valueOf("rot"), Text.valueOf("grün")))));
    UIFrame frame = TestFrames.show(new DataFieldVisual(Identifier.valueOf("farbe"), new DefaultDataFieldModel(data, type)));
    UIItemChooser<Data> chooser = (UIItemChooser<Data>) shownControl(frame);
    // The chooser starts at the model's value, rot.
    assertEquals(Text.valueOf("rot"), chooser.propChosenValue().get());

    // Index 1 is grün, the second allowed value.
    chooser.choose(1);
    assertEquals(Text.valueOf("grün"), data.get());
    // A model change moves the chooser back, so the join works in both directions.
    data.set(Text.valueOf("rot"));
    assertEquals(Text.valueOf("rot"), chooser.propChosenValue().get());
  }

  /** A type change before the field is shown gives the shown field the control of the new type. */
  @Test
  @SuppressWarnings({"rawtypes", "unchecked"})
  void typeChangeBeforeShowing() {
    ObjectProperty<Data> data = new SimpleObjectProperty<>(Text.valueOf("7"));
    ObjectProperty<UserDefinedDataType> type = new SimpleObjectProperty<>(UserDefinedDataType.valueOf(Text.TYPE));
    DataFieldVisual field = new DataFieldVisual(Identifier.valueOf("field"), new DefaultDataFieldModel(data, type));
    // The type changes to Int32 while the field is still unshown and its data is the Text 7.
    type.set(UserDefinedDataType.valueOf(Int32.TYPE));

    UIInputField<?> input = (UIInputField<?>) shownControl(TestFrames.show(field));
    // The shown input field must use the new base type, Int32, not the Text the field was built
    // with.
    assertEquals(Int32.TYPE, input.getDataType().getBaseDataType());
  }

  private static UINode shownControl(UIFrame frame) {
    // With a single field shown, the root's first child is the control the field currently shows.
    return frame.propRoot().get().children().get(0);
  }
}
