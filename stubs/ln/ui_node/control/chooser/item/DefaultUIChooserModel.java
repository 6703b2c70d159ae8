// Stand-in for the missing module ln.ui_node: DefaultUIChooserModel, the items of an item chooser and how each is shown.
package ln.ui_node.control.chooser.item;

import com.lucanet.binding.collection.list.R_ObservableList;
import ln.ui_node.control.access.GraphicAccess;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import org.jetbrains.annotations.NotNull;

public class DefaultUIChooserModel<T> {

	private final R_ObservableList<T> items;
	private final T defaultValue;
	private final GraphicAccess<T> graphicAccess;
	private final UINameAccess<T> nameAccess;
	private final UITextAccess<T> commentAccess;

	public DefaultUIChooserModel(@NotNull R_ObservableList<T> items, T defaultValue, @NotNull GraphicAccess<T> graphicAccess,
			@NotNull UINameAccess<T> nameAccess, @NotNull UITextAccess<T> commentAccess) {
		this.items = items;
		this.defaultValue = defaultValue;
		this.graphicAccess = graphicAccess;
		this.nameAccess = nameAccess;
		this.commentAccess = commentAccess;
	}

	public @NotNull R_ObservableList<T> getItems() {
		return items;
	}

	/** The value chosen when nothing else is. */
	public T getDefaultValue() {
		return defaultValue;
	}
}
