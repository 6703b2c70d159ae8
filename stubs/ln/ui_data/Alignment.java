// Stand-in for the missing module ln.ui_data: Alignment, a horizontal and a vertical alignment together.
package ln.ui_data;

import org.jetbrains.annotations.NotNull;

public enum Alignment {
	LEFT_TOP(HorizontalAlignment.LEFT, VerticalAlignment.TOP),
	RIGHT_TOP(HorizontalAlignment.RIGHT, VerticalAlignment.TOP),
	LEFT_CENTER(HorizontalAlignment.LEFT, VerticalAlignment.CENTER),
	CENTER_CENTER(HorizontalAlignment.CENTER, VerticalAlignment.CENTER),
	RIGHT_CENTER(HorizontalAlignment.RIGHT, VerticalAlignment.CENTER),
	LEFT_BASELINE(HorizontalAlignment.LEFT, VerticalAlignment.BASELINE),
	CENTER_BASELINE(HorizontalAlignment.CENTER, VerticalAlignment.BASELINE),
	RIGHT_BASELINE(HorizontalAlignment.RIGHT, VerticalAlignment.BASELINE);

	private final HorizontalAlignment hAlign;
	private final VerticalAlignment vAlign;

	Alignment(@NotNull HorizontalAlignment hAlign, @NotNull VerticalAlignment vAlign) {
		this.hAlign = hAlign;
		this.vAlign = vAlign;
	}

	public @NotNull HorizontalAlignment getHAlign() {
		return hAlign;
	}

	public @NotNull VerticalAlignment getVAlign() {
		return vAlign;
	}
}
