// Stand-in for the missing module ln.ui_node: ItemChooserModel, the items of an item chooser and how each is shown.
package ln.ui_node.control.chooser.item;

import com.lucanet.binding.collection.list.R_ObservableList;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.ui_node.control.access.GraphicAccess;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ItemChooserModel<T> {

	@NotNull R_ObservableList<T> getItemList();

	/** The value standing for "nothing chosen". */
	@Nullable T getDefaultValue();

	/** Whether a value other than the default must be chosen. */
	@NotNull W_ObservableBoolean propMandatory();

	@NotNull GraphicAccess<T> getGraphicAccess();

	@NotNull UINameAccess<T> getUINameAccess();

	@NotNull UITextAccess<T> getCommentAccess();
}
