package ln.belnovo.dialog;

import org.jetbrains.annotations.NotNull;

/**
 * Creates a shortcut to the application; the application hands it to the {@link CreateShortcutDialog}, which sets
 * the chosen file name and location and runs it in the background.
 */
public abstract class CreateShortcutTask {

    protected String fileName;

    protected boolean createOnDesktop;

    public void setFileName(final @NotNull String fileName) {
        this.fileName = fileName;
    }

    public void setCreateOnDesktop(final boolean createOnDesktop) {
        this.createOnDesktop = createOnDesktop;
    }

    /** Creates the shortcut; called outside the visual thread. */
    public abstract void runInBackground();

}
