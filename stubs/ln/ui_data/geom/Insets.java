// Stand-in for the missing module ln.ui_data: Insets, the text form shared by paddings and margins.
package ln.ui_data.geom;

import org.jetbrains.annotations.NotNull;

final class Insets {

	private Insets() {
	}

	/** "t, r, b, l" or "all" -> {t, r, b, l}; NumberFormatException (an IllegalArgumentException) for bad text. */
	static double @NotNull [] parse(@NotNull String text) {
		String[] parts = text.split("\\s*,\\s*");
		if (parts.length == 1) {
			double all = Double.parseDouble(parts[0]);
			return new double[] {all, all, all, all};
		}
		if (parts.length != 4) throw new IllegalArgumentException("expected 1 or 4 values");
		double[] values = new double[4];
		for (int i = 0; i < 4; i++) {
			values[i] = Double.parseDouble(parts[i]);
		}
		return values;
	}

	static @NotNull String format(double top, double right, double bottom, double left) {
		return number(top) + ", " + number(right) + ", " + number(bottom) + ", " + number(left);
	}

	private static @NotNull String number(double value) {
		return value == Math.rint(value) ? Long.toString((long) value) : Double.toString(value);
	}
}
