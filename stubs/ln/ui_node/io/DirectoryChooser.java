// Stand-in for the missing module ln.ui_node: DirectoryChooser, the directory dialog; it returns the path a run handed it beforehand (NIL = cancel).
package ln.ui_node.io;

import ln.base_data.i18n.UIText;
import ln.base_data.uri.DirectoryURI;
import ln.ui_node.window.UIWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DirectoryChooser {

	private @NotNull DirectoryURI handedPath = DirectoryURI.NIL;

	/** Hands over the directory the next dialog answers with (as if the user picked it); NIL answers cancel. */
	public void handOver(@NotNull DirectoryURI path) {
		handedPath = path;
	}

	/** Asks for a directory; NIL when cancelled. */
	public @NotNull DirectoryURI choose(@Nullable UIWindow owner, @NotNull UIText title) {
		DirectoryURI result = handedPath;
		handedPath = DirectoryURI.NIL;
		System.out.println("DirectoryChooser: " + title + " -> " + (result.isNIL() ? "cancelled" : result.toString()));
		return result;
	}
}
