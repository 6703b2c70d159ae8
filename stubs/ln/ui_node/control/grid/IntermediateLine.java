// Stand-in for the missing module ln.ui_node: IntermediateLine, the line drawn between two grid rows or columns.
package ln.ui_node.control.grid;

public interface IntermediateLine {

	enum Type {
		NONE,
		SOLID
	}
}
