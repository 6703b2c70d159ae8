// Stand-in for the missing module ln.ui_node: UINodeChooser, an in-memory drop-down choosing a path of a tree.
package ln.ui_node.control.chooser.node;

import ln.ui_node.UINodeOwner;
import ln.ui_node.control.chooser.UIChooserBase;
import ln.ui_node.control.selection.TreePath;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The chosen value is the path of the chosen element; {@link #choose} picks an element as a click in the open tree does. */
public class UINodeChooser<T> extends UIChooserBase<TreePath<T>> {

	private final NodeChooserModel<T> model;

	public UINodeChooser(@Nullable UINodeOwner owner, @NotNull NodeChooserModel<T> model) {
		super(owner);
		this.model = model;
	}

	public static <T> @NotNull UINodeChooser<T> create(@NotNull NodeChooserModel<T> model) {
		return new UINodeChooser<>(null, model);
	}

	/** The path of the first element (in pre-order) equal to the given one, null if the tree has none. */
	public @Nullable TreePath<T> toTreePath(@Nullable T element) {
		NodeChooserModelIterator<T> iterator = new NodeChooserModelIterator<>(model, true);
		while (iterator.hasNext()) {
			TreePath<T> path = iterator.next();
			if (path.getElement() == null ? element == null : path.getElement().equals(element)) {
				return path;
			}
		}
		return null;
	}

	/** Chooses the element if the model lets it be chosen (and closes the popup); returns whether it was chosen. */
	public boolean choose(@NotNull T element) {
		TreePath<T> path = toTreePath(element);
		if (path == null || !model.getValidationAccess().isValid(element)) {
			return false;
		}
		propChosenValue().set(path);
		propShowing().set(false);
		return true;
	}
}
