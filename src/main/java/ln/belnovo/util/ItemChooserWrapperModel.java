/*
 * Adapts a belnovo item chooser model to the UI node ItemChooserModel by passing calls through to
 * the wrapped model. Graphics are the exception: the visual graphic access is converted once in
 * the constructor into one that yields UI nodes.
 */
package ln.belnovo.util;

import com.lucanet.binding.collection.list.R_ObservableList;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.ui_node.control.access.GraphicAccess;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import ln.ui_node.control.chooser.item.ItemChooserModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ItemChooserWrapperModel<T> implements ItemChooserModel {

	private final ln.belnovo.control.chooser.itemchooser.ItemChooserModel<T> visualModel;
	private final GraphicAccess<T> graphicAccess;

	ItemChooserWrapperModel(@NotNull ln.belnovo.control.chooser.itemchooser.ItemChooserModel<T> model) {
		this.visualModel = model;
		// Converted once, so getGraphicAccess always returns the same adapter, which still calls
		// createUINode on the item's visual at every lookup.
		graphicAccess = VisualToUINodeFacade.createGraphicAccess(model.getGraphicAccess());
	}

	@NotNull
	public R_ObservableList<T> getItemList() {
		return visualModel.getItemList();
	}

	@Nullable
	@Override
	public T getDefaultValue() {
		return visualModel.getDefaultValue();
	}

	@NotNull
	public W_ObservableBoolean propMandatory() {
		return visualModel.propMandatory();
	}

	@NotNull
	public GraphicAccess<T> getGraphicAccess() {
		return graphicAccess;
	}

	@NotNull
	public UINameAccess<T> getUINameAccess() {
		// The UI name access is the visual model's name access, exposed under a different method
		// name.
		return visualModel.getNameAccess();
	}

	@NotNull
	public UITextAccess<T> getCommentAccess() {
		return visualModel.getCommentAccess();
	}
}
