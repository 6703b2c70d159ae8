/*
 * Host callback that vetoes or performs deletion of the items passed to it.
 */
package ln.belnovo.control.grid.tree.actions;

import com.lucanet.base.collection.iterate.ObjectIterable;
import com.lucanet.base.collection.list.RList;

public interface DeleteItemsCallback<T> {
	boolean isEnabled(RList<T> selectedItems);

	void delete(ObjectIterable<T> selectedItems);
}
