// Stand-in for the missing module ln.ui_layout: LayoutAlignment, where a child sits inside its area.
package ln.ui_layout;

public enum LayoutAlignment {
	TOP_LEFT,
	TOP_RIGHT,
	CENTER_CENTER,
	BOTTOM_LEFT
}
