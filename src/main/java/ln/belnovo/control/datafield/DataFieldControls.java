/*
 * Maps a data type, or a value-list constraint, to the controls that can edit such data, and
 * builds each control's visual joined to a non-null data property. The static block fills the
 * per-type registry once, when the class loads, in the order given. That order matters: the first
 * entry of each list is the default that DataFieldVisual picks with get(0). Any value-list
 * constraint takes precedence over the data type and yields only the combo box.
 */
package ln.belnovo.control.datafield;

import com.lucanet.base.collection.list.IList;
import com.lucanet.base.collection.list.RList;
import com.lucanet.base.collection.list.WList;
import com.lucanet.base.collection.map.WMap;
import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.constraints.DataConstraint;
import ln.base_data.constraints.ValueListDataConstraint;
import ln.base_data.num.Int32;
import ln.base_data.other.Bool;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_data.time.point.Date;
import ln.belnovo.Visual;
import ln.belnovo.control.CheckBox;
import ln.belnovo.control.InputField;
import ln.belnovo.control.chooser.DateChooser;
import ln.belnovo.control.chooser.itemchooser.ItemChooser;
import ln.belnovo.control.chooser.itemchooser.SimpleItemChooserModel;

public class DataFieldControls {

    /**
     * Shared instances with no state of their own; each createVisual call builds a fresh visual,
     * so one constant can serve every field.
     */
    public static final DataFieldControl INPUT = new InputFieldControl();
    public static final DataFieldControl CHECKBOX = new CheckBoxControl();
    public static final DataFieldControl DATE_PICKER = new DatePickerControl();
    public static final DataFieldControl COMBO_BOX = new ComboBoxControl();

    /**
     * For each base data type, the controls in the order they were registered; only the static
     * block below writes to it.
     */
    private static final WMap<DataType, WList<DataFieldControl>> lookAndFeelsByType = WMap.of();
    /**
     * The only list offered when the constraint limits the data to a list of values.
     */
    private static final IList<DataFieldControl> valueListLookAndFeels = IList.of(COMBO_BOX);

    private DataFieldControls(){
        //no instances
    }

    /**
     * The constraint is checked first, so a ValueListDataConstraint returns the combo box list
     * whatever the data type is; otherwise the list registered for the type is returned.
     */
    public static RList<DataFieldControl> getAvailableLookAndFeels(DataType dataType, DataConstraint dataConstraint){
        if(dataConstraint instanceof ValueListDataConstraint){
            return valueListLookAndFeels;
        } else {
            return lookAndFeelsByType.get(dataType);
        }
    }

    private static void registerControls(DataType dataType, DataFieldControl... controls){
        for (DataFieldControl e : controls) {
            // presentReturningValue stores a new empty list the first time a type is seen and
            // returns the stored list after that, so repeated calls append rather than replace;
            // for example, Date ends up with DATE_PICKER followed by INPUT.
            lookAndFeelsByType.presentReturningValue(dataType, WList::of).inject(e);
        }
    }

    static {
        registerControls(Bool.TYPE, CHECKBOX);
        registerControls(Text.TYPE, INPUT);
        registerControls(Int32.TYPE, INPUT );
        // Registering the date picker first makes it Date's default, with INPUT as the
        // alternative.
        registerControls(Date.TYPE, DATE_PICKER, INPUT);
    }

    private static class InputFieldControl implements DataFieldControl {
        @Override
        public Visual createVisual(NotNullProperty<Data> data, UserDefinedDataType dataType) {
            InputField inputField = new InputField(Identifier.valueOf("InputField"), dataType);
            // Synchronizing keeps the field's value and the data property equal in both
            // directions.
            inputField.propValue().synchronizeWith(data);
            return inputField;
        }
    }

    private static class CheckBoxControl implements DataFieldControl{
        @Override
        public Visual createVisual(NotNullProperty<Data> data, UserDefinedDataType dataType) {
            CheckBox checkBox = new CheckBox(Identifier.valueOf("CheckBox"), Text.valueOf("CheckBox"));
            ((NotNullProperty) checkBox.propSelected()).synchronizeWith(data);
            return checkBox;
        }

    }

    private static class DatePickerControl implements DataFieldControl{

        @Override
        public Visual createVisual(NotNullProperty<Data> data, UserDefinedDataType dataType) {
            // Like the checkbox, the chooser's data property is joined through a raw cast.
            DateChooser dateChooser = new DateChooser(Identifier.valueOf("DateChooser"));
            ((NotNullProperty) dateChooser.propData()).synchronizeWith(data);
            return dateChooser;
        }
    }

    private static class ComboBoxControl implements DataFieldControl{

        @Override
        public Visual createVisual(NotNullProperty<Data> data, UserDefinedDataType dataType) {
            ItemChooser<Data> itemChooser = new ItemChooser<>(Identifier.valueOf("ComboBox"), new SimpleItemChooserModel<>(
                    W_ObservableList.ofAll(((ValueListDataConstraint) dataType.getConstraints()).getValues()), null));
            // The chooser is seeded with the current data before the listeners exist, so this
            // first set writes nothing back.
            itemChooser.propChosenValue().set(data.get());
            // This listener and the next one mirror changes in both directions by hand rather than
            // with synchronizeWith.
            itemChooser.propChosenValue().addChangeListener((property, oldValue, newValue) -> data.set(newValue));
            data.addChangeListener((property, oldValue, newValue) -> itemChooser.propChosenValue().set(newValue));
            return itemChooser;
        }
    }

}
