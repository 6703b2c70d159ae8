// Stand-in for the missing module ln.ui_data: Background, the fills painted behind a region (NIL: none).
package ln.ui_data;

import java.util.List;
import java.util.StringJoiner;

import ln.base_data.Data;

import org.jetbrains.annotations.NotNull;

public final class Background implements Data<Background> {

	public static final Background NIL = new Background(List.of());

	public static final UIDataType<Background> TYPE = UIDataType.formatOnly("Background", "Hintergrund", Background.class, () -> NIL);

	/** One fill: its colour, how far it is inset from the region's edge (negative: outset) and its corner radius. */
	public record Fill(@NotNull Color color, double insets, double radius) {

		@Override
		public String toString() {
			return color + (insets != 0 ? " inset " + insets : "") + (radius > 0 ? " r" + radius : "");
		}
	}

	private final List<Fill> fills;

	private Background(@NotNull List<Fill> fills) {
		this.fills = fills;
	}

	/** A background of the fills, painted in order (the first at the bottom). */
	public static @NotNull Background valueOf(@NotNull Fill... fills) {
		if (fills.length == 0) throw new IllegalArgumentException("a background needs a fill (use NIL for none)");
		return new Background(List.of(fills));
	}

	/** One plain fill of the whole region. */
	public static @NotNull Background valueOf(@NotNull Color color) {
		return valueOf(new Fill(color, 0, 0));
	}

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<Background> getDataType() {
		return TYPE;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Background b && b.fills.equals(fills);
	}

	@Override
	public int hashCode() {
		return fills.hashCode();
	}

	@Override
	public String toString() {
		if (isNIL()) return "Background.NIL";
		StringJoiner text = new StringJoiner(" | ", "Background[", "]");
		fills.forEach(f -> text.add(f.toString()));
		return text.toString();
	}
}
