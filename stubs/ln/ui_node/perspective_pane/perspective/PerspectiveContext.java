// Stand-in for the missing module ln.ui_node: PerspectiveContext, the perspectives known to a perspective pane.
package ln.ui_node.perspective_pane.perspective;

import com.lucanet.base.collection.list.RList;
import ln.base_data.text.Identifier;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PerspectiveContext {

	void addPerspective(@NotNull PerspectiveModel model);

	@Nullable PerspectiveModel loadPerspective(@NotNull Identifier identifier);

	/** The perspectives the pane offers, in the order they are shown. */
	@NotNull RList<PerspectiveModel> getAvailablePerspectives();
}
