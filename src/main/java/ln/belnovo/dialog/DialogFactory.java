/*
 * Gathers the constructors of this package's dialogs behind static methods, so callers receive
 * them typed as AbstractDialog or AbstractConfigDialog with their result type. Most methods pass
 * their arguments unchanged to a dialog class. MessageDialog, defined here, builds its content
 * once in its constructor from an optional header and a wrapping text, and passes its answers to
 * AnswerDialog.
 */
package ln.belnovo.dialog;

import com.lucanet.base.misc.ProxySettings;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_data.Data;
import ln.base_data.i18n.UIText;
import ln.base_data.locale.DataFormatContext;
import ln.base_data.locale.LanguageTag;
import ln.base_data.other.Symbol;
import ln.base_data.text.Name;
import ln.base_data.text.TextBlock;
import ln.ui_node.UILayoutUtil;
import ln.ui_node.UINode;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.progress.BackgroundTask;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.window.UIWindow;
import ln.ui_x.optionpane.Answer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Creates the dialogs of this package; {@code display()} shows a dialog and returns its result.
 */
public final class DialogFactory {

    /**
     * The private constructor prevents instances; only the static factory methods are used.
     */
    private DialogFactory() {
    }

    /**
     * Error and info dialogs are built identically: a message whose only answer is OK.
     */
    public static @NotNull AbstractDialog<Answer> newErrorDialog(final @Nullable UIWindow owner, final @NotNull UIText title, final @NotNull Data header, final @NotNull Data text) {
        return new MessageDialog(owner, title, header, text, Answer.OK);
    }

    public static @NotNull AbstractDialog<Answer> newInfoDialog(final @Nullable UIWindow owner, final @NotNull UIText title, final @NotNull Data header, final @NotNull Data text) {
        return new MessageDialog(owner, title, header, text, Answer.OK);
    }

    public static @NotNull AbstractDialog<Answer> newYesNoCancelDialog(final @Nullable UIWindow owner, final @NotNull UIText title, final @NotNull Data header, final @NotNull Data text) {
        // The answers are passed in the order YES, NO, CANCEL.
        return new MessageDialog(owner, title, header, text, Answer.YES, Answer.NO, Answer.CANCEL);
    }

    public static <T> @NotNull AbstractDialog<Answer> newProgressDialog(final @Nullable UIWindow parent, final @NotNull BackgroundTask<T> task) {
        return new ProgressDialog<>(parent, task);
    }

    public static @NotNull AbstractDialog<Answer> newLicenseDialog(final @Nullable UIWindow parent, final @NotNull Symbol icon, final @NotNull Data message, final @NotNull TextBlock text) {
        return new LicenseDialog(parent, icon, message, text);
    }

    public static @NotNull AbstractConfigDialog<Void> newLanguageDialog(final @Nullable UIWindow parent, final @NotNull NotNullProperty<DataFormatContext> contextProperty, final @NotNull Consumer<LanguageTag> onLanguageChanged) {
        return new LanguageDialog(parent, contextProperty, onLanguageChanged);
    }

    /**
     * The validator, data supplier and both flags are passed unchanged to the dialog.
     */
    public static @NotNull AbstractDialog<ProxySettings> newProxySettingsDialog(final @Nullable UIWindow owner, final @NotNull ProxySettings proxySettings, final @NotNull Predicate<ProxySettings> validator, final @NotNull Supplier<Data> dataSupplier, final boolean managedGlobally, final boolean restartRequired) {
        return new ProxySettingsDialog(owner, proxySettings, validator, dataSupplier, managedGlobally, restartRequired);
    }

    public static <T> @NotNull AbstractDialog<Void> newItemOrderDialog(final @NotNull UIWindow owner, final @NotNull UINameAccess<T> cellValueAccess, final @NotNull W_ObservableList<T> list) {
        return new ItemOrderDialog<>(owner, cellValueAccess, list);
    }

    public static @NotNull AbstractDialog<Name> newCreateShortcutDialog(final @NotNull UIWindow ownerWindow, final @NotNull Name fileName, final @NotNull CreateShortcutTask task) {
        return new CreateShortcutDialog(ownerWindow, fileName, task);
    }

    /** A message with an optional headline, answered by one of its buttons. */
    private static final class MessageDialog extends AnswerDialog {

        private final UINode content;

        MessageDialog(final @Nullable UIWindow owner, final @NotNull UIText title, final @NotNull Data header, final @NotNull Data text, final @NotNull Answer... answers) {
            // The title goes to the superclass; the header and the text only shape the content.
            super(owner, title, answers);
            final UILabel textLabel = UILabel.create(text);
            // Wrapping lets long messages break into lines.
            textLabel.propWrapText().set(true);
            // A NIL header leaves out the headline label, so the column holds only the text.
            if (header.isNIL()) {
                content = UILayoutUtil.asInnerColumn(textLabel);
            } else {
                final UILabel headerLabel = UILabel.create(header);
                headerLabel.addTags(TagIdentifiers.TAG_HEADLINE);
                content = UILayoutUtil.asInnerColumn(headerLabel, textLabel);
            }
        }

        @Override
        public @NotNull UINode getContent() {
            return content;
        }

    }

}
