// Stand-in for the missing module ln.ui_node: EnabledPolicy, how a node's enabled state follows its parent.
package ln.ui_node;

public enum EnabledPolicy {
	/** Enabled when its own flag is set and its parent is enabled. */
	AS_ENABLE_OR_PARENT
}
