// Stand-in for the missing module ln.ui_data: VerticalAlignment, the vertical part of an alignment.
package ln.ui_data;

public enum VerticalAlignment {
	TOP,
	CENTER,
	BASELINE
}
