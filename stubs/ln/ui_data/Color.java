// Stand-in for the missing module ln.ui_data: Color, an RGBA colour value (NIL for "no colour"); text form #rrggbbaa.
package ln.ui_data;

import ln.base_data.Data;

import org.jetbrains.annotations.NotNull;

public final class Color implements Data<Color> {

	public static final Color NIL = new Color(-1, -1, -1, -1);

	/** Parses "#rrggbb" or "#rrggbbaa". */
	public static final UIDataType<Color> TYPE = new UIDataType<>("Color", "Farbe", Color.class, () -> NIL, Color::parse, Color::toString);

	private final int red;
	private final int green;
	private final int blue;
	private final int alpha;

	private Color(int red, int green, int blue, int alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public static @NotNull Color valueOf(int red, int green, int blue, int alpha) {
		check(red);
		check(green);
		check(blue);
		check(alpha);
		return new Color(red, green, blue, alpha);
	}

	/** The same colour with another alpha value. */
	public static @NotNull Color valueOf(@NotNull Color color, int alpha) {
		if (color.isNIL()) throw new IllegalArgumentException("NIL colour has no components");
		return valueOf(color.red, color.green, color.blue, alpha);
	}

	private static void check(int component) {
		if (component < 0 || component > 255) throw new IllegalArgumentException("colour component out of range: " + component);
	}

	private static @NotNull Color parse(@NotNull String text) {
		if (!text.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) throw new IllegalArgumentException("expected #rrggbb or #rrggbbaa");
		int alpha = text.length() == 9 ? Integer.parseInt(text.substring(7, 9), 16) : 255;
		return valueOf(Integer.parseInt(text.substring(1, 3), 16), Integer.parseInt(text.substring(3, 5), 16),
				Integer.parseInt(text.substring(5, 7), 16), alpha);
	}

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<Color> getDataType() {
		return TYPE;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Color c && c.red == red && c.green == green && c.blue == blue && c.alpha == alpha;
	}

	@Override
	public int hashCode() {
		return ((red * 31 + green) * 31 + blue) * 31 + alpha;
	}

	@Override
	public String toString() {
		return isNIL() ? "NIL" : String.format("#%02x%02x%02x%02x", red, green, blue, alpha);
	}
}
