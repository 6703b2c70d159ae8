// Stand-in for the missing module ln.ui_node: StyleService, the service holding the node style sheet manager (loaded via ServiceLoader).
package ln.ui_node;

import java.util.ServiceLoader;

import ln.base_lang.VM;
import ln.ui_node.styling.UINodeStyleSheetManager;

import org.jetbrains.annotations.NotNull;

public interface StyleService {

	static @NotNull StyleService get() {
		return VM.getServiceThrowError(StyleService.class,
				() -> ServiceLoader.load(StyleService.class, StyleService.class.getClassLoader()));
	}

	UINodeStyleSheetManager getUINodeStyleSheetManager();
}
