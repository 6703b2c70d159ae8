// Stand-in for the missing module ln.ui_node: GraphicAndNameNodeChooserModel, a node chooser's tree that also tells each element's name and graphic.
package ln.ui_node.control.chooser.node;

import ln.ui_node.control.access.GraphicAccess;
import ln.ui_node.control.access.UINameAccess;
import org.jetbrains.annotations.NotNull;

public interface GraphicAndNameNodeChooserModel<T> extends NodeChooserModel<T> {

	@NotNull UINameAccess<T> getNameAccess();

	@NotNull GraphicAccess<T> getGraphicAccess();
}
