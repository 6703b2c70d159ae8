// Stand-in for the missing module ln.ui_node: ProgressForm, how a progress view shows progress.
package ln.ui_node.control.progress;

public enum ProgressForm {
	BAR
}
