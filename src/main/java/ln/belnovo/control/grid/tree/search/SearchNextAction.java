/*
 * Action bound to the tree's search-next identifier that forwards execution to the shared
 * SearchController and ignores the action context.
 */
package ln.belnovo.control.grid.tree.search;

import ln.ui_node.event.Action;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.belnovo.control.grid.tree.Tree;

import org.jetbrains.annotations.NotNull;

public class SearchNextAction<T> implements Action {

	private final SearchController<T> controller;

	public SearchNextAction(SearchController<T> controller) {
		this.controller = controller;
	}

	@NotNull
	@Override
	public ActionIdentifier getActionIdentifier() {
		return Tree.TREE_SEARCH_NEXT;
	}

	@Override
	public void execute(@NotNull ActionContext context) {
		// Does nothing when nothing is lead-selected or the search text is NIL.
		controller.searchNext();
	}
}
