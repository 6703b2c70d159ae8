/*
 * Shows an application-modal dialog with one button per given Answer and returns the Answer that
 * was picked. Each button click stores its Answer in the shared result property and hides the
 * dialog. display() builds the layout once, queues focus for the default button, centres the
 * window on its owner, resets the result to NONE and reads the result after the superclass display
 * returns. Subclasses supply the body through getContent(), which sits above a right-aligned row
 * of the buttons.
 */
package ln.belnovo.dialog;

import com.lucanet.binding.collection.map.W_ObservableLinkedMap;

import java.util.stream.Stream;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.ui_layout.VerticalPaneLayout;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.styling.elementstylesheets.HorizontalPaneStyleSheetBuilder;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.master.UIDialog;
import ln.ui_x.optionpane.Answer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Common superclass for Dialogs which return Answers.
 */
abstract class AnswerDialog extends AbstractDialog<Answer> {
    
    /**
     * Root node of the dialog; its children are the subclass content followed by the button row,
     * and an empty child list is what tells buildLayout that the layout still has to be built.
     */
    private final UIVerticalPane contentPane = UINodeService.get().getNodeFactory().newVerticalPane(null);
    
    /**
     * Maps each Answer to its button; the button row is filled from these values in the order they
     * were added, which is the order of the constructor's answers.
     */
    private final W_ObservableLinkedMap<Answer, UIButton> buttons = W_ObservableLinkedMap.of();
    
    /**
     * Holds the chosen Answer; it is reset to NONE on every display, so closing without pressing a
     * button that sets it yields NONE.
     */
    private final ObjectProperty<Answer> result = new SimpleObjectProperty<>(Answer.NONE);
    
    /**
     * Answer whose button gets focus first; when null or without a button, focus goes to CANCEL,
     * then NO.
     */
    Answer focusAnswer = null;
    
    
    /**
     * Creates a new AnswerDialog.
     * @param parent The parent Window (or {@code null} for no parent)
     * @param title The Title data
     * @param answers The Answers displayed in the Buttons
     */
    AnswerDialog(
            final @Nullable UIWindow parent,
            final @NotNull Data title,
            final @NotNull Answer ... answers) {
        super(parent, title, UIDialog.Modality.APP_MODAL);
        // Buttons are created here, before any subclass fields are set, so subclass constructors
        // can already look them up through getButton.
        createButtons(answers);
    }
    
    
    
    @Override
    public @Nullable Answer display() {
        // create the layout
        buildLayout();
        // focus correct button
        focusDefaultButton();
        // assign the content pane if not already done
        if (getDialog().propRoot().get() == null) {
            // Only set when no root exists yet, so a root assigned elsewhere is left in place.
            getDialog().propRoot().set(contentPane);
        }
        // display the modal dialog and return the result
        result.set(Answer.NONE);
        super.display();
        // Read only after super.display() returns, so it holds whatever a button or close handler
        // stored in the meantime.
        return result.get();
    }
    
    @NotNull ObjectProperty<Answer> getResult() {
        return result;
    }
    
    protected @NotNull R_ObservableBoolean getShowing() {
        return getDialog().getShowing();
    }
    
    protected @NotNull UIButton getButton(final @NotNull Answer key) {
        // Returns the button created for that Answer; the key must be one of the constructor's
        // answers.
        return buttons.get(key);
    }
    
    
    // === Details ===============================================================
    
    
    private void createButtons(final Answer... answers) {
        for (final Answer b : answers) {
            final UIButton button = UIButton.create(b.getText(), event -> {
                result.set(b);
                hide();
            });
            buttons.inject(b, button);
        }
    }
    
    private void buildLayout() {
        // Guards against adding the content and buttons again when the same dialog is displayed
        // more than once.
        if (contentPane.children().isEmpty()) {
            // button pane
            final UIHorizontalPane buttonPane = UINodeService.get().getNodeFactory().newHorizontalPane(null);
            buttonPane.addTag(TagIdentifiers.TAG_INNER);
            buttons.values().forEach(buttonPane::add);
            buttonPane.propElementStyleSheet().set(HorizontalPaneStyleSheetBuilder.HORIZONTAL_PANE_RIGHT);
            
            // content pane
            final UINode content = getContent();
            VerticalPaneLayout.setVGrow(getContent().getLayoutPropertiesStore(), true);
            
            contentPane.addAll(content, buttonPane);
        }
    }
    
    private void focusDefaultButton() {
        assert !buttons.isEmpty() :
                "There must be at least one button in a dialog!";
    
        // Deferred with runLater so focus is requested after the pending UI work. For example,
        // with focusAnswer null and buttons YES and NO, CANCEL is skipped because it has no
        // button, and NO gets focus.
        UINodeService.get().runLater(() ->
                Stream.concat(Stream.ofNullable(focusAnswer), Stream.of(Answer.CANCEL, Answer.NO))
                        .filter(buttons::containsKey)
                        .findFirst()
                        .ifPresent(answer -> buttons.get(answer)
                                .requestFocus()));
        
        UINodeService.get().centerWindowOnParent(getOwner(), getDialog());
    }
    
}
