// Stand-in for the missing module ln.ui_node: PerspectiveLoader, supplies the perspectives shown as tabs.
package ln.ui_node.perspective_pane.perspective;

import java.util.List;
import org.jetbrains.annotations.NotNull;

public interface PerspectiveLoader {

	@NotNull List<PerspectiveModel> getTabList();
}
