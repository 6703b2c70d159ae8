// Stand-in for the missing module ln.ui_data: Spacing, the gap between the children of a pane.
package ln.ui_data.geom;

import ln.base_data.Data;
import ln.ui_data.UIDataType;

import org.jetbrains.annotations.NotNull;

public final class Spacing implements Data<Spacing> {

	public static final Spacing NIL = new Spacing(-1);

	/** Text form: the gap as a whole number. */
	public static final UIDataType<Spacing> TYPE = new UIDataType<>("Spacing", "Abstand", Spacing.class, () -> NIL,
			text -> valueOf(Integer.parseInt(text)), s -> Integer.toString(s.value));

	public static final Spacing NONE = new Spacing(0);
	public static final Spacing ONE = new Spacing(1);
	public static final Spacing TWO = new Spacing(2);
	public static final Spacing THREE = new Spacing(3);
	public static final Spacing FOUR = new Spacing(4);
	public static final Spacing FIVE = new Spacing(5);
	public static final Spacing TEN = new Spacing(10);

	private final int value;

	private Spacing(int value) {
		this.value = value;
	}

	public static @NotNull Spacing valueOf(int value) {
		if (value < 0) throw new IllegalArgumentException("negative spacing");
		return new Spacing(value);
	}

	public int intValue() {
		return value;
	}

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<Spacing> getDataType() {
		return TYPE;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Spacing s && s.value == value;
	}

	@Override
	public int hashCode() {
		return value;
	}

	@Override
	public String toString() {
		return isNIL() ? "Spacing.NIL" : "Spacing[" + value + "]";
	}
}
