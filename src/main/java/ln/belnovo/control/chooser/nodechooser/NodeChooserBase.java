/*
 * Fixes a chooser's value type to TreePath<T> and requires subclasses to map a tree element to its
 * path; the package-private constructor limits subclasses to this package.
 */
package ln.belnovo.control.chooser.nodechooser;

import ln.base_binding.object.ObjectProperty;
import ln.base_data.text.Identifier;
import ln.ui_node.control.selection.TreePath;
import ln.belnovo.control.chooser.ChooserBase;

import org.jetbrains.annotations.NotNull;

public abstract class NodeChooserBase<T> extends ChooserBase<TreePath<T>, ObjectProperty<TreePath<T>>> {

    NodeChooserBase(@NotNull Identifier identifier,
                    @NotNull ObjectProperty<TreePath<T>> property) {
        super(identifier, property);
    }

    public abstract TreePath<T> toTreePath(@NotNull T element);
}
