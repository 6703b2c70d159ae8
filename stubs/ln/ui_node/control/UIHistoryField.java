// Stand-in for the missing module ln.ui_node: UIHistoryField, an in-memory input field offering the values entered before.
package ln.ui_node.control;

import com.lucanet.binding.collection.list.W_ObservableList;
import ln.base_data.Data;
import ln.base_data.other.UserDefinedDataType;
import ln.ui_node.UINodeOwner;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The history (most recent first) is kept by the field's owner and followed here; maxSize only limits the drop-down,
 * which the stand-in does not draw.
 */
@SuppressWarnings("rawtypes")
public class UIHistoryField<T extends Data> extends UIInputField<T> {

	private final W_ObservableList<T> history = W_ObservableList.of();

	public UIHistoryField(@Nullable UINodeOwner owner, @NotNull UserDefinedDataType<T> dataType, int maxSize) {
		super(owner, dataType);
	}

	public @NotNull W_ObservableList<T> getHistory() {
		return history;
	}
}
