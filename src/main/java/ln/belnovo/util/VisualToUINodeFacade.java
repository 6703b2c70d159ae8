/*
 * Static helpers that turn belnovo visual-based models into the UI node models used by trees and
 * choosers by wrapping them in this package's adapter classes. They also convert a visual graphic
 * access into a UI node graphic access.
 */
package ln.belnovo.util;

import ln.base_binding.object.SimpleObject;
import ln.ui_node.control.access.GraphicAccess;
import ln.ui_node.control.chooser.item.ItemChooserModel;
import ln.ui_node.control.chooser.node.NodeChooserModel;
import ln.ui_node.control.tree.TreeViewModel;
import ln.belnovo.Visual;
import ln.belnovo.control.access.VisualGraphicAccess;
import ln.belnovo.control.chooser.nodechooser.NodeChooserVisualModel;

import org.jetbrains.annotations.NotNull;

public final class VisualToUINodeFacade {

	/**
	 * Throwing here makes even reflective instantiation fail; the class only holds static methods.
	 */
	private VisualToUINodeFacade() {
		throw new AssertionError();
	}

	public static <T> TreeWrapperModel<T> convertToTreeModel(
		TreeViewModel<T> model
	) {
		return new TreeWrapperModel<>(model);
	}

	public static <T> ItemChooserModel<T> convertToItemChooserModel(
			@NotNull ln.belnovo.control.chooser.itemchooser.ItemChooserModel<T> model) {
		return new ItemChooserWrapperModel<>(model);
	}

	public static <T> NodeChooserModel<T> convertToNodeChooserModel(@NotNull NodeChooserVisualModel<T> model) {
		return new NodeChooserWrapperModel<>(model);
	}

	public static <T> GraphicAccess<T> createGraphicAccess(@NotNull VisualGraphicAccess<T> access) {
		// The returned access is lazy: each request asks the visual access again and calls
		// createUINode, so nothing is cached. A null visual yields a SimpleObject holding null,
		// never null itself.
		return t -> {
			Visual graphic = access.getGraphic(t);
			if (graphic == null) return new SimpleObject(null);
			return new SimpleObject(graphic.createUINode());
		};
	}
}
