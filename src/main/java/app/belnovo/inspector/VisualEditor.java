/*
 * Builds a small editing panel for an inspected visual: a header label, disable and visible
 * checkboxes, and at most one text field. Each control is bound back to a property of the visual
 * through a change listener. Every fill call clears the pane first. Before creating new controls,
 * each add method detaches its previous listener from the control it built last, so the earlier
 * controls no longer write into the earlier visual. The three text editors share one
 * textField/textListener pair, so only the latest text editor is bound. fillForNode shows only the
 * header.
 */
package app.belnovo.inspector;

import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.styling.StyleableUINode;
import ln.belnovo.Visual;
import ln.belnovo.control.AbstractLabeled;
import ln.belnovo.control.CheckBox;
import ln.belnovo.control.InputField;
import ln.belnovo.control.Label;
import ln.belnovo.pane.VerticalPane;

import ln.base_binding.ValueChangeListener;

/**
 * Alpha editor for basic properties of an inspected visual.
 */

@Deprecated
class VisualEditor {
    /**
     * Most recently built controls, kept so their listeners can be removed when the panel is
     * rebuilt.
     */
    private CheckBox disableBox;
    private CheckBox visibleBox;
    private InputField<Text> textField;

    /**
     * Listeners attached to the controls above; each is replaced whenever its add method runs.
     */
    private ValueChangeListener<Bool> disableListener;
    private ValueChangeListener<Bool> visibleListener;
    private ValueChangeListener<Text> textListener;

    void fillForNode(VerticalPane box, StyleableUINode node) {
        box.removeAll();
        box.add(new Label(Identifier.valueOf("EditorBox"), (Data) Text.valueOf("Editor (ALPHA): " + node.getClass().getSimpleName())));
    }

    void fillForVisual(VerticalPane box, Visual visual) {
        box.removeAll();
        box.add(new Label(Identifier.valueOf("EditorBox"), (Data) Text.valueOf("Editor (ALPHA): " + visual.getClass().getSimpleName())));
        addDisableCheck(box, visual);
        addVisibleCheck(box, visual);
        // The first matching type wins, so a visual gets at most one text editor; other visuals
        // get only the two checkboxes.
        if(visual instanceof AbstractLabeled) {
            addLabeledTextEditor(box, (AbstractLabeled)visual);
        } else if(visual instanceof Label) {
            addLabelTextEditor(box, (Label)visual);
        } else if(visual instanceof InputField) {
            addInputFieldTextEditor(box, (InputField)visual);
        }
    }

    private void addDisableCheck(VerticalPane box, Visual visual) {
        // Detach from the previous checkbox so it stops driving the visual it was built for.
        if(disableBox != null) {
            disableBox.propSelected().removeChangeListener(disableListener);
        }
        CheckBox disableCheckBox = new CheckBox(Identifier.valueOf("DisableCheck"));
        disableCheckBox.propLabel().set(Text.valueOf("Disable:"));
        // Inverted mapping: the box starts selected when the visual is not enabled.
        disableCheckBox.propSelected().set(visual.propEnable().get().isTrue() ? Bool.FALSE : Bool.TRUE);
        disableListener = (obsVal, oldVal, newVal) -> {
           // Selecting the box disables the visual; clearing it enables the visual again.
           if(newVal.isTrue()) {
               visual.propEnable().set(Bool.FALSE);
           } else {
               visual.propEnable().set(Bool.TRUE);
           }
        };
        disableCheckBox.propSelected().addChangeListener(disableListener);
        box.add(disableCheckBox);
        disableBox = disableCheckBox;
    }

    private void addVisibleCheck(VerticalPane box, Visual visual) {
        if(visibleBox != null) {
            visibleBox.propSelected().removeChangeListener(visibleListener);
        }
        CheckBox disableCheckBox = new CheckBox(Identifier.valueOf("VisibleCheck"));
        disableCheckBox.propLabel().set(Text.valueOf("Visible:"));
        // Initial state is taken from the raw visible value returned by getValueAsObject.
        disableCheckBox.propSelected().set(visual.propVisible().getValueAsObject());
        visibleListener = (obsVal, oldVal, newVal) -> {
            if(newVal.isTrue()) {
                visual.propVisible().set(true);
            } else {
                visual.propVisible().set(false);
            }
        };
        disableCheckBox.propSelected().addChangeListener(visibleListener);
        box.add(disableCheckBox);
        visibleBox = disableCheckBox;
    }

    private void addLabeledTextEditor(VerticalPane targetPane, AbstractLabeled labeled) {
        if(textField != null) {
            textField.propValue().removeChangeListener(textListener);
        }
        // Text.TYPE is cast to the raw DataType to fit the constructor, hence the unchecked
        // suppression.
        @SuppressWarnings("unchecked") InputField<Text> inputField = new InputField<>(Identifier.valueOf("EditorInputField"), (DataType) Text.TYPE);
        inputField.propLabel().set(Text.valueOf("Text:"));
        // The field starts with the labeled control's current text, copied through toString.
        inputField.propValue().set(Text.valueOf(labeled.propText().get().toString()));
        // Every change to the field is written straight into the labeled control's text, with no
        // validation.
        textListener = (obsVal, oldVal, newVal) -> labeled.propText().set(newVal);
        inputField.propValue().addChangeListener(textListener);
        targetPane.addAll(inputField);
        textField = inputField;
    }

    private void addLabelTextEditor(VerticalPane targetPane, Label label) {
        if(textField != null) {
            textField.propValue().removeChangeListener(textListener);
        }
        @SuppressWarnings("unchecked") InputField<Text> inputField = new InputField<>(Identifier.valueOf("EditorInputField"), (DataType) Text.TYPE);
        inputField.propLabel().set(Text.valueOf("Text:"));
        // Same pattern as the labeled editor, but bound to the Label's own text property.
        inputField.propValue().set(Text.valueOf(label.propText().get().toString()));
        textListener = (obsVal, oldVal, newVal) -> label.propText().set(newVal);
        inputField.propValue().addChangeListener(textListener);
        targetPane.addAll(inputField);
        textField = inputField;
    }

    private void addInputFieldTextEditor(VerticalPane targetPane, InputField field) {
        if(textField != null) {
            textField.propValue().removeChangeListener(textListener);
        }
        @SuppressWarnings("unchecked") InputField<Text> inputField = new InputField<>(Identifier.valueOf("EditorInputField"), (DataType) Text.TYPE);
        inputField.propLabel().set(Text.valueOf("Text:"));
        // For an input field, its caption label is what gets edited, not its value.
        inputField.propValue().set(Text.valueOf(field.propLabel().getValueAsObject().toString()));
        // Each new text is written into the inspected field's label property.
        textListener = (obsVal, oldVal, newVal) -> field.propLabel().set(newVal);
        inputField.propValue().addChangeListener(textListener);
        targetPane.addAll(inputField);
        textField = inputField;
    }
}
