// Stand-in for the missing module ln.ui_node: FileChooser, written from its callers in ln.belnovo.
package ln.ui_node.io;

public class FileChooser {
}
