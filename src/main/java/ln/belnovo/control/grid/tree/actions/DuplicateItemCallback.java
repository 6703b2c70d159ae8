/*
 * Host callback that allows and performs duplication of one item.
 */
package ln.belnovo.control.grid.tree.actions;

public interface DuplicateItemCallback<T> {
	boolean isEnabled(T duplicateThis);

	T duplicate(T duplicateThis);
}
