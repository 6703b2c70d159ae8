// Stand-in for the missing module ln.ui_clipboard: Clipboard, the application's clipboard (the project only hands it out).
package ln.ui_clipboard.api;

public final class Clipboard {
}
