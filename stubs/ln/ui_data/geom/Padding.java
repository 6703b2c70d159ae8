// Stand-in for the missing module ln.ui_data: Padding, the inner distances of a region (top, right, bottom, left).
package ln.ui_data.geom;

import ln.base_data.Data;
import ln.ui_data.UIDataType;

import org.jetbrains.annotations.NotNull;

public final class Padding implements Data<Padding> {

	public static final Padding NIL = new Padding(-1, -1, -1, -1);

	/** Text form "top, right, bottom, left" (or one value for all sides). */
	public static final UIDataType<Padding> TYPE = new UIDataType<>("Padding", "Innenabstand", Padding.class, () -> NIL,
			text -> {
				double[] v = Insets.parse(text);
				return valueOf(v[0], v[1], v[2], v[3]);
			},
			p -> Insets.format(p.top, p.right, p.bottom, p.left));

	public static final Padding NONE = valueOf(0);
	public static final Padding ONE = valueOf(1);
	public static final Padding TWO = valueOf(2);
	public static final Padding THREE = valueOf(3);
	public static final Padding FOUR = valueOf(4);
	public static final Padding FIVE = valueOf(5);
	public static final Padding SIX = valueOf(6);
	public static final Padding EIGHT = valueOf(8);
	public static final Padding NINE = valueOf(9);
	public static final Padding TEN = valueOf(10);

	private final double top;
	private final double right;
	private final double bottom;
	private final double left;

	private Padding(double top, double right, double bottom, double left) {
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.left = left;
	}

	public static @NotNull Padding valueOf(double all) {
		return valueOf(all, all, all, all);
	}

	public static @NotNull Padding valueOf(double top, double right, double bottom, double left) {
		if (top < 0 || right < 0 || bottom < 0 || left < 0) throw new IllegalArgumentException("negative padding");
		return new Padding(top, right, bottom, left);
	}

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<Padding> getDataType() {
		return TYPE;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Padding p && p.top == top && p.right == right && p.bottom == bottom && p.left == left;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(top) * 31 * 31 * 31 + Double.hashCode(right) * 31 * 31 + Double.hashCode(bottom) * 31 + Double.hashCode(left);
	}

	@Override
	public String toString() {
		return isNIL() ? "Padding.NIL" : "Padding[" + Insets.format(top, right, bottom, left) + "]";
	}
}
