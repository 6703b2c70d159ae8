/*
 * Assembles a splash screen from child controls: a vertical root holding an image pane and an
 * inner-tagged progress pane, which holds a status label followed by a progress bar. The image,
 * fit size and task properties are forwarded straight from the children, so setting them changes
 * the children themselves. When the node is created, the root pane's node is reused and given the
 * splash element type for styling. It is then registered with callbacks that tie the label's text
 * to the current task's status.
 */
package ln.belnovo.splash;

import ln.base_binding.function.LNFunction;
import ln.base_binding.int32.IntProperty;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_binding.object.ObjectProperty;
import ln.base_data.other.Image;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.control.progress.BackgroundTask;
import ln.ui_node.control.progress.ProgressForm;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_style.stylesheet.StyleSheet;
import ln.belnovo.AbstractVisual;
import ln.belnovo.control.Label;
import ln.belnovo.image.ImageView;
import ln.belnovo.pane.StackPane;
import ln.belnovo.pane.VerticalPane;
import ln.belnovo.progress.ProgressView;

import org.jetbrains.annotations.NotNull;

public class SplashView extends AbstractVisual{
	private final VerticalPane rootPane = new VerticalPane(Identifier.valueOf("SplashViewRoot"), false);
	
	private final ImageView imageView = new ImageView(Identifier.valueOf("Image"));
	
	private final Label progressText = new Label(Identifier.valueOf("ProgressText"));
	private final ProgressView progressView = new ProgressView(Identifier.valueOf("ProgressView"), ProgressForm.BAR);
	
	public SplashView(@NotNull Identifier newName) {
		super(newName);

		final StackPane imagePane = new StackPane(Identifier.valueOf("ImagePane"));
		final VerticalPane progressPane = new VerticalPane(Identifier.valueOf("ProgressPane"), false);
		progressPane.addTags(TagIdentifiers.TAG_INNER);
		imageView.propBaseline().set(0);
		
		imagePane.add(imageView);
		progressPane.addAll(progressText, progressView);
		
		rootPane.addAll(imagePane, progressPane);
	}

	public void applyStyleSheet(StyleSheet<?> newStyleSheet) {
		propSubStyleSheet().set(newStyleSheet);
	}
	
	@Override
	public @NotNull Symbol getSymbol() {
		return Symbol.TASK_IN_PROGRESS_16;
	}

	public NotNullProperty<Image> propImage() {
		return imageView.propImageData();
	}

	public ObjectProperty<BackgroundTask<?>> propTask() {
		return progressView.propTask();
	}
	
	public @NotNull IntProperty propImageFitWidth() {
		return imageView.propFitWidth();
	}

	public @NotNull IntProperty propImageFitHeight() {
		return imageView.propFitHeight();
	}	

	@Override
	protected @NotNull UINode doCreateUINode() {
		// The splash has no node of its own and reuses the root's, so this cast depends on
		// rootPane, a VerticalPane, creating a UIVerticalPane.
		var splash = (UIVerticalPane)rootPane.createUINode();
		// Sets the splash element type, so stylesheet selectors written for that element type
		// match this node.
		splash.getStyleOrganizer().setElementType(StyleIdentifiers.ELEMENT_TYPE_SPLASH_VIEW);
		
		return register(splash, s -> bindText(s, progressText), s -> unbindText(s, progressText));
	}
	
	private void bindText(@NotNull UIVerticalPane splash, @NotNull Label text) {
		install(splash);
		installStyling(splash);
		// Maps a task to its status text; a null task yields a constant NIL text, so the label
		// shows NIL while no task is set.
		LNFunction<BackgroundTask<?>,ObservableNotNull<Text>> function = task -> task==null ? new SimpleNotNull<>(Text.NIL) : task.getStatusInfo(); 
		
		// The label's text is derived from the task property through the function, with NIL passed
		// as the fallback value.
		text.propText().bindTo(progressView.propTask().boxedObservableNotNull(function, Text.NIL));
	}
	
	private void unbindText(@NotNull UIVerticalPane splash, @NotNull Label text) {
		uninstall(splash);
		uninstallStyling(splash);
		// Only the label binding is undone here; the progress view's bindings belong to the
		// callbacks it registers itself.
		text.propText().unbind();
	}
}
