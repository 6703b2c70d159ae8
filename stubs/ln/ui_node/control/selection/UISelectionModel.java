// Stand-in for the missing module ln.ui_node: UISelectionModel, the values selected in a control.
package ln.ui_node.control.selection;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;
import org.jetbrains.annotations.NotNull;

public interface UISelectionModel<T> {

	/** The selected values, in selection order. */
	@NotNull W_ObservableList<T> propSelectedValues();

	/** The same list, for listening. */
	@NotNull R_ObservableList<T> getSelectedValues();

	void clear();

	void addAll(@NotNull Iterable<? extends T> values);
}
