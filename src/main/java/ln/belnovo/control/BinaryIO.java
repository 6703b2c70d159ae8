/*
 * Lets the user attach a binary payload: a horizontal pane shows a size label and links to import
 * a file, export the bytes and remove them. The single piece of state is the data property, and a
 * change listener derives both the label text and whether the export and delete links are visible.
 * That listener is hooked up when the pane is attached to the surface and removed on detach.
 * Import replaces the data with a file's bytes (capped at 100 MB), export writes them to a chosen
 * file, and delete resets them to NIL after confirmation. The same three operations are offered as
 * actions, registered on the pane only while it has focus.
 */
package ln.belnovo.control;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.i18n.UIText;
import ln.base_data.i18n.UITextBlock;
import ln.base_data.locale.DataFormatContext;
import ln.base_data.other.Binary;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_data.text.VarChar;
import ln.base_data.uri.FileURI;
import ln.base_locale.BaseLocaleManager;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIHyperlink;
import ln.ui_node.control.UILabel;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.Action;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionManager;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.window.UIWindow;
import ln.belnovo.control.table.DataEditor;
import ln.belnovo.dialog.DialogFactory;
import ln.ui_x.optionpane.Answer;

import org.jetbrains.annotations.NotNull;

public class BinaryIO extends Control implements DataEditor<Binary> {
    /** Megabyte in Bytes. */
    private static final int MEGABYTE = 1048576;

    /** Maximum loadable file size in MB. */
    private static final int MAX_SIZE_MB = 100;

    /** The binary data property. */
    private final NotNullProperty<Binary> data = new SimpleNotNullProperty<>(Binary.NIL);

    /**
     * Creates a new control element with the specified element id.
     *
     * @param elementId
     *            The element id must not be {@code null}.
     */
    public BinaryIO(@NotNull final Identifier elementId) {
        super(elementId);
    }

    @NotNull
    @Override
    public Symbol getSymbol() {
        return Symbol.BINARY;
    }

    @SuppressWarnings("javadoc")
    @NotNull
    @Override
    protected UINode doCreateUINode() {
        // Captured once here and reused by the data listener, so every later relabel formats with
        // this same context.
        final DataFormatContext context = BaseLocaleManager.getDataFormatContext();
        final UIHorizontalPane pane = UINodeService.get().getNodeFactory().newHorizontalPane(this);
        pane.addTag(TagIdentifiers.TAG_INNER);

        addBinaryActions(pane);

        // Kept apart from the data itself; the listener below rewrites it on every data change.
        final NotNullProperty<Text> label = new SimpleNotNullProperty<>(formatLabel(context));
        final UILabel labelMessage = UILabel.create(label);

        // The owner window is looked up at click time, not at creation, because the pane is only
        // placed in a window later.
        final UIHyperlink btnImport = UIHyperlink.create(UIText.DE("Importieren"), event -> importBinary(pane.getUIWindow().get()));

        final UIHyperlink btnExport = UIHyperlink.create(UIText.DE("Exportieren"), event -> exportBinary(pane.getUIWindow().get()));

        final UIHyperlink btnDelete = UIHyperlink.create(UIText.DE("Entfernen"), event -> deleteBinary(pane.getUIWindow().get()));

        // Only path that keeps link visibility and label text consistent with the data; nothing
        // else updates them.
        final ValueChangeListener<Binary> dataListener = (observable, oldValue, newValue) -> {
            updateLinkVisibility(btnExport, btnDelete);
            label.set(formatLabel(context));
        };

        pane.add(UILabel.create(UIText.DE("Datei:")));
        pane.add(labelMessage);
        pane.add(btnImport);
        pane.add(btnExport);
        pane.add(btnDelete);

        final ValueChangeListener<Bool> enableListener = createEnableListener(pane);
        // On attach, the listener is added and then fired once by hand with the current value, so
        // data set before attachment is shown at once. On detach it is removed, so the detached
        // pane no longer follows later changes.
        return register(pane, p -> {
            attachToSurface(pane, enableListener);
            this.data.addChangeListener(dataListener);
            dataListener.changed(this.data, null, this.data.get());
        }, p -> {
            detachFromSurface(pane, enableListener);
            this.data.removeChangeListener(dataListener);
        });
    }

