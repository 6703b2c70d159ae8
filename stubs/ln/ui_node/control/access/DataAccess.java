// Stand-in for the missing module ln.ui_node: DataAccess, the value shown for a model element.
package ln.ui_node.control.access;

import ln.base_binding.ObservableValue;
import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface DataAccess<T> {

	@NotNull ObservableValue<?> getData(T element);
}
