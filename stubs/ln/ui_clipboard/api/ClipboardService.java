// Stand-in for the missing module ln.ui_clipboard: ClipboardService, gives the application's clipboard.
package ln.ui_clipboard.api;

import org.jetbrains.annotations.NotNull;

public final class ClipboardService {

	private static final ClipboardService INSTANCE = new ClipboardService();

	private final Clipboard clipboard = new Clipboard();

	private ClipboardService() {
	}

	public static @NotNull ClipboardService get() {
		return INSTANCE;
	}

	public @NotNull Clipboard getClipboard() {
		return clipboard;
	}
}
