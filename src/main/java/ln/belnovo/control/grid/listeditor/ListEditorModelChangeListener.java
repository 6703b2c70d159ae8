/*
 * A callback that receives a list editor model's content after it changes.
 */
package ln.belnovo.control.grid.listeditor;

import com.lucanet.binding.collection.list.R_ObservableList;

public interface ListEditorModelChangeListener<E> {

    void contentChanged(R_ObservableList<E> newContent);

}
