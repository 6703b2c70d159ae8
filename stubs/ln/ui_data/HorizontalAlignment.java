// Stand-in for the missing module ln.ui_data: HorizontalAlignment, the horizontal part of an alignment.
package ln.ui_data;

public enum HorizontalAlignment {
	LEFT,
	CENTER,
	RIGHT
}
