/*
 * Edits localized texts as rows of a list editor and keeps them in step with a single value
 * property in both directions. A change to the value rebuilds the rows through fillList. A change
 * in the editor model converts the rows back through the subclass's convertToUIUnicodeData. Two
 * flags mark which side is writing, so the change each side causes in the other is not echoed
 * back.
 */
package ln.belnovo.control.name;

import com.lucanet.base.collection.map.RMap;
import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.listener.WeakValueChangeListener;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.DataType;
import ln.base_data.i18n.UIUnicodeData;
import ln.base_data.locale.LanguageTag;
import ln.base_data.text.Identifier;
import ln.base_data.text.UnicodeData;
import ln.belnovo.control.grid.listeditor.ListEditor;
import ln.belnovo.control.grid.listeditor.ListEditorModel;
import ln.belnovo.control.grid.listeditor.ListEditorModelChangeListener;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractUIUnicodeControl<DT extends UnicodeData<DT>, T extends UIUnicodeData<T, DT>>
        extends ListEditor<LocalizedTextEntry<DT>> {

    private final NotNullProperty<T> valueProperty;
    private boolean updatingFromValue = false;
    private boolean updatingFromModel = false;

    /**
     * Held in a field because the property only gets a weak wrapper; the field keeps the listener
     * reachable as long as the control is.
     */
    private final ValueChangeListener<T> valueChangeListener = (target, oldValue, newValue) -> {
        if (!updatingFromValue) {
            updatingFromModel = true;
            try {
                // updatingFromModel is set while the rows are rebuilt, so the model listener
                // ignores the clear and the injects and does not recompute the value mid-rebuild.
                fillList(getModel().propRowList(), newValue);

            } finally {
                updatingFromModel = false;
            }
        }
    };

    private final ListEditorModelChangeListener<LocalizedTextEntry<DT>> modelChangeListener = theModel -> {
        if (!updatingFromModel) {
            updateValue(theModel);
        }
    };

    public AbstractUIUnicodeControl(Identifier id, DataType<T> uiUnicodeDataType, @NotNull ListEditorModel<LocalizedTextEntry<DT>> model) {
        super(id, model);
        // The value starts as the type's NIL, whatever rows the model was created with.
        valueProperty = new SimpleNotNullProperty<>(uiUnicodeDataType.NIL());
        propValue().addChangeListener(new WeakValueChangeListener<>(valueChangeListener));
        getModel().addListener(modelChangeListener);
    }

    public NotNullProperty<T> propValue() {
        return valueProperty;
    }

    protected abstract T convertToUIUnicodeData(R_ObservableList<LocalizedTextEntry<DT>> fromModel);


    static <DT extends UnicodeData<DT>, T extends UIUnicodeData<T, DT>> W_ObservableList<LocalizedTextEntry<DT>> toEditorList(T uiUnicodeData) {
        W_ObservableList<LocalizedTextEntry<DT>> list = W_ObservableList.of();
        fillList(list, uiUnicodeData);
        return list;
    }

    static <DT extends UnicodeData<DT>, T extends UIUnicodeData<T, DT>> void fillList(W_ObservableList<LocalizedTextEntry<DT>> list, T uiUnicodeData) {
        // Clearing first makes the list a copy of the value: it stays empty for a NIL value and
        // otherwise gets one entry per language tag.
        list.clear();
        if (!uiUnicodeData.isNIL()) {
            for (RMap.Entry<LanguageTag, DT> localizedData : uiUnicodeData.getLocalizedTexts()) {
                list.inject(new LocalizedTextEntry<>(localizedData.key(), localizedData.value()));
            }
        }
    }

    private void updateValue(R_ObservableList<LocalizedTextEntry<DT>> list) {
        if (!updatingFromModel) {
            updatingFromValue = true;
            try {
                // updatingFromValue stays set during the property write, so the value listener
                // does not refill the rows that were just read.
                propValue().set(convertToUIUnicodeData(list));

            } finally {
                updatingFromValue = false;
            }
        }
    }

}
