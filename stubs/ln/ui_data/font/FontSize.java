// Stand-in for the missing module ln.ui_data: FontSize, the size of a font in points.
package ln.ui_data.font;

import ln.base_data.Data;
import ln.ui_data.UIDataType;

import org.jetbrains.annotations.NotNull;

public final class FontSize implements Data<FontSize> {

	public static final FontSize NIL = new FontSize(-1);

	/** Text form: the size in points. */
	public static final UIDataType<FontSize> TYPE = new UIDataType<>("FontSize", "Schriftgröße", FontSize.class, () -> NIL,
			text -> valueOf(Double.parseDouble(text)),
			FontSize::points);

	public static final FontSize FS_8 = valueOf(8);
	public static final FontSize FS_11 = valueOf(11);
	public static final FontSize FS_12 = valueOf(12);
	public static final FontSize FS_14 = valueOf(14);
	public static final FontSize FS_17 = valueOf(17);
	public static final FontSize FS_22 = valueOf(22);

	private final double size;

	private FontSize(double size) {
		this.size = size;
	}

	public static @NotNull FontSize valueOf(double size) {
		if (!(size > 0)) throw new IllegalArgumentException("font size must be positive: " + size);
		return new FontSize(size);
	}

	private @NotNull String points() {
		return size == Math.rint(size) ? Long.toString((long) size) : Double.toString(size);
	}

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<FontSize> getDataType() {
		return TYPE;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof FontSize s && Double.compare(s.size, size) == 0;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(size);
	}

	@Override
	public String toString() {
		return isNIL() ? "FontSize.NIL" : "FontSize[" + points() + "]";
	}
}
