// Stand-in for the missing module ln.ui_data: SVGPath, a shape given as SVG path data (the shapes of arrows, marks, ...).
package ln.ui_data.svg;

import ln.base_data.Data;
import ln.ui_data.UIDataType;

import org.jetbrains.annotations.NotNull;

public final class SVGPath implements Data<SVGPath> {

	public static final SVGPath NIL = new SVGPath("");

	/** Text form: the path data. */
	public static final UIDataType<SVGPath> TYPE = new UIDataType<>("SVGPath", "SVG-Pfad", SVGPath.class, () -> NIL,
			SVGPath::valueOf, p -> p.content);

	private final String content;

	private SVGPath(@NotNull String content) {
		this.content = content;
	}

	/** @param content path data, starting with a move command ("M x y ...") */
	public static @NotNull SVGPath valueOf(@NotNull String content) {
		String trimmed = content.strip();
		if (!trimmed.startsWith("M") && !trimmed.startsWith("m")) throw new IllegalArgumentException("path data must start with a move");
		return new SVGPath(trimmed);
	}

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<SVGPath> getDataType() {
		return TYPE;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof SVGPath p && p.content.equals(content);
	}

	@Override
	public int hashCode() {
		return content.hashCode();
	}

	@Override
	public String toString() {
		return isNIL() ? "SVGPath.NIL" : "SVGPath[" + content + "]";
	}
}
