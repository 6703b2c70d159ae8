// Stand-in for the missing module ln.ui_node: UIMasterWindow, a frame or dialog (a window with its own decoration).
package ln.ui_node.window.master;

import java.util.List;
import java.util.function.BooleanSupplier;

import ln.base_data.Data;
import ln.ui_node.UINodeService;
import ln.ui_node.window.UIParentWindow;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.UIWindowContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class UIMasterWindow extends UIWindow implements UIParentWindow {

	private final MasterWindowDecorationType decorationType;
	private BooleanSupplier onCloseFunction = () -> true;
	private boolean allowResize = true;

	protected UIMasterWindow(@NotNull UIWindowContext windowContext, @Nullable UIWindow parentWindow,
			@NotNull MasterWindowDecorationType decorationType, @NotNull Data title) {
		super(windowContext, parentWindow, title);
		this.decorationType = decorationType;
	}

	public @NotNull MasterWindowDecorationType getDecorationType() {
		return decorationType;
	}

	/** Asked when the window is closed; {@code false} keeps it open. */
	public void setOnCloseFunction(@NotNull BooleanSupplier onCloseFunction) {
		this.onCloseFunction = onCloseFunction;
	}

	/** Closes the window as its close button does: hides it when the close function allows. */
	public void close() {
		if (onCloseFunction.getAsBoolean()) {
			hide();
		}
	}

	public void setAllowResize(boolean allowResize) {
		this.allowResize = allowResize;
	}

	public boolean isAllowResize() {
		return allowResize;
	}

	@Override
	public @NotNull List<UIWindow> getChildren() {
		return UINodeService.get().getShowingWindows().stream().filter(w -> w.getParentWindow() == this).toList();
	}

	/** Sizes the window to its content (no layout pass in the in-memory toolkit). */
	public void pack() {
	}
}
