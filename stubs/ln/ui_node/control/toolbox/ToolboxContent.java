// Stand-in for the missing module ln.ui_node: ToolboxContent, an entry shown in a node's toolbox.
package ln.ui_node.control.toolbox;

public interface ToolboxContent {
}
