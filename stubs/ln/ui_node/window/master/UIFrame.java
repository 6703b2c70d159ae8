// Stand-in for the missing module ln.ui_node: UIFrame, an application's top window.
package ln.ui_node.window.master;

import ln.base_data.Data;
import ln.base_data.text.IdentifierPath;
import ln.ui_node.window.UIWindowContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIFrame extends UIMasterWindow {

	private @Nullable IdentifierPath boundsName;

	protected UIFrame(@NotNull UIWindowContext windowContext, @NotNull MasterWindowDecorationType decorationType, @NotNull Data title) {
		super(windowContext, null, decorationType, title);
	}

	public static @NotNull UIFrame create(@NotNull UIWindowContext windowContext, @NotNull MasterWindowDecorationType decorationType, @NotNull Data title) {
		return new UIFrame(windowContext, decorationType, title);
	}

	public static @NotNull UIFrame create(@NotNull UIWindowContext windowContext, @NotNull Data title) {
		return new UIFrame(windowContext, MasterWindowDecorationType.DECORATED, title);
	}

	/**
	 * Shows the frame and registers it with the application.
	 * @param boundsName the name under which the frame's bounds are kept
	 */
	public void show(@NotNull IdentifierPath boundsName) {
		this.boundsName = boundsName;
		if (!getApplication().getRegisteredFrames().contains(this)) {
			getApplication().registerFrame(this);
		}
		doShow();
	}

	/** Hides (closes) the frame and deregisters it from the application. */
	@Override
	public void hide() {
		if (isShowing()) {
			super.hide();
			getApplication().deregisterFrame(this);
		}
	}

	public @Nullable IdentifierPath getBoundsName() {
		return boundsName;
	}
}
