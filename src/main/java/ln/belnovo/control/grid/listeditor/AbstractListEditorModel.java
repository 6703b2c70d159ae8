package ln.belnovo.control.grid.listeditor;

import com.lucanet.base.collection.list.RList;
import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_data.Data;
import ln.belnovo.control.grid.listeditor.columns.ListEditorColumn;

/**
 * Abstract base class for a {@link ListEditorModel}.
 *
 * <p>Holds the lists of columns and rows;
 * furthermore, it takes care of handling those getters that will by constant for most use cases.
 *
 * Subclasses must take care of providing a row factory and may provide a predicate that determines if the
 * input in an "insert" column is ok
 *
 * @param <E> the type of rows that are available for this model. This needs not be any data at all,
 * may also be an object that holds this data as a field
 */
public abstract class AbstractListEditorModel<E> implements ListEditorModel<E>{


    private final int masterColumnIndex;
    private final ButtonOrientation buttonOrientation;
    private final W_ObservableList<ListEditorColumn<?, E>> columnList = W_ObservableList.of();
    private final W_ObservableList<E> rowList;

    private ListEditorModelChangeListener<E> listenerList;

    /**
     * @param masterColumnIndex the index of the column that is used as the "master" column
     * @param propRowList the property for the rows
     * @param column the first editor column
     * @param moreColumns further editor columns
     */
    @SafeVarargs
    public AbstractListEditorModel(final W_ObservableList<E> propRowList,
                                   final int masterColumnIndex,
                                   final ButtonOrientation buttonOrientation,
                                   final ListEditorColumn<?, E> column,
                                   final ListEditorColumn<?, E>... moreColumns){
        this.masterColumnIndex = masterColumnIndex;
        this.rowList = propRowList;
        this.buttonOrientation = buttonOrientation;

        this.columnList.inject(column);
        this.columnList.inject(moreColumns);
    }

    public AbstractListEditorModel(final W_ObservableList<E> propRowList,
                                   final int masterColumnIndex,
                                   final ButtonOrientation buttonOrientation,
                                   final RList<ListEditorColumn<?, E>> columnList) {
        this.masterColumnIndex = masterColumnIndex;
        this.rowList = propRowList;
        this.buttonOrientation = buttonOrientation;

        this.columnList.injectAll(columnList);
    }

    @Override
    public final R_ObservableList<ListEditorColumn<? extends Data, E>> propColumnList() {
        return columnList;
    }

    @Override
    public final int getMasterColumnIndex(){
        return masterColumnIndex;
    }

    @Override
    public final W_ObservableList<E> propRowList() {
        return rowList;
    }

    @Override
    public final ButtonOrientation getButtonOrientation() {
        return buttonOrientation;
    }

    @Override
    public final void addListener(final ListEditorModelChangeListener<E> listener) {
        listenerList = ListEditorModelChangeListenerChain.<E>getInstance().add(listenerList, listener);
    }

    @Override
    public final void removeListener(final ListEditorModelChangeListener<E> listener) {
        listenerList = ListEditorModelChangeListenerChain.<E>getInstance().remove(listenerList, listener);
    }

    @Override
    public final void fireContentChanged(){
        if(listenerList != null){
            listenerList.contentChanged(rowList);
        }
    }
}
