// Stand-in for the missing module ln.ui_node: FileChooser, the open/save file dialog; it returns the path a run handed it beforehand (NIL = cancel).
package ln.ui_node.io;

import java.util.Arrays;
import java.util.List;

import ln.base_data.i18n.UIText;
import ln.base_data.uri.FileURI;
import ln.ui_node.window.UIWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FileChooser {

	private @NotNull FileURI handedPath = FileURI.NIL;

	/** Hands over the path the next open/save dialog answers with (as if the user picked it); NIL answers cancel. */
	public void handOver(@NotNull FileURI path) {
		handedPath = path;
	}

	/** Asks for a file to open; NIL when cancelled. */
	public @NotNull FileURI open(@Nullable UIWindow owner, @NotNull UIText title, @NotNull ExtensionFilter... filters) {
		return answer("open", title, filters);
	}

	/** Asks for a file to save to; NIL when cancelled. */
	public @NotNull FileURI save(@Nullable UIWindow owner, @NotNull UIText title, @NotNull ExtensionFilter... filters) {
		return answer("save", title, filters);
	}

	private @NotNull FileURI answer(@NotNull String mode, @NotNull UIText title, @NotNull ExtensionFilter[] filters) {
		FileURI result = handedPath;
		handedPath = FileURI.NIL;
		System.out.println("FileChooser " + mode + ": " + title + (filters.length == 0 ? "" : " " + Arrays.toString(filters))
				+ " -> " + (result.isNIL() ? "cancelled" : result.toString()));
		return result;
	}

	/** A named group of file extensions offered by the dialog. */
	public static class ExtensionFilter {

		private final UIText description;
		private final List<String> extensions;

		public ExtensionFilter(@NotNull UIText description, @NotNull String... extensions) {
			this.description = description;
			this.extensions = List.of(extensions);
		}

		public @NotNull UIText getDescription() {
			return description;
		}

		public @NotNull List<String> getExtensions() {
			return extensions;
		}

		@Override
		public String toString() {
			return description + " " + extensions;
		}
	}
}
