package ln.belnovo.dialog;

import ln.base_data.Data;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.master.UIDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Superclass of the dialogs that change a setting of the application; they stay open beside their parent window.
 * @param <R> The result type of {@link #display()}
 */
public abstract class AbstractConfigDialog<R> extends AbstractDialog<R> {

    protected AbstractConfigDialog(final @Nullable UIWindow parent, final @NotNull Data title) {
        super(parent, title, UIDialog.Modality.NONE);
    }

}
