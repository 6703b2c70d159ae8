// Stand-in for the missing module ln.ui_node: CacheKey, the key under which a cell node factory pools cell contents.
package ln.ui_node.control.grid;

public final class CacheKey {

	private final int column;
	private final boolean edit;

	public CacheKey(int column, boolean edit) {
		this.column = column;
		this.edit = edit;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CacheKey k && k.column == column && k.edit == edit;
	}

	@Override
	public int hashCode() {
		return column * 2 + (edit ? 1 : 0);
	}

	@Override
	public String toString() {
		return "CacheKey[" + column + (edit ? ", edit]" : "]");
	}
}
