// Stand-in for the missing module ln.ui_node: UINodeOwner, what creates and owns nodes (the project's visuals).
package ln.ui_node;

public interface UINodeOwner {
}
