// Stand-in for the missing module ln.ui_node: DefaultIntermediateLine, a line of a colour, type and width.
package ln.ui_node.control.grid;

import ln.ui_data.Color;

import org.jetbrains.annotations.NotNull;

public final class DefaultIntermediateLine implements IntermediateLine {

	public static final DefaultIntermediateLine SOLID_BLACK_1 = new DefaultIntermediateLine(Color.valueOf(0, 0, 0, 255), Type.SOLID, 1.0);
	public static final DefaultIntermediateLine SOLID_GREY_1 = new DefaultIntermediateLine(Color.valueOf(128, 128, 128, 255), Type.SOLID, 1.0);
	public static final DefaultIntermediateLine TRANSPARENT_0 = new DefaultIntermediateLine(Color.valueOf(0, 0, 0, 0), Type.NONE, 0.0);

	private final Color color;
	private final Type type;
	private final double width;

	/** A solid black line of width 1. */
	public DefaultIntermediateLine() {
		this(Color.valueOf(0, 0, 0, 255), Type.SOLID, 1.0);
	}

	public DefaultIntermediateLine(@NotNull Color color, @NotNull Type type, double width) {
		this.color = color;
		this.type = type;
		this.width = width;
	}

	@Override
	public String toString() {
		return "IntermediateLine[" + type + ", " + width + ", " + color + "]";
	}
}
