// Stand-in for the missing module ln.ui_node: DefaultUIChooserModel, the items of an item chooser and how each is shown.
package ln.ui_node.control.chooser.item;

import com.lucanet.binding.collection.list.R_ObservableList;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.ui_node.control.access.GraphicAccess;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DefaultUIChooserModel<T> implements ItemChooserModel<T> {

	private final R_ObservableList<T> items;
	private final T defaultValue;
	private final GraphicAccess<T> graphicAccess;
	private final UINameAccess<T> nameAccess;
	private final UITextAccess<T> commentAccess;
	private final W_ObservableBoolean mandatory = W_ObservableBoolean.of(false);

	public DefaultUIChooserModel(@NotNull R_ObservableList<T> items, T defaultValue, @NotNull GraphicAccess<T> graphicAccess,
			@NotNull UINameAccess<T> nameAccess, @NotNull UITextAccess<T> commentAccess) {
		this.items = items;
		this.defaultValue = defaultValue;
		this.graphicAccess = graphicAccess;
		this.nameAccess = nameAccess;
		this.commentAccess = commentAccess;
	}

	@Override
	public @NotNull R_ObservableList<T> getItemList() {
		return items;
	}

	@Override
	public @Nullable T getDefaultValue() {
		return defaultValue;
	}

	@Override
	public @NotNull W_ObservableBoolean propMandatory() {
		return mandatory;
	}

	@Override
	public @NotNull GraphicAccess<T> getGraphicAccess() {
		return graphicAccess;
	}

	@Override
	public @NotNull UINameAccess<T> getUINameAccess() {
		return nameAccess;
	}

	@Override
	public @NotNull UITextAccess<T> getCommentAccess() {
		return commentAccess;
	}
}
