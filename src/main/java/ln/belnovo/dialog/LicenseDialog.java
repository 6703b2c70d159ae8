/*
 * Shows a license text and asks the user to accept it with YES or refuse with NO. The YES button
 * stays disabled until the whole text has been seen. When the dialog becomes visible, a listener
 * on the showing state checks whether the text area needs a vertical scroll bar. Without one, YES
 * is enabled at once; with one, a scroll listener enables YES when the text is scrolled to the
 * very end, then removes itself. Closing the window counts as NO.
 */
package ln.belnovo.dialog;

import java.util.function.BooleanSupplier;

import ln.base_binding.ValueChangeListener;
import ln.base_data.Data;
import ln.base_data.i18n.UIText;
import ln.base_data.num.Float64;
import ln.base_data.other.Bool;
import ln.base_data.other.Image;
import ln.base_data.other.Symbol;
import ln.base_data.text.TextBlock;
import ln.ui_layout.VerticalPaneLayout;
import ln.ui_node.UIImageView;
import ln.ui_node.UILayoutUtil;
import ln.ui_node.UINode;
import ln.ui_node.UINodeFactory;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.UITextArea;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.window.UIWindow;
import ln.ui_x.optionpane.Answer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * License Dialog.
 */
final class LicenseDialog extends AnswerDialog {
    
    // === CONSTANTS =============================================================
    
    private static final double MIN_TEXT_HEIGHT = 200.0;
    /**
     * Pixel size passed to Image.valueOf for the icon next to the message.
     */
    private static final int ICON_SIZE = 32;
    
    // === FIELDS ================================================================
    
    private UIVerticalPane content;
    
    private final Symbol icon;
    private final Data message;
    private final TextBlock text;
    /**
     * Kept in a field so the listener can unregister itself once it has fired.
     */
    private ValueChangeListener<Float64> scrollListener;
    /**
     * Created once and kept so hide() can remove the same instance it registered.
     */
    private ValueChangeListener<Bool> showingListener;
    
    // === CONSTRUCTORS ==========================================================
    
    /**
     * Creates new LicenseDialog.
     * @param parent The parent Window (or {@code null} for no parent)
     * @param icon The icon to display
     * @param message The message to display
     * @param text The License text
     */
    LicenseDialog(
            final @Nullable UIWindow parent,
            final @NotNull Symbol icon,
            final @NotNull Data message,
            final @NotNull TextBlock text) {
        // Only YES and NO buttons exist, so the inherited default focus falls back to NO.
        super(parent, UIText.DE("Lizenzvereinbarung"), Answer.YES, Answer.NO);
        this.icon = icon;
        this.message = message;
        this.text = text;
        // Resizing is turned off, so the size comes from the layout: width 450 and a text area at
        // least 200 high.
        getDialog().setAllowResize(false);
        buildUI();
    }
    
    
    // === PUBLIC ================================================================
    
    @Override
    public @NotNull UINode getContent() {
        return content;
    }
    
    @Override
    public void hide() {
        super.hide();
        // Unregisters the showing listener after the dialog is hidden, so later changes to the
        // showing state no longer enable YES.
        super.getShowing().removeChangeListener(showingListener);
    }
    
    // === HELPER ================================================================
    
    @Override
    public BooleanSupplier onClose() {
        // Closing the window is treated like pressing NO: the result is set to NO before hiding,
        // and the supplier returns false.
        return () -> {
            getResult().set(Answer.NO);
            hide();
            return false;
        };
    }
    
    private void buildUI() {
        final UINodeFactory nodeFactory = UINodeService.get().getNodeFactory();
        
        final UIImageView iconView = nodeFactory.newImageView(null);
        final UILabel messageLabel = nodeFactory.newLabel(null);
        final UITextArea textArea = nodeFactory.newTextArea(null);
        
        // layout icon and label
        iconView.propImageData().set(Image.valueOf(icon, ICON_SIZE));
        messageLabel.addTags(TagIdentifiers.TAG_HEADLINE);
        messageLabel.propText().set(message);
        messageLabel.propWrapText().set(true);
        
        // layout the text area
        textArea.propValue().set(text);
        textArea.propMinHeight().set(MIN_TEXT_HEIGHT);
        
        // enable the YES button if the text is fully displayed
        bindEnableButton(textArea, getButton(Answer.YES));
        // Matches the default-focus rule in the superclass, which also lands on NO for this
        // dialog.
        getButton(Answer.NO).requestFocus(); // default focus
        
        // compose the content
        content = UILayoutUtil.asInnerColumn(
                UILayoutUtil.asInnerRow(iconView, messageLabel),
                textArea);
        // Both the text area and the column grow vertically, so extra height goes to the license
        // text rather than the header row.
        VerticalPaneLayout.setVGrow(textArea.getLayoutPropertiesStore(), true);
        VerticalPaneLayout.setVGrow(content.getLayoutPropertiesStore(), true);
        content.setPrefWidth(450);
    }
    
    private void bindEnableButton(final @NotNull UITextArea textArea, final @NotNull UIButton button) {
        button.propEnableFlag().set(false);
        // Reuses an existing listener instead of creating a second one, so one instance is both
        // added here and removed in hide().
        showingListener = showingListener == null
                ? createShowingListener(textArea, button)
                : showingListener;
        super.getShowing().addChangeListener(showingListener);
    }
    
    private @NotNull ValueChangeListener<Bool> createShowingListener(final @NotNull UITextArea textArea, final @NotNull UIButton button) {
        return (value, oldValue, newValue) -> {
            if (newValue.isTrue()) {
                // The scroll bar is checked only once the dialog is showing, when the text area
                // has its real size; checked earlier, it might not yet reflect the visible area.
                if (textArea.getVerticalScrollBarVisibility().isTrue()) {
                    addScrollListener(textArea, button);
                } else {
                    button.propEnableFlag().set(true);
                }
            }
        };
    }
    
    private void addScrollListener(final @NotNull UITextArea textArea, final @NotNull UIButton button) {
        scrollListener = (value, oldValue, newValue) -> {
            // The position must equal 1.0 exactly. For example, a position of 0.999 does not
            // enable YES, and only reaching 1.0 at the bottom does.
            if (Double.compare(newValue.doubleValue(), 1.0) == 0) {
                button.propEnableFlag().set(true);
                if (scrollListener != null) {
                    // Removal runs after YES is enabled, so the listener fires at most once per
                    // registration.
                    textArea.getVerticalScrollPosition().removeChangeListener(scrollListener);
                }
            }
        };
        textArea.getVerticalScrollPosition().addChangeListener(scrollListener);
    }
    
}
