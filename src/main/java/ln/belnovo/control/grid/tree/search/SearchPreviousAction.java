/*
 * Action bound to the tree's search-previous identifier that forwards execution to the shared
 * SearchController and ignores the action context.
 */
package ln.belnovo.control.grid.tree.search;

import ln.ui_node.event.Action;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.belnovo.control.grid.tree.Tree;

import org.jetbrains.annotations.NotNull;

public class SearchPreviousAction<T> implements Action {

	private final SearchController<T> controller;

	public SearchPreviousAction(SearchController<T> controller) {
		this.controller = controller;
	}

	@NotNull
	@Override
	public ActionIdentifier getActionIdentifier() {
		return Tree.TREE_SEARCH_PREVIOUS;
	}

	@Override
	public void execute(@NotNull ActionContext context) {
		// Does nothing when nothing is lead-selected or the search text is NIL.
		controller.searchPrevious();
	}
}
