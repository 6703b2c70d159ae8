/*
 * A list editor model over an observable row list that builds new rows through a factory given by
 * the caller and uses a predicate to decide whether a master column value may be inserted. The
 * constructors are layers of defaults, each forwarding to the last one: master column index 0,
 * EAST button placement and a predicate that accepts everything. The row list and the columns live
 * in the superclass, which receives the list, the index, the orientation and the columns.
 */
package ln.belnovo.control.grid.listeditor;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.function.Function;
import java.util.function.Predicate;

import ln.base_data.Data;
import ln.belnovo.control.grid.listeditor.columns.ListEditorColumn;

public class DefaultListEditorModel<E> extends AbstractListEditorModel<E>{

    /**
     * Turns a master column value into a new row; createRow applies it directly.
     */
    private final Function<Data, E> rowFactory;
    private final Predicate<Data> insertablePredicate;

    /**
     * The signature requires at least one column; further columns are optional.
     */
    @SafeVarargs
    public DefaultListEditorModel(final W_ObservableList<E> propRowList,
                                  final Function<Data, E> rowFactory,
                                  final ListEditorColumn<?,E> column,
                                  final ListEditorColumn<?,E>... moreColumns){
        this(propRowList, 0, rowFactory, ButtonOrientation.EAST, column, moreColumns);
    }

    @SafeVarargs
    public DefaultListEditorModel(final W_ObservableList<E> propRowList,
                                  final Function<Data, E> rowFactory,
                                  final Predicate<Data> insertablePredicate,
                                  final ListEditorColumn<?,E> column,
                                  final ListEditorColumn<?,E>... moreColumns){
        this(propRowList, 0, rowFactory, insertablePredicate, ButtonOrientation.EAST, column, moreColumns);
    }

    @SafeVarargs
    public DefaultListEditorModel(final W_ObservableList<E> propRowList,
                                  final Function<Data, E> rowFactory,
                                  final ButtonOrientation buttonOrientation,
                                  final ListEditorColumn<?,E> column,
                                  final ListEditorColumn<?,E>... moreColumns){
        this(propRowList, 0, rowFactory, buttonOrientation, column, moreColumns);
    }

    @SafeVarargs
    public DefaultListEditorModel(final W_ObservableList<E> propRowList,
                                  final int masterColumnIndex,
                                  final Function<Data, E> rowFactory,
                                  final ListEditorColumn<?,E> column,
                                  final ListEditorColumn<?,E>... moreColumns){
        this(propRowList, masterColumnIndex, rowFactory, ButtonOrientation.EAST, column, moreColumns);
    }

    @SafeVarargs
    public DefaultListEditorModel(final W_ObservableList<E> propRowList,
                                  final int masterColumnIndex,
                                  final Function<Data, E> rowFactory,
                                  final ButtonOrientation buttonOrientation,
                                  final ListEditorColumn<?,E> column,
                                  final ListEditorColumn<?,E>... moreColumns){
        // The default predicate accepts every value as insertable.
        this(propRowList, masterColumnIndex, rowFactory, (p) -> true, buttonOrientation, column, moreColumns);
    }

    @SafeVarargs
    public DefaultListEditorModel(final W_ObservableList<E> propRowList,
                                  final int masterColumnIndex,
                                  final Function<Data, E> rowFactory,
                                  final Predicate<Data> insertablePredicate,
                                  final ButtonOrientation buttonOrientation,
                                  final ListEditorColumn<?,E> column,
                                  final ListEditorColumn<?,E>... moreColumns){
        // The superclass is constructed first, so propColumnList is filled before the assertion
        // uses it.
        super(propRowList, masterColumnIndex, buttonOrientation, column, moreColumns);
        this.rowFactory = rowFactory;
        // Checked only when assertions are enabled: the index must name an existing column, so
        // with two columns in the list 0 and 1 pass and 2 fails.
        assert(0 <= masterColumnIndex && masterColumnIndex < propColumnList().size() ):
                "0 <= " + masterColumnIndex + " < " + propColumnList().size();
        this.insertablePredicate = insertablePredicate;
    }

    @Override
    public E createRow(Data text) {
        return rowFactory.apply(text);
    }

    @Override
    public boolean isMasterColumnValueInsertable(Data data) {
        // Delegates to the predicate given at construction, or to the default that accepts
        // everything.
        return this.insertablePredicate.test(data);
    }
}
