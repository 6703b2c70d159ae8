// Stand-in for the missing module ln.ui_node: FrozenInsets, the number of frozen rows/columns at each grid border.
package ln.ui_node.control.grid;

import org.jetbrains.annotations.NotNull;

public final class FrozenInsets {

	public static final FrozenInsets NONE = new FrozenInsets(0, 0, 0, 0);

	/** The first row (a header) is frozen. */
	public static final FrozenInsets TOP = new FrozenInsets(1, 0, 0, 0);

	private final int top;
	private final int right;
	private final int bottom;
	private final int left;

	private FrozenInsets(int top, int right, int bottom, int left) {
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.left = left;
	}

	/** Frozen rows on top, columns on the right, rows at the bottom and columns on the left. */
	@NotNull
	public static FrozenInsets valueOf(int top, int right, int bottom, int left) {
		return new FrozenInsets(top, right, bottom, left);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof FrozenInsets f && f.top == top && f.right == right && f.bottom == bottom && f.left == left;
	}

	@Override
	public int hashCode() {
		return ((top * 31 + right) * 31 + bottom) * 31 + left;
	}

	@Override
	public String toString() {
		return "FrozenInsets[" + top + ", " + right + ", " + bottom + ", " + left + "]";
	}
}
