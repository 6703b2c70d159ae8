package ln.belnovo.control.grid.listeditor;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_data.Data;
import ln.belnovo.control.grid.listeditor.columns.ListEditorColumn;

/**
 * Interface for the state-holding and controlling 'Model' of a list editor.
 *
 * <p>The model needs to provide access to several properties, in particular the column list property.
 *
 * <p><b>Intended Usage:</b>
 *
 * <p>Users should use {@link DefaultListEditorModel} whenever sufficient to solve
 * their needs.
 *
 *
 * @param <E> the type of rows that are available for this model. This needs not be any data at all,
 * may also be an object that holds this data as a field
 */
public interface ListEditorModel<E>{

    R_ObservableList<ListEditorColumn<? extends Data,E>> propColumnList();

    W_ObservableList<E> propRowList();

    E createRow(Data textSource);

    int getMasterColumnIndex();

    ButtonOrientation getButtonOrientation();

    void addListener(ListEditorModelChangeListener<E> listener);
    void removeListener(ListEditorModelChangeListener<E> listener);

    void fireContentChanged();

    default boolean isMasterColumnValueInsertable(Data textSource){
        return true;
    }
}
