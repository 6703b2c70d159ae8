// Stand-in for the missing module ln.ui_node: GraphicAccess, the graphic node shown for a model element.
package ln.ui_node.control.access;

import ln.base_binding.object.ObservableObject;
import ln.ui_node.UINode;
import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface GraphicAccess<T> {

	/** The element's graphic; its value is null when the element has none. */
	@NotNull ObservableObject<? extends UINode> getGraphic(T element);
}
