// Stand-in for the missing module ln.ui_data: Margin, the outer distances of a node (top, right, bottom, left; may be negative).
package ln.ui_data.geom;

import ln.base_data.Data;
import ln.ui_data.UIDataType;

import org.jetbrains.annotations.NotNull;

public final class Margin implements Data<Margin> {

	public static final Margin NIL = new Margin(Double.NaN, Double.NaN, Double.NaN, Double.NaN);

	/** Text form "top, right, bottom, left" (or one value for all sides). */
	public static final UIDataType<Margin> TYPE = new UIDataType<>("Margin", "Außenabstand", Margin.class, () -> NIL,
			text -> {
				double[] v = Insets.parse(text);
				return valueOf(v[0], v[1], v[2], v[3]);
			},
			m -> Insets.format(m.top, m.right, m.bottom, m.left));

	public static final Margin NONE = valueOf(0, 0, 0, 0);
	public static final Margin ONE = valueOf(1, 1, 1, 1);
	public static final Margin THREE = valueOf(3, 3, 3, 3);

	private final double top;
	private final double right;
	private final double bottom;
	private final double left;

	private Margin(double top, double right, double bottom, double left) {
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.left = left;
	}

	public static @NotNull Margin valueOf(double top, double right, double bottom, double left) {
		if (Double.isNaN(top) || Double.isNaN(right) || Double.isNaN(bottom) || Double.isNaN(left)) {
			throw new IllegalArgumentException("margin is not a number");
		}
		return new Margin(top, right, bottom, left);
	}

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<Margin> getDataType() {
		return TYPE;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Margin m && Double.compare(m.top, top) == 0 && Double.compare(m.right, right) == 0
				&& Double.compare(m.bottom, bottom) == 0 && Double.compare(m.left, left) == 0;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(top) * 31 * 31 * 31 + Double.hashCode(right) * 31 * 31 + Double.hashCode(bottom) * 31 + Double.hashCode(left);
	}

	@Override
	public String toString() {
		return isNIL() ? "Margin.NIL" : "Margin[" + Insets.format(top, right, bottom, left) + "]";
	}
}
