// Stand-in for the missing module ln.ui_node: CachedCellNodeFactory, a cell node factory that pools the contents handed
// back to it.
package ln.ui_node.control.grid.cellnodefactory;

public interface CachedCellNodeFactory extends CellNodeFactory {

	/** Drops the pooled contents (the grid calls it when it is hidden). */
	void clear();
}
