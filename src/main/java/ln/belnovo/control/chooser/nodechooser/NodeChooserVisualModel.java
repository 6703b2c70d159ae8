/*
 * Describes a tree for a node chooser: its root, how to get a node's children and whether it may
 * expand, the current set of expanded nodes, per-node validation, name, graphic and comment, and
 * an optional default path.
 */
package ln.belnovo.control.chooser.nodechooser;

import com.lucanet.binding.collection.set.W_ObservableSet;

import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.ui_node.control.access.ChildrenAccess;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import ln.ui_node.control.selection.TreePath;
import ln.ui_node.control.selection.ValidationAccess;
import ln.ui_node.control.tree.ExpandableAccess;
import ln.belnovo.control.access.VisualGraphicAccess;

import org.jetbrains.annotations.NotNull;

public interface NodeChooserVisualModel<T> {

    @NotNull
    ObservableNullsafe<T> getRoot();

    @SuppressWarnings("SameReturnValue")
    default boolean showRoot() {
        return true;
    }

    @NotNull
    ChildrenAccess<T> getChildrenAccess();

    @NotNull
    W_ObservableSet<T> propExpandedNodes();

    @NotNull
    ExpandableAccess<T> getExpandableAccess();

    @NotNull
    ValidationAccess<T> getValidationAccess();

    @NotNull
    UINameAccess<T> getUINameAccess();

    @NotNull
    VisualGraphicAccess<T> getGraphicAccess();

    @NotNull
    UITextAccess<T> getCommentAccess();

    TreePath<T> getDefaultValue();
}
