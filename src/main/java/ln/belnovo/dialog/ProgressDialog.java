/*
 * Shows a status label and a progress bar for a `BackgroundTask` and reports how the wait ended as
 * an `Answer`. `display` attaches a listener to the task's done flag and shows the dialog. When
 * the flag becomes true, the result is set to DONE and the dialog hides. Cancelling through the
 * button or by closing the window requests an abort, sets CANCEL and hides. `hide` always detaches
 * the listener.
 */
package ln.belnovo.dialog;

import java.util.function.BooleanSupplier;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.ui_node.UILayoutUtil;
import ln.ui_node.UINode;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.progress.BackgroundTask;
import ln.ui_node.control.progress.ProgressForm;
import ln.ui_node.control.progress.UIProgressView;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.window.UIWindow;
import ln.ui_x.optionpane.Answer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Progress Dialog.
 */
final class ProgressDialog<T> extends AnswerDialog {
    
    /**
     * Assigned in `buildUI` during construction.
     */
    private UIVerticalPane content;
    
    private final BackgroundTask<T> task;
    
    /**
     * Kept in a field so that `hide` removes the same instance that `display` added.
     */
    private final ValueChangeListener<Bool> doneListener = this::onDoneChanged;
    
    
    /**
     * Creates a new ProgressDialog.
     * @param parent The parent Window (or {@code null} for no parent)
     * @param task The BackgroundTask
     */
    ProgressDialog(final @Nullable UIWindow parent, final @NotNull BackgroundTask<T> task) {
        super(parent, UIText.DE("Bitte warten..."), Answer.CANCEL);
        this.task = task;
        // DONE is the default result; only `cancel` changes it to CANCEL.
        getResult().set(Answer.DONE);
        buildUI();
    }
    
    
    @Override
    public @NotNull UINode getContent() {
        return content;
    }
    
    @Override
    public @Nullable Answer display() {
        // The listener is registered before showing so that completion while the dialog is open is
        // caught.
        task.isDone().addChangeListener(doneListener);
        super.display();
        // Returns whatever the result holds once `super.display()` returns.
        return getResult().get();
    }
    
    @Override
    public void hide() {
        task.isDone().removeChangeListener(doneListener);
        super.hide();
    }
    
    
    // === HELPER ================================================================
    
    @Override
    public BooleanSupplier onClose() {
        return () -> {
            cancel();
            return false;
        };
    }
    
    private void cancel() {
        // Only raises the abort request; the task decides when it actually stops.
        task.propPleaseAbort().set(true);
        getResult().set(Answer.CANCEL);
        hide();
    }
    
    private void buildUI() {
        // button
        final UIButton cancelButton = getButton(Answer.CANCEL);
        cancelButton.propOnAction().set(event -> cancel());
        // The enabled state is taken from `isAbortable` once, when the UI is built.
        cancelButton.propEnableFlag().set(task.isAbortable());
        
        // progressBar
        final UIProgressView progressBar = UIProgressView.create(task, ProgressForm.BAR);
        
        // content pane
        content = UILayoutUtil.asInnerColumn(
                UILabel.create(task.getStatusInfo()),
                progressBar);
        // The bar's maximum width follows the content width, which is 450 in this dialog.
        progressBar.propMaxWidth().bindTo(content.propPrefWidth());
        content.setPrefWidth(450);
    }
    
    private void onDoneChanged(final ObservableValue value, final Bool oldValue, final Bool newValue) {
        // Only a change to true ends the dialog; a change to false is ignored.
        if (newValue.isTrue()) {
            getResult().set(Answer.DONE);
            hide();
        }
    }
    
}