    @NotNull
    @Override
    public NotNullProperty<Binary> propData() {
        return this.data;
    }

    /**
     * Adds context sensitive actions to the pane.
     *
     * @param pane
     *            The pane.
     */
    private void addBinaryActions(final UIHorizontalPane pane) {
        // One instance of each action per pane, so that the very objects added on focus gain are
        // the ones removed on focus loss.
        final Action importAction = new ImportAction();
        final Action exportAction = new ExportAction();
        final Action deleteAction = new DeleteAction();

        // Actions are offered only while this pane is focused, so their shortcuts cannot hit a
        // control the user is not working in.
        pane.isUIFocused().addChangeListener((observable, oldValue, newValue) -> {
            final ActionManager actionManager = UINodeService.get().getActionManager();

            if (newValue.isTrue()) {
                actionManager.addExecutableActionsTo(pane, importAction, exportAction, deleteAction);
            } else {
                actionManager.removeExecutableActionsFrom(pane, importAction, exportAction, deleteAction);
            }
        });
    }

    /**
     * Exportiert die Binärdaten.
     *
     * @param owner
     *            Das Fenster, aus dem die Aktion heraus ausgelöst wird.
     */
    private void exportBinary(@NotNull final UIWindow owner) {
        // A NIL path means the chooser was cancelled; nothing is written and no dialog appears.
        final FileURI uri = UINodeService.get().getFileChooser().save(owner, UIText.DE("Exportieren"));
        if (uri.getPath().isNIL()) {
            return;
        }
        final File result = new File(uri.getPath().stringValue());

        // FileOutputStream truncates an existing file, and try-with-resources closes it. The
        // success dialog appears only if the whole array was written without an IOException.
        try (final FileOutputStream fos = new FileOutputStream(result)) {
            fos.write(this.data.get().getBytes());

            DialogFactory.newInfoDialog(owner, UIText.DE("Exportieren"), UIText.NIL, UITextBlock.DE("Die Datei wurde erfolgreich exportiert!")).display();
        } catch (final IOException e) {
            // The exception message is shown to the user as the dialog text.
            DialogFactory.newErrorDialog(owner, UIText.DE("Exportieren"), UIText.NIL, UITextBlock.TYPE.convert(VarChar.valueOf(e.getMessage()))).display();
        }
    }

    /**
     * Importiert Binärdaten in die Komponente.
     *
     * @param owner
     *            Das Fenster, aus dem die Aktion heraus ausgelöst wird.
     */
    private void importBinary(@NotNull final UIWindow owner) {
        final FileURI uri = UINodeService.get().getFileChooser().open(owner, UIText.DE("Importieren"));
        if (uri.getPath().isNIL()) {
            return;
        }

        final File result = new File(uri.getPath().stringValue());

        // Strictly greater than, so a file of exactly 104857600 bytes is still accepted. A path
        // that does not exist has length 0 and then fails when opened, landing in the catch below.
        if (result.length() > MEGABYTE * MAX_SIZE_MB) {
            DialogFactory.newErrorDialog(owner, UIText.DE("Importieren"), UIText.NIL, UITextBlock.textDE("Die Datei ist zu groß, die maximal unterstützte Dateigröße ist %1 MB!").param("%1", MAX_SIZE_MB).build())
                    .display();
            return;
        }

        try {
            // Dateiinhalt in einen Byte-Array schreiben
            final byte[] buffer = new byte[(int) result.length()];
            // Write position in buffer; after the loop it equals the number of bytes read.
            int i = 0;
            // The 65536-byte buffer means the single-byte read() calls below are mostly served
            // from memory instead of the file.
            try (final BufferedInputStream in = new BufferedInputStream(new FileInputStream(result), MEGABYTE / 16)) {
                int b;
                b = in.read();
                while (b != -1) {
                    buffer[i++] = (byte) b;
                    b = in.read();
                }

                // The property is set only after the whole file has been read, so listeners never
                // see partial data. If reading fails, the previous data stays.
                this.data.set(Binary.valueOf(buffer));
            }
        } catch (final IOException e) {
            // Unlike export, the message is placed into a "Fehler: %1" template.
            DialogFactory.newErrorDialog(owner, UIText.DE("Importieren"), UIText.NIL, UITextBlock.textDE("Fehler: %1").param("%1", Text.TYPE.convert(VarChar.valueOf(e.getMessage()))).build()).display();
        }
    }

