/*
 * Base for a windowed application. start builds the main frame through the subclass's
 * createMainFrame, installs two debug actions on its root, makes it the active window and shows it
 * under a bounds key taken from its title. Frames are tracked in one list through registerFrame
 * and deregisterFrame, and a deregistration that empties the list ends the JVM when
 * exitWhenNoFrames is set. The window context is built once in the constructor by a factory that
 * receives this application and the shared data-format property. FocusTracker, when switched on,
 * prints focus-owner changes of whichever window is active and moves its listener whenever the
 * active window changes.
 */
package ln.belnovo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ChangeAwareBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.i18n.UIText;
import ln.base_data.i18n.UITextBlock;
import ln.base_data.locale.DataFormatContext;
import ln.base_data.locale.DefaultDataFormatContext;
import ln.base_data.text.IdentifierPath;
import ln.ui_clipboard.api.Clipboard;
import ln.ui_clipboard.api.ClipboardService;
import ln.ui_node.StyleService;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.Action;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionManager;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.UIWindowContext;
import ln.ui_node.window.master.MasterWindowDecorationType;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.control.Button;
import ln.belnovo.dialog.DialogFactory;
import app.belnovo.inspector.VisualInspector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractVisualApplication implements VisualApplication {
	
	private static final boolean DEBUG = false;
	
	/**
	 * Setting this to true attaches focusOwnerListener to the active window's focus owner and
	 * follows later active-window changes; setting it to false detaches both listeners again.
	 */
	protected W_ChangeAwareBoolean withFocusOwnerHint = new FocusTracker();
	
	private final UIText title;
	private final boolean packOnStart;
	private final boolean exitWhenNoFrames;
	private final MasterWindowDecorationType decorationType;
	
	private final VisualInspector inspector = new VisualInspector();
	/**
	 * Starts as DefaultDataFormatContext.DE; this same property instance is handed to the
	 * window-context factory in the constructor.
	 */
	private final NotNullProperty<DataFormatContext> dataFormatContext = new SimpleNotNullProperty<>(DefaultDataFormatContext.DE);
	
	/**
	 * Null until start sets the main frame; FocusTracker reads it and listens to it.
	 */
	private ObjectProperty<UIWindow> activeWindow = new SimpleObjectProperty<>(null);
	
	/**
	 * getRegisteredFrames returns this very list, so callers see later registrations and removals.
	 */
	private List<UIFrame> frames = new ArrayList<>();
	private final UIWindowContext windowContext;
	
	// Prints every change of the focus owner while the focus-hint mode is on
	private final ValueChangeListener<UINode> focusOwnerListener = (p, o, n) -> System.out.println("FocusOwner:   " + o + " -> " + n);
	
	protected AbstractVisualApplication() {
		this(UIText.GLOBAL(AbstractVisualApplication.class.getSimpleName()), false, true);
	}
	
	protected AbstractVisualApplication(@NotNull UIText title, boolean packOnStart, boolean exitWhenNoFrames) {
		this(title, packOnStart, exitWhenNoFrames, MasterWindowDecorationType.DECORATED, UIWindowContext::new);
	}

	/**
	 * The factory runs last, after the fields above are set, and receives this instance while the
	 * subclass constructor body has not yet run.
	 */
	protected AbstractVisualApplication(@NotNull UIText title,
										boolean packOnStart,
										boolean exitWhenNoFrames,
										@NotNull MasterWindowDecorationType decorationType,
										@NotNull BiFunction<VisualApplication, NotNullProperty<DataFormatContext>, UIWindowContext> windowContextFactory) {
		this.title = title;
		this.packOnStart = packOnStart;
		this.exitWhenNoFrames = exitWhenNoFrames;
		this.decorationType = decorationType;
		windowContext = windowContextFactory.apply(this, dataFormatContext);
	}

	@Override
	public final void start() {
		System.currentTimeMillis();
		
		UIFrame main = createMainFrame(windowContext);
		installActions(main);
		
		// The inner runLater is queued only when the outer task runs, which puts pack one more
		// turn of the UI queue later.
		if (packOnStart) UINodeService.get().runLater(() -> {
			UINodeService.get().runLater(main::pack);
			}
		);

		// set as active window
		propActiveWindow().set(main);

		// Bounds key from the formatted title with '.', '-', '_', ' ', '[' and ']' removed; for
		// example "My App [v2]" becomes "MyAppv2.windowsBounds".
		String windowBoundsName = main.propTitle().get().format(main.getDataFormatContext().get()).stringValue()
				.replace(".", "").replace("-", "").replace("_", "").replace(" ", "")
				.replace("[", "").replace("]", "")
				+ ".windowsBounds";

		main.show(IdentifierPath.valueOf(windowBoundsName));
	}
	@NotNull
	public Clipboard getClipboard() {
		return ClipboardService.get().getClipboard();
	}

	/**
	 * Only the assertion stops a duplicate; with assertions off, the same frame is added a second
	 * time.
	 */
	public void registerFrame(@NotNull UIFrame frame) {
		assert !frames.contains(frame);
		frames.add(frame);
	}
	/**
	 * The exit check runs after every removal, so removing the last registered frame may end the
	 * process.
	 */
	public void deregisterFrame(@NotNull UIFrame uiFrame) {
		assert frames.contains(uiFrame);
		frames.remove(uiFrame);
		exitIfNoFrames();
	}

	@Override
	public List<UIFrame> getRegisteredFrames() {
		return frames;
	}

	public final ObjectProperty<UIWindow> propActiveWindow() {
		return activeWindow;
	}

	@NotNull
	public NotNullProperty<DataFormatContext> propDataFormatContext() {
		return dataFormatContext;
	}

	/**
	 * Called once, from start, with the constructor-built context; the returned frame needs a
	 * non-null root because installActions asserts one.
	 */
	protected abstract UIFrame createMainFrame(@NotNull UIWindowContext windowContext);

	protected final UIText getTitle() {
		return title;
	}
	final MasterWindowDecorationType getDecorationType() {
		return decorationType;
	}

	protected final Button getInspectorButton() {
		return inspector.getInspectorButton();
	}

	/**
	 * Adds two actions to the main frame's root: one prints the style document hierarchy, and one
	 * opens the inspector on the root of the window holding the triggering node.
	 */
	private void installActions(@NotNull UIFrame main) {
		UINode root = main.propRoot().get();
		assert root != null : "Surface root must not be null.";

		UINodeService.get().getActionManager().addExecutableActionsTo(root, new AbstractAction(ActionManager.APP_SHOW_UI_TREE) {
					@Override
					protected void doExecute(@NotNull ActionContext context) {
						StyleService.get().getUINodeStyleSheetManager().getDocumentModel().printHierarchy();
					}
				},
				new Action[0]
		);


		UINodeService.get().getActionManager().addExecutableActionsTo(root, new AbstractAction(ActionManager.APP_INSPECT_UI_NODES) {
					@Override
					protected void doExecute(@NotNull ActionContext context) {
						System.out.print("Inspecting...");
						try {
							// A NullPointerException anywhere in this chain or inside the
							// inspector is caught; the dialog and console message name the main
							// frame's root captured above, not the triggering window.
							inspector.startInspection(context.getUINode().getUIWindow().get().propRoot().get());
						} catch (NullPointerException e) {
							DialogFactory.newErrorDialog(context.getUINode().getUIWindow().get(), UIText.DE("Fehler beim Laden des Visual.Inspectors"), UIText.NIL, UITextBlock.DE("Grund: " + e + " @ " + root.getIdentifier().stringValue())).display();
							System.out.println("\t FAILED! Reason: " + e + " @ " + root.getIdentifier().stringValue());
						}
					}
				},
				new Action[0]
		);
	}
	/**
	 * System.exit(0) stops the whole JVM, not just this application.
	 */
	private void exitIfNoFrames() {
		if (exitWhenNoFrames && frames.isEmpty()) {
			System.exit(0);
		}
	}

	private String formatElapsed(long start, long end) {
		return "(" + (end - start) + " ms)";
	}

	/**
	 * A change-aware boolean whose changed callback adds or removes the focus and window listeners
	 * as the value flips.
	 */
	private class FocusTracker extends W_ChangeAwareBoolean {

		// Updating the listener when the focus-control is changed. (visual-level feature)
		private final ValueChangeListener<UIWindow> windowListener = (p, o, n) -> updateFocusListeners(o, n);


		private FocusTracker() {
			super(DEBUG);
		}

		@Override
		protected void changed(boolean oldValue, boolean newValue) {

			// Only the window active at toggle time is attached here; windows that become active
			// later are handled through windowListener.
			UIWindow active = activeWindow.get();
			if (active != null) {	// Add focus-indicator listener to the currently focused node
				if (newValue) {
					active.getFocusOwner().addChangeListener(focusOwnerListener);
				} else {
					active.getFocusOwner().removeChangeListener(focusOwnerListener);
				}
			}

			if (newValue) {
				// Updating the listener when the focus-control is changed. (visual-level feature)
				activeWindow.addChangeListener(windowListener);
			} else {
				activeWindow.removeChangeListener(windowListener);
			}
		}

		/**
		 * Either side may be null, for example when the active window is cleared, and is then
		 * skipped.
		 */
		private void updateFocusListeners(@Nullable UIWindow oldWindow, @Nullable UIWindow newWindow) {
			if (oldWindow != null) oldWindow.getFocusOwner().removeChangeListener(focusOwnerListener);
			if (newWindow != null) newWindow.getFocusOwner().addChangeListener(focusOwnerListener);
		}
	}




}
