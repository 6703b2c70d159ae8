// Stand-in for the missing module ln.ui_node: UIApplication, the application whose frames the windows register with.
package ln.ui_node;

import java.util.List;

import ln.ui_node.window.master.UIFrame;

import org.jetbrains.annotations.NotNull;

public interface UIApplication {

	List<UIFrame> getRegisteredFrames();

	void registerFrame(@NotNull UIFrame frame);

	void deregisterFrame(@NotNull UIFrame frame);
}
