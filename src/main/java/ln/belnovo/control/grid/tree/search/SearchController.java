/*
 * Moves a tree's lead selection to elements the callback accepts for a stored search text. search
 * scans from the model start unless the lead element already matches. searchNext and
 * searchPrevious scan from the lead element's rebuilt path and differ only in the iterator's
 * boolean flag. A match gets its ancestors expanded before it is selected, and reset makes next
 * and previous do nothing.
 */
package ln.belnovo.control.grid.tree.search;

import java.util.LinkedList;
import java.util.List;

import ln.base_data.text.Text;
import ln.ui_node.control.selection.TreePath;
import ln.ui_node.control.tree.TreeModelIterator;
import ln.ui_node.control.tree.TreeViewModel;
import ln.belnovo.control.grid.tree.TreeSelectionModel;

/**
 * A search controller searches a tree model using a search text and selects the
 * matching node in the tree selection model.
 */
public class SearchController<T> {

	private final TreeViewModel<T> model;
	private final TreeSelectionModel<T> selection;
	private final SearchCallback<T> callback;

	private Text searchText = Text.NIL;

	public SearchController(TreeViewModel<T> model, TreeSelectionModel<T> selection, SearchCallback<T> callback) {
		this.model = model;
		this.selection = selection;
		this.callback = callback;
	}

	public void search(Text text) {
		// Stored even when NIL, so passing NIL acts like reset.
		searchText = text;
		if (!searchText.isNIL()) {
			T selectedObject = selection.getLeadSelected().get();
			if (selectedObject == null || !callback.matches(selectedObject, text)) {
				selectFirstMatch(new TreeModelIterator<>(model, true));
			}
		}
	}

	public void searchNext() {
		T selectedObject = selection.getLeadSelected().get();
		if (selectedObject != null && !searchText.isNIL()) {
			selectFirstMatch(new TreeModelIterator<>(model, pathOf(selectedObject), true));
		}
	}

	public void searchPrevious() {
		T selectedObject = selection.getLeadSelected().get();
		if (selectedObject != null && !searchText.isNIL()) {
			selectFirstMatch(new TreeModelIterator<>(model, pathOf(selectedObject), false));
		}
	}

	public void reset() {
		searchText = Text.NIL;
	}

	/**
	 * Collects ancestors root-first through the parent access, then chains TreePaths from the
	 * root; for C under B under A this yields A, A/B, A/B/C.
	 */
	private TreePath<T> pathOf(T object) {
		List<T> nodes = new LinkedList<>();
		T node = model.getParentAccess().getParent(object);
		while (node != null) {
			nodes.add(0, node);
			node = model.getParentAccess().getParent(node);
		}

		TreePath<T> path = null;
		for (T n : nodes) {
			path = new TreePath<>(path, n);
		}
		return new TreePath<>(path, object);
	}

	/**
	 * Selects only the first accepted element; if none matches, the selection is left unchanged.
	 */
	private void selectFirstMatch(TreeModelIterator<T> iterator) {
		while (iterator.hasNext()) {
			TreePath<T> path = iterator.next();
			if (callback.matches(path.getElement(), searchText)) {
				expandParents(path);
				selection.select(path.getElement());
				break;
			}
		}
	}

	/**
	 * Starts at the parent path, so only ancestors are passed to present, not the match itself.
	 */
	private void expandParents(TreePath<T> path) {
		TreePath<T> parentPath = path.getParentPath();
		while (parentPath != null) {
			model.propExpandedNodes().present(parentPath.getElement());
			parentPath = parentPath.getParentPath();
		}
	}
}
