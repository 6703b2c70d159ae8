// Stand-in for the missing module ln.ui_node: UITabbedNodeChooser, an in-memory chooser of a tree path from one of several named trees (one tab each).
package ln.ui_node.control.chooser.node.tabbed;

import java.util.List;
import java.util.Objects;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import ln.ui_node.control.chooser.node.NamedNodeChooserModel;
import ln.ui_node.control.chooser.node.NodeChooserModel;
import ln.ui_node.control.chooser.node.NodeChooserModelIterator;
import ln.ui_node.control.selection.TreePath;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UITabbedNodeChooser<T> extends UIRegion {

	private final List<NamedNodeChooserModel<T>> models;
	private final ObjectProperty<TreePath<T>> chosenValue = new SimpleObjectProperty<>(null);

	public UITabbedNodeChooser(@Nullable UINodeOwner owner, @NotNull List<NamedNodeChooserModel<T>> models) {
		super(owner);
		this.models = List.copyOf(models);
	}

	/**
	 * The chosen path. Raw: the owner binds its value of element type T to it, while the node holds the
	 * TreePath&lt;T&gt; of the chosen element.
	 */
	@SuppressWarnings("rawtypes")
	public @NotNull ObjectProperty propChosenValue() {
		return chosenValue;
	}

	/** Chooses the element in the tree of the tab at the index; returns whether it could be chosen there. */
	public boolean choose(int tabIndex, @NotNull T element) {
		NodeChooserModel<T> model = models.get(tabIndex).getModel();
		if (!model.getValidationAccess().isValid(element)) {
			return false;
		}
		NodeChooserModelIterator<T> iterator = new NodeChooserModelIterator<>(model, true);
		while (iterator.hasNext()) {
			TreePath<T> path = iterator.next();
			if (Objects.equals(path.getElement(), element)) {
				chosenValue.set(path);
				return true;
			}
		}
		return false;
	}
}
