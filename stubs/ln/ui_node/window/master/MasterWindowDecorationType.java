// Stand-in for the missing module ln.ui_node: MasterWindowDecorationType, how a frame or dialog is decorated.
package ln.ui_node.window.master;

public enum MasterWindowDecorationType {
	DECORATED
}
