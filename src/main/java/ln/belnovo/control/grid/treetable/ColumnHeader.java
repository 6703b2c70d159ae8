/*
 * Exposes column header nodes by level and column, plus level and value-column counts.
 */
package ln.belnovo.control.grid.treetable;

import org.jetbrains.annotations.NotNull;

public interface ColumnHeader<T extends TreeNode<T>> {

	int getColumnLevelCount();

	int getValueColumnCount();

	@NotNull
	T getColumnNode(int level, int column);

	@NotNull
	T getColumnNode(int column);
}
