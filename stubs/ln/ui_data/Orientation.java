// Stand-in for the missing module ln.ui_data: Orientation of split panes, sliders and the like.
package ln.ui_data;

public enum Orientation {
	HORIZONTAL,
	VERTICAL
}
