package ln.belnovo.dialog;

import java.util.function.BooleanSupplier;

import ln.base_data.Data;
import ln.ui_node.UINode;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.master.UIDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Common superclass of the dialogs: holds the {@link UIDialog}, puts the content into it and shows it.
 * @param <R> The result type of {@link #display()}
 */
public abstract class AbstractDialog<R> {

    private final @Nullable UIWindow owner;

    private final UIDialog dialog;

    /**
     * Creates a new dialog.
     * @param owner The parent Window (or {@code null} for no parent)
     * @param title The Title data
     * @param modality The modality of the dialog window
     */
    protected AbstractDialog(final @Nullable UIWindow owner, final @NotNull Data title, final @NotNull UIDialog.Modality modality) {
        this.owner = owner;
        this.dialog = UIDialog.create(owner, title, modality);
    }

    /** The content shown in the dialog. */
    public abstract @NotNull UINode getContent();

    /**
     * Shows the dialog.
     * @return The result of the dialog; this class has none, subclasses return theirs
     */
    public @Nullable R display() {
        if (dialog.propRoot().get() == null) {
            dialog.propRoot().set(getContent());
        }
        dialog.setOnCloseFunction(onClose());
        dialog.display();
        return null;
    }

    public void hide() {
        dialog.hide();
    }

    /**
     * Asked when the dialog's window is closed.
     * @return whether the window may close itself; subclasses that hide the dialog on their own return {@code false}
     */
    public BooleanSupplier onClose() {
        return () -> true;
    }

    /** Called when the font size of the dialog changed; subclasses re-layout here. */
    protected void fontSizeChanged() {
    }

    public @NotNull UIDialog getDialog() {
        return dialog;
    }

    public @Nullable UIWindow getOwner() {
        return owner;
    }

}
