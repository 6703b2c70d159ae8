/*
 * Host callback that gates and prepares editing of one item.
 */
package ln.belnovo.control.grid.tree.actions;

public interface StartEditCallback<T> {
	boolean isEnabled(T item);

	void prepareEdit(T item);
}
