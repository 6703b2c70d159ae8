// Stand-in for the missing module ln.ui_node: PerspectiveModel, one perspective a perspective pane can show as a tab.
package ln.ui_node.perspective_pane.perspective;

import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import org.jetbrains.annotations.NotNull;

public interface PerspectiveModel {

	@NotNull Identifier getIdentifier();

	@NotNull UIText getTitle();

	/** Makes the node shown in the perspective's tab. */
	@NotNull UINode createContent();
}
