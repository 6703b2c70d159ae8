// Stand-in for the missing module ln.ui_node: UIWindow, an in-memory window holding a root node (no drawing).
package ln.ui_node.window;

import java.util.ArrayList;
import java.util.List;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.ObservableObject;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.locale.DataFormatContext;
import ln.ui_node.UIApplication;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.event.Action;
import ln.ui_node.inspection.UINodeIndicator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class UIWindow {

	private final UIWindowContext windowContext;
	private final @Nullable UIWindow parentWindow;
	private final NotNullProperty<Data> title;
	private final ObjectProperty<UINode> root = new SimpleObjectProperty<>(null);
	private final ObjectProperty<UINode> focusOwner = new SimpleObjectProperty<>(null);
	private final W_ObservableBoolean showing = W_ObservableBoolean.of(false);
	private final W_ObservableBoolean enable = W_ObservableBoolean.of(true);
	private final List<Action> actions = new ArrayList<>();
	private final FocusManager focusManager = new FocusManager(this);
	private final UINodeIndicator inspectionPane = new UINodeIndicator();

	protected UIWindow(@NotNull UIWindowContext windowContext, @Nullable UIWindow parentWindow, @NotNull Data title) {
		this.windowContext = windowContext;
		this.parentWindow = parentWindow;
		this.title = new SimpleNotNullProperty<>(title);
		root.addChangeListener((observable, oldRoot, newRoot) -> {
			if (isShowing()) {
				if (oldRoot != null) oldRoot.attachWindow(null);
				if (newRoot != null) newRoot.attachWindow(this);
			}
		});
	}

	public @NotNull UIWindowContext getWindowContext() {
		return windowContext;
	}

	public @NotNull UIApplication getApplication() {
		return windowContext.getApplication();
	}

	public @NotNull NotNullProperty<DataFormatContext> getDataFormatContext() {
		return windowContext.getDataFormatContext();
	}

	/** The window this one belongs to (a dialog's owner), {@code null} for a top window. */
	public @Nullable UIWindow getParentWindow() {
		return parentWindow;
	}

	public @NotNull NotNullProperty<Data> propTitle() {
		return title;
	}

	public @NotNull ObjectProperty<UINode> propRoot() {
		return root;
	}

	public @NotNull W_ObservableBoolean propEnable() {
		return enable;
	}

	//==========================================================================
	// Showing
	//==========================================================================

	/** Attaches the root's subtree (each node's getUIWindow() becomes this window) and prints one line. */
	protected void doShow() {
		if (isShowing()) return;
		UINodeService.get().windowShown(this);
		UINode r = root.get();
		if (r != null) r.attachWindow(this);
		System.out.println(getClass().getSimpleName() + " shown: " + getTitleString());
		// last, so that a listener which hides the window (a run pressing a button) is not undone
		showing.set(true);
		UINodeService.get().notifyShown(this);
	}

	/** Detaches the root's subtree. */
	public void hide() {
		if (!isShowing()) return;
		UINode r = root.get();
		if (r != null) r.attachWindow(null);
		setFocusOwner(null);
		showing.set(false);
		UINodeService.get().windowHidden(this);
		System.out.println(getClass().getSimpleName() + " hidden: " + getTitleString());
	}

	public boolean isShowing() {
		return showing.isTrue();
	}

	public @NotNull R_ObservableBoolean getShowing() {
		return showing;
	}

	public void toFront() {
		// one in-memory window is not in front of another
	}

	public @NotNull String getTitleString() {
		return title.get().format(getDataFormatContext().get()).stringValue();
	}

	//==========================================================================
	// Focus
	//==========================================================================

	public @NotNull ObservableObject<UINode> getFocusOwner() {
		return focusOwner;
	}

	/** Makes the node (a node of this window or {@code null}) the focus owner; it and its parents hold the focus. */
	public void setFocusOwner(@Nullable UINode node) {
		UINode old = focusOwner.get();
		if (old == node) return;
		List<UINode> holders = new ArrayList<>();
		for (UINode n = node; n != null; n = n.getUIParent().get()) holders.add(n);
		for (UINode n = old; n != null; n = n.getUIParent().get()) {
			if (!holders.contains(n)) n.setFocused(false);
		}
		focusOwner.set(node);
		for (UINode n : holders) n.setFocused(true);
	}

	public @NotNull FocusManager getFocusManager() {
		return focusManager;
	}

	//==========================================================================
	// Actions and inspection
	//==========================================================================

	/** Actions executable anywhere in the window (see ActionManager.executeAction). */
	public void addAction(@NotNull Action action) {
		actions.add(action);
	}

	public @NotNull List<Action> getActions() {
		return List.copyOf(actions);
	}

	public @NotNull UINodeIndicator getInspectionPane() {
		return inspectionPane;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " '" + getTitleString() + "'";
	}
}
