// Stand-in for the missing module ln.ui_data: Side, the side of a node where something (a popup) appears.
package ln.ui_data;

public enum Side {
	BOTTOM
}
