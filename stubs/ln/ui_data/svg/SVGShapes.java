// Stand-in for the missing module ln.ui_data: SVGShapes, the named shapes of the style sheets (8 x 8 unit paths).
package ln.ui_data.svg;

public final class SVGShapes {

	private SVGShapes() {
	}

	public static final SVGPath PLUS = SVGPath.valueOf("M0 3 H3 V0 H5 V3 H8 V5 H5 V8 H3 V5 H0 Z");
	public static final SVGPath MINUS = SVGPath.valueOf("M0 3 H8 V5 H0 Z");
	public static final SVGPath CLOSED_PLUS = SVGPath.valueOf("M0 0 H8 V8 H0 Z M2 3.5 H3.5 V2 H4.5 V3.5 H6 V4.5 H4.5 V6 H3.5 V4.5 H2 Z");
	public static final SVGPath CLOSED_MINUS = SVGPath.valueOf("M0 0 H8 V8 H0 Z M2 3.5 H6 V4.5 H2 Z");
	public static final SVGPath CLOSED_CROSS = SVGPath.valueOf("M1 0 L4 3 L7 0 L8 1 L5 4 L8 7 L7 8 L4 5 L1 8 L0 7 L3 4 L0 1 Z");
	public static final SVGPath UP_ARROW = SVGPath.valueOf("M0 6 L4 2 L8 6 Z");
	public static final SVGPath DOWN_ARROW = SVGPath.valueOf("M0 2 L8 2 L4 6 Z");
	public static final SVGPath LEFT_ARROW = SVGPath.valueOf("M6 0 L6 8 L2 4 Z");
	public static final SVGPath RIGHT_ARROW = SVGPath.valueOf("M2 0 L6 4 L2 8 Z");
	public static final SVGPath OPEN_DOWN_ARROW = SVGPath.valueOf("M0 2 L4 6 L8 2");
	public static final SVGPath OPEN_LEFT_ARROW = SVGPath.valueOf("M6 0 L2 4 L6 8");
	public static final SVGPath OPEN_RIGHT_ARROW = SVGPath.valueOf("M2 0 L6 4 L2 8");
	public static final SVGPath CIRCLE = SVGPath.valueOf("M0 4 A4 4 0 1 0 8 4 A4 4 0 1 0 0 4 Z");
	public static final SVGPath SQUARE = SVGPath.valueOf("M0 0 H8 V8 H0 Z");
	public static final SVGPath CLASSIC_MARK = SVGPath.valueOf("M0 4 L3 7 L8 1 L7 0 L3 5 L1 3 Z");
	public static final SVGPath INDETERMINATE_MARK = SVGPath.valueOf("M1 3 H7 V5 H1 Z");
	public static final SVGPath CALENDAR = SVGPath.valueOf("M0 1 H8 V8 H0 Z M1 3 H7 V7 H1 Z M2 0 V2 M6 0 V2");
}
