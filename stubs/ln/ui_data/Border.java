// Stand-in for the missing module ln.ui_data: Border, the strokes drawn around a region (NIL: no border).
package ln.ui_data;

import java.util.List;
import java.util.StringJoiner;

import ln.base_data.Data;

import org.jetbrains.annotations.NotNull;

public final class Border implements Data<Border> {

	public static final Border NIL = new Border(List.of());

	public static final UIDataType<Border> TYPE = UIDataType.formatOnly("Border", "Rahmen", Border.class, () -> NIL);

	/** One stroke: its colour, its widths on the four sides, its corner radius and whether it is dashed. */
	public record Stroke(@NotNull Color color, double top, double right, double bottom, double left, double radius, boolean dashed) {

		@Override
		public String toString() {
			return (dashed ? "dashed " : "solid ") + color + " " + top + " " + right + " " + bottom + " " + left
					+ (radius > 0 ? " r" + radius : "");
		}
	}

	private final List<Stroke> strokes;

	private Border(@NotNull List<Stroke> strokes) {
		this.strokes = strokes;
	}

	/** A border of the strokes, the first drawn outermost. */
	public static @NotNull Border valueOf(@NotNull Stroke... strokes) {
		if (strokes.length == 0) throw new IllegalArgumentException("a border needs a stroke (use NIL for none)");
		return new Border(List.of(strokes));
	}

	/** A solid stroke of the same width all around. */
	public static @NotNull Stroke solid(@NotNull Color color, double width, double radius) {
		return new Stroke(color, width, width, width, width, radius, false);
	}

	/** A solid stroke with a width for each side (0: no line on that side). */
	public static @NotNull Stroke solid(@NotNull Color color, double top, double right, double bottom, double left) {
		return new Stroke(color, top, right, bottom, left, 0, false);
	}

	public static @NotNull Stroke dashed(@NotNull Color color, double width) {
		return new Stroke(color, width, width, width, width, 0, true);
	}

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<Border> getDataType() {
		return TYPE;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Border b && b.strokes.equals(strokes);
	}

	@Override
	public int hashCode() {
		return strokes.hashCode();
	}

	@Override
	public String toString() {
		if (isNIL()) return "Border.NIL";
		StringJoiner text = new StringJoiner(" | ", "Border[", "]");
		strokes.forEach(s -> text.add(s.toString()));
		return text.toString();
	}
}
