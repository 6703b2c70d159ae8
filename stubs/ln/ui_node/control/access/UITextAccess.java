// Stand-in for the missing module ln.ui_node: UITextAccess, the comment text shown for a model element.
package ln.ui_node.control.access;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_data.i18n.UIText;
import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface UITextAccess<T> {

	@NotNull ObservableNotNull<UIText> getUIText(T element);

	/** Every element's comment is empty. */
	static <T> @NotNull UITextAccess<T> withoutComment() {
		return element -> new SimpleNotNull<>(UIText.NIL);
	}
}
