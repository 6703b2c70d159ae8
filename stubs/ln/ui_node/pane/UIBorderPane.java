// Stand-in for the missing module ln.ui_node: UIBorderPane, an in-memory pane with a top, left, bottom, right and center node.
package ln.ui_node.pane;

import ln.base_binding.object.ObjectProperty;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The five places' nodes are the pane's children; each child's alignment is kept in its layout properties (BorderLayout). */
public class UIBorderPane extends UIRegion {

	private final NodeSlots slots = new NodeSlots(getModifiableChildren());
	private final ObjectProperty<UINode> top = slots.newSlot();
	private final ObjectProperty<UINode> left = slots.newSlot();
	private final ObjectProperty<UINode> center = slots.newSlot();
	private final ObjectProperty<UINode> right = slots.newSlot();
	private final ObjectProperty<UINode> bottom = slots.newSlot();

	public UIBorderPane(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public @NotNull ObjectProperty<UINode> propTop() {
		return top;
	}

	public @NotNull ObjectProperty<UINode> propLeft() {
		return left;
	}

	public @NotNull ObjectProperty<UINode> propBottom() {
		return bottom;
	}

	public @NotNull ObjectProperty<UINode> propRight() {
		return right;
	}

	public @NotNull ObjectProperty<UINode> propCenter() {
		return center;
	}
}
