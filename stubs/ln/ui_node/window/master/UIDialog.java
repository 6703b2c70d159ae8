// Stand-in for the missing module ln.ui_node: UIDialog, a dialog window; display() never blocks (it returns at once).
package ln.ui_node.window.master;

import java.util.ArrayList;
import java.util.List;

import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.Data;
import ln.base_data.i18n.UIText;
import ln.base_data.locale.DataFormatContext;
import ln.base_data.locale.DefaultDataFormatContext;
import ln.base_data.text.Identifier;
import ln.ui_node.UIApplication;
import ln.ui_node.UINodeService;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.UIWindowContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIDialog extends UIMasterWindow {

	public static final ActionIdentifier DIALOG_COMMIT =
			new ActionIdentifier(Identifier.valueOf("dialogCommit"), UIText.DE("Dialog: Bestätigen"));
	public static final ActionIdentifier DIALOG_CANCEL =
			new ActionIdentifier(Identifier.valueOf("dialogCancel"), UIText.DE("Dialog: Abbrechen"));

	public enum Modality {
		NONE,
		APP_MODAL
	}

	private final Modality modality;

	protected UIDialog(@NotNull UIWindowContext windowContext, @Nullable UIWindow owner, @NotNull Data title, @NotNull Modality modality) {
		super(windowContext, owner, MasterWindowDecorationType.DECORATED, title);
		this.modality = modality;
	}

	/** A dialog in the owner's context; without an owner in the context of a shown frame (or a context of its own). */
	public static @NotNull UIDialog create(@Nullable UIWindow owner, @NotNull Data title, @NotNull Modality modality) {
		UIWindowContext context = owner != null ? owner.getWindowContext() : UINodeService.get().getShowingWindows().stream()
				.filter(UIFrame.class::isInstance)
				.map(UIWindow::getWindowContext)
				.findFirst()
				.orElseGet(() -> new UIWindowContext(new NoApplication(),
						new SimpleNotNullProperty<>((DataFormatContext) DefaultDataFormatContext.DE)));
		return new UIDialog(context, owner, title, modality);
	}

	public @NotNull Modality getModality() {
		return modality;
	}

	/** Shows the dialog; a modal dialog does not block here, it returns at once. */
	public void display() {
		doShow();
	}

	/** The application of dialogs shown while no frame is. */
	private static final class NoApplication implements UIApplication {
		private final List<UIFrame> frames = new ArrayList<>();

		@Override
		public List<UIFrame> getRegisteredFrames() {
			return frames;
		}

		@Override
		public void registerFrame(@NotNull UIFrame frame) {
			frames.add(frame);
		}

		@Override
		public void deregisterFrame(@NotNull UIFrame frame) {
			frames.remove(frame);
		}
	}
}
