// Stand-in for the missing module ln.ui_node: UINameAccess, the name shown for a model element.
package ln.ui_node.control.access;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_data.i18n.UIName;
import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface UINameAccess<T> {

	@NotNull ObservableNotNull<UIName> getUIName(T element);

	/** Every element's name is empty. */
	static <T> @NotNull UINameAccess<T> withoutUINames() {
		return element -> new SimpleNotNull<>(UIName.NIL);
	}
}
