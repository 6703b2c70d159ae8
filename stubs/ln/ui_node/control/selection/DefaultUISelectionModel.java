// Stand-in for the missing module ln.ui_node: DefaultUISelectionModel, an in-memory selection of values.
package ln.ui_node.control.selection;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;
import java.util.function.Function;
import ln.base_data.text.Identifier;
import org.jetbrains.annotations.NotNull;

public class DefaultUISelectionModel<T> implements UISelectionModel<T> {

	private final SelectionMode mode;
	private final Function<T, Identifier> identifierFunction;
	private final W_ObservableList<T> selectedValues = W_ObservableList.of();

	/** identifierFunction names a value (NIL when values have no identity of their own). */
	public DefaultUISelectionModel(@NotNull SelectionMode mode, @NotNull Function<T, Identifier> identifierFunction) {
		this.mode = mode;
		this.identifierFunction = identifierFunction;
	}

	@Override
	public @NotNull W_ObservableList<T> propSelectedValues() {
		return selectedValues;
	}

	@Override
	public @NotNull R_ObservableList<T> getSelectedValues() {
		return selectedValues;
	}

	@Override
	public void clear() {
		selectedValues.clear();
	}

	@Override
	public void addAll(@NotNull Iterable<? extends T> values) {
		for (T value : values) {
			selectedValues.inject(value);
		}
	}
}
