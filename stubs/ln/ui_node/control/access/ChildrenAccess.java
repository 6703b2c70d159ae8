// Stand-in for the missing module ln.ui_node: ChildrenAccess, how a tree model reaches an element's children.
package ln.ui_node.control.access;

import com.lucanet.binding.collection.list.I_ObservableList;
import com.lucanet.binding.collection.list.R_ObservableList;
import java.util.List;
import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface ChildrenAccess<T> {

	@NotNull R_ObservableList<T> getChildren(T element);

	/** Every element has no children. */
	static <T> @NotNull ChildrenAccess<T> withoutChildren() {
		return element -> I_ObservableList.ofAll(List.of());
	}
}
