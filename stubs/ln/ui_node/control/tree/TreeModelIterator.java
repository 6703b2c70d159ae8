// Stand-in for the missing module ln.ui_node: TreeModelIterator, walks the paths of all items of a tree model (expanded
// or not) in pre-order, forward or backward, from the top or from the item after (before) a start path.
package ln.ui_node.control.tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import ln.ui_node.control.selection.TreePath;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TreeModelIterator<T> implements Iterator<TreePath<T>> {

	private final List<TreePath<T>> paths = new ArrayList<>();
	private final boolean forward;
	private int next;

	/** From the first shown item (forward) or the last item (backward). */
	public TreeModelIterator(@NotNull TreeModel<T, ?> model, boolean forward) {
		this.forward = forward;
		collect(model);
		next = forward ? 0 : paths.size() - 1;
	}

	/** From the item after (forward) or before (backward) the start path's item. */
	public TreeModelIterator(@NotNull TreeModel<T, ?> model, @NotNull TreePath<T> start, boolean forward) {
		this.forward = forward;
		collect(model);
		int startIndex = -1;
		for (int i = 0; i < paths.size(); i++) {
			if (Objects.equals(paths.get(i).getElement(), start.getElement())) {
				startIndex = i;
				break;
			}
		}
		if (startIndex < 0) {
			next = forward ? 0 : paths.size() - 1;
		} else {
			next = forward ? startIndex + 1 : startIndex - 1;
		}
	}

	@Override
	public boolean hasNext() {
		return next >= 0 && next < paths.size();
	}

	@Override
	public TreePath<T> next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		TreePath<T> path = paths.get(next);
		next += forward ? 1 : -1;
		return path;
	}

	@SuppressWarnings("unchecked")
	private void collect(TreeModel<T, ?> model) {
		T root = (T) model.getRoot().getValueAsObject();
		if (root == null) {
			return;
		}
		TreePath<T> rootPath = new TreePath<>(null, root);
		if (model.showRoot()) {
			paths.add(rootPath);
		}
		collectChildren(model, rootPath);
	}

	private void collectChildren(TreeModel<T, ?> model, TreePath<T> parentPath) {
		for (T child : model.getChildrenAccess().getChildren(parentPath.getElement())) {
			if (!isOnPath(parentPath, child)) {
				TreePath<T> path = new TreePath<>(parentPath, child);
				paths.add(path);
				collectChildren(model, path);
			}
		}
	}

	private static <T> boolean isOnPath(@Nullable TreePath<T> path, T item) {
		for (TreePath<T> p = path; p != null; p = p.getParentPath()) {
			if (p.getElement() == item) {
				return true;
			}
		}
		return false;
	}
}
