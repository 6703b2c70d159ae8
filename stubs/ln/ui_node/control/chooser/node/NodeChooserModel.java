// Stand-in for the missing module ln.ui_node: NodeChooserModel, the tree a node chooser chooses a path from.
package ln.ui_node.control.chooser.node;

import ln.ui_node.control.selection.TreePath;
import ln.ui_node.control.selection.ValidationAccess;
import ln.ui_node.control.tree.TreeModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NodeChooserModel<T> extends TreeModel<T, NodeChooserGridCellContentSupplier<T>> {

	/** Which elements may be chosen. */
	@NotNull ValidationAccess<T> getValidationAccess();

	/** The path chosen when nothing else is; null for none. */
	@Nullable TreePath<T> getDefaultValue();
}
