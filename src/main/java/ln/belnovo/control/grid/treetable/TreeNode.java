/*
 * Minimal tree node contract: a non-null child list and an observable, non-null display name.
 */
package ln.belnovo.control.grid.treetable;

import java.util.List;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_data.i18n.UIName;

import org.jetbrains.annotations.NotNull;

public interface TreeNode<T extends TreeNode<T>> {

	@NotNull
	List<T> getChildren();

	@NotNull
	ObservableNotNull<UIName> getName();
}