    /**
     * Deletes the internal data.
     *
     * @param owner
     *            Das Fenster, aus dem die Aktion heraus ausgelöst wird.
     */
    private void deleteBinary(@NotNull final UIWindow owner) {
        // Only an explicit YES clears the data; NO or Cancel leave it as it is.
        final Answer answer = DialogFactory.newYesNoCancelDialog(owner, UIText.DE("Entfernen"), UIText.NIL, UITextBlock.DE("Soll die Datei wirklich entfernt werden?")).display();
        if (answer == Answer.YES) {
            this.data.set(Binary.NIL);
        }
    }

    /**
     * Ermittelt, ob die Links für Export und Delete sichtbar sind.
     *
     * @param btnExport
     *            Der Export-Link
     * @param btnDelete
     *            Der Delete-Link.
     */
    private void updateLinkVisibility(@NotNull final UIHyperlink btnExport, @NotNull final UIHyperlink btnDelete) {
        // Both links follow the same rule: visible exactly when there is data to export or remove.
        btnExport.propVisible().set(!this.data.get().isNIL());
        btnDelete.propVisible().set(!this.data.get().isNIL());
    }

    /**
     * Liefert den aktuellen Text für die Größe.
     *
     * @param context
     *            Der Formatierungskontext.
     *
     * @return
     *         Anzeigetext.
     */
    private Text formatLabel(@NotNull final DataFormatContext context) {
        // NIL gets a fixed "0 Bytes" text run through the same context; otherwise the Binary
        // formats itself, so the label wording comes from that type.
        return (this.data.get().isNIL() ? UIText.DE("0 Bytes").format(context) : this.data.get().format(context));
    }

    /**
     * Actionklasse für Binärdaten-importieren.
     */
    private class ImportAction extends AbstractAction {

        /**
         * Konstruktor.
         */
        private ImportAction() {
            super(UIHorizontalPane.BINARY_IO_IMPORT);
        }

        @Override
        protected void doExecute(@NotNull final ActionContext context) {
            // The owner window is resolved from the node the action was fired on, mirroring the
            // hyperlink handlers.
            importBinary(context.getUINode().getUIWindow().get());
        }

    }

    /**
     * Actionklasse für Binärdaten-exportieren.
     */
    private class ExportAction extends AbstractAction {

        /**
         * Konstruktor.
         */
        private ExportAction() {
            super(UIHorizontalPane.BINARY_IO_EXPORT);
        }

        @Override
        protected void doExecute(@NotNull final ActionContext context) {
            // Same export path as the hyperlink, including the save dialog and the result dialogs.
            exportBinary(context.getUINode().getUIWindow().get());
        }

    }

    /**
     * Actionklasse für Binärdaten-löschen.
     */
    private class DeleteAction extends AbstractAction {

        /**
         * Konstruktor.
         */
        private DeleteAction() {
            super(UIHorizontalPane.BINARY_IO_DELETE);
        }

        @Override
        protected void doExecute(@NotNull final ActionContext context) {
            // Goes through the same confirmation dialog as the Entfernen link.
            deleteBinary(context.getUINode().getUIWindow().get());
        }

    }
}
