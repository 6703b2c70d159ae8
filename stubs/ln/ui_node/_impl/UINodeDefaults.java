// Stand-in for the missing module ln.ui_node: UINodeDefaults, the internal default behaviour every node has.
package ln.ui_node._impl;

public interface UINodeDefaults {

	void requestLayout();
}
