package ln.belnovo.control;

import com.lucanet.base.collection.iterate.ObjectIterable;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Identifier;
import ln.ui_data.keyboard.KeyCode;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UIHyperlink;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.toolbox.SymbolButtonToolboxAction;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.event.ActionManager;
import ln.ui_node.pane.UIStackPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.window.contextmenu.ListBasedContextMenuModel;
import ln.ui_node.window.popover.InputFieldPopoverBehavior;
import ln.ui_node.window.popover.PopoverOwner;

import org.jetbrains.annotations.NotNull;

/**
 * <p>A user interface element for showing and optionally editing a single piece of data.</p>
 *
 * <p>When showing this control is identical to a hyperlink, when clicked on it switches to an input field
 * that can be used to change it's value to any other valid {@link Data} item.</p>
 *
 * <p>A toolbox button gets added to show, commit and abort the edit if wanted. See {@link #EditableLabel(Identifier, UserDefinedDataType, boolean)}.</p>
 *
 * <p>Optionally a prompt text can be specified that gets shown in the input field.</p>
 */

public class EditableLabel<T extends Data<T>> extends Control implements PopoverOwner<InputFieldPopoverBehavior>{

        //<editor-fold desc="Action Identifier">

        private static final ActionIdentifier START_EDIT_ACTION = new ActionIdentifier(Identifier.valueOf("StartEdit"), UIText.DE("Ändern"));
        private static final ActionIdentifier COMMIT_EDIT_ACTION = new ActionIdentifier(Identifier.valueOf("CommitEdit"), UIText.DE("Änderungen übernehmen"));
        private static final ActionIdentifier ABORT_EDIT_ACTION = new ActionIdentifier(Identifier.valueOf("AbortEdit"), UIText.DE("Änderungen verwerfen"));

        //</editor-fold>
        //<editor-fold desc="Keyboard shortcuts">

        static {
            ActionManager actionManager = UINodeService.get().getActionManager();
            actionManager.registerShortCut(COMMIT_EDIT_ACTION.getIdentifier(), KeyStroke.valueOf(KeyCode.ENTER));
            actionManager.registerShortCut(ABORT_EDIT_ACTION.getIdentifier(), KeyStroke.valueOf(KeyCode.ESCAPE));
        }

        //</editor-fold>
        //<editor-fold desc="Properties">

        /**
         * Type of the value.
         */
        private final UserDefinedDataType<T> dataType;

        /**
         * Text to display in the input field when no value is being entered.
         */
        private final NotNullProperty<UIText> promptText = new SimpleNotNullProperty<>(UIText.NIL);

        /**
         * If the {@link InputField} should allow NIL as value.
         */
        private final W_ObservableBoolean nilValueValid = W_ObservableBoolean.of(false);

        /**
         * Value of the representation, committed or aborted value in the input field.
         */
        private final NotNullProperty<T> value;

        /**
         * Saved value of the property for abortion of edits.
         */
        private final NotNullProperty<T> savedValue;

        /**
         * Whether to show the toolbox with the edit/commit/abort buttons.
         */
        private final boolean showToolbox;

        //</editor-fold>
        //<editor-fold desc="Convenience Constructors">

        /**
         * Creates a new <code>EditableLabel</code> instance.
         *
         * @param identifier Identifier of the component.
         * @param type       Type of the value.
         */
        public EditableLabel(@NotNull Identifier identifier, @NotNull DataType<T> type) {
            this(identifier, UserDefinedDataType.valueOf(type));
        }

        /**
         * Creates a new <code>EditableLabel</code> instance.
         *
         * @param identifier Identifier of the component.
         * @param type       Type of the value.
         */
        public EditableLabel(@NotNull Identifier identifier, @NotNull DataType<T> type, boolean showToolbox) {
            this(identifier, UserDefinedDataType.valueOf(type), showToolbox);
        }

        //</editor-fold>
        //<editor-fold desc="Creation">

        /**
         * Creates a new <code>EditableLabel</code> instance.
         *
         * @param identifier Identifier of the component.
         * @param type       Type of the value.
         */
        public EditableLabel(@NotNull Identifier identifier, @NotNull UserDefinedDataType<T> type) {
            this(identifier, type, true);
        }

        /**
         * Creates a new <code>EditableLabel</code> instance.
         *
         * @param identifier Identifier of the component.
         * @param type       Type of the value.
         */
        public EditableLabel(@NotNull Identifier identifier, @NotNull UserDefinedDataType<T> type, boolean showToolbox) {
            super(identifier);
            this.showToolbox = showToolbox;
            this.dataType = type;
            value = new SimpleNotNullProperty<>(dataType.NIL());
            savedValue = new SimpleNotNullProperty<>(dataType.NIL());
            registerProperty(Identifier.valueOf("InputFieldValue"), value);
        }

        //</editor-fold>
        //<editor-fold desc="Properties">

        @NotNull
        public NotNullProperty<UIText> propPromptText() {
            return promptText;
        }

        @NotNull
        public W_ObservableBoolean propIsNilValueValid() {
            return nilValueValid;
        }

        @NotNull
        public NotNullProperty<T> propValue() {
            return value;
        }

        //</editor-fold>
        //<editor-fold desc="Overrides">

        @Override
        @NotNull
        public Symbol getSymbol() {
            return Symbol.KEYBOARD;
        }

        @Override
        @NotNull
        protected UINode doCreateUINode() {
            UIStackPane stackPane = UINodeService.get().getNodeFactory().newStackPane(this);

            final UIHyperlink showField = UINodeService.get().getNodeFactory().newHyperlink(this);
            final UIInputField<T> editField = UINodeService.get().getNodeFactory().newInputField(this, dataType);
            editField.propIsCommittingEveryKeystroke().set(true);
            editField.propContextMenuModel().set(new ListBasedContextMenuModel());
            // bind size
            showField.propMinWidth().bindTo(editField.propMinWidth());
            showField.propPrefWidth().bindTo(editField.propPrefWidth());
            showField.propMaxWidth().bindTo(editField.propMaxWidth());

            addTags(TagIdentifiers.TAG_INNER);
            showField.addTag(TagIdentifiers.TAG_EDITABLE);
            editField.addTag(TagIdentifiers.TAG_EDITABLE);

            final SymbolButtonToolboxAction foreignTBAStartEdit = new SymbolButtonToolboxAction(Symbol.EDIT_16, START_EDIT_ACTION, e -> startEdit(showField, editField));
            final SymbolButtonToolboxAction foreignTBACommitEdit = new SymbolButtonToolboxAction(Symbol.COMMIT_16, COMMIT_EDIT_ACTION, e -> commitEdit(showField, editField));
            final SymbolButtonToolboxAction foreignTBAAbortEdit = new SymbolButtonToolboxAction(Symbol.ABORT_16, ABORT_EDIT_ACTION, e -> abortEdit(showField));

            // toolboxes
            if (showToolbox) {
                showField.createToolbox().propToolboxContent().inject(foreignTBAStartEdit);
                editField.createToolbox().propToolboxContent().injectAll(ObjectIterable.of(foreignTBACommitEdit, foreignTBAAbortEdit));
            }

            // listen to actions
            showField.propOnAction().set(event -> startEdit(showField, editField));

            // committing field
            final ValueChangeListener<Bool> focusLostListener = (observable, oldValue, newValue) -> {
                if (newValue.isFalse() && aborting) abortEdit(showField);
                else if (newValue.isFalse()) commitEdit(showField, editField);
            };

            final ValueChangeListener<Bool> enableListener = createEnableListener(stackPane);

            // add the elements
            stackPane.addAll(showField, editField);

            return register(stackPane,
                    s -> bindParts(stackPane, focusLostListener, showField, editField, foreignTBACommitEdit.getUINode(), enableListener),
                    s -> unbindParts(stackPane, focusLostListener, showField, editField, foreignTBACommitEdit.getUINode(), enableListener));
        }

        //</editor-fold>
        //<editor-fold desc="Attaching and detaching">

        /**
         * Bind properties and connections to the components.
         *
         * @param showField HyperLink to show saved values.
         * @param editField InputField to show editing values.
         */
        private void bindParts(@NotNull UIStackPane stackPane,
                               @NotNull ValueChangeListener<Bool> focusListener,
                               @NotNull UIHyperlink showField,
                               @NotNull UIInputField<T> editField,
                               UIButton commitButton,
                               @NotNull ValueChangeListener<Bool> enableListener) {
            super.attachToSurface(stackPane, enableListener);
            showField.propText().bindTo(value.boxedNotNull(v -> v != null ? v : dataType.NIL()));
            editField.propVisible().bindTo(showField.propVisible().not());
            editField.propPromptText().bindTo(promptText);
            editField.propIsNILValueValid().bindTo(nilValueValid);
            editField.propFocused().addChangeListener(focusListener);
            editField.propPopoverBehavior().bindTo(popoverBehavior);
            commitButton.propEnableFlag().bindTo(editField.getIsDisplayedTextValid());
        }

        /**
         * Unbind properties and delete connections to the components.
         *
         * @param showField HyperLink to show saved values.
         * @param editField InputField to show editing values.
         */
        private void unbindParts(@NotNull UIStackPane stackPane,
                                 @NotNull ValueChangeListener<Bool> focusListener,
                                 @NotNull UIHyperlink showField,
                                 @NotNull UIInputField<T> editField,
                                 UIButton commitButton,
                                 @NotNull ValueChangeListener<Bool> enableListener) {
            super.detachFromSurface(stackPane, enableListener);
            showField.propText().unbind();
            editField.propVisible().unbind();
            editField.propPromptText().unbind();
            editField.propIsNILValueValid().unbind();
            editField.propFocused().removeChangeListener(focusListener);
            editField.propPopoverBehavior().unbind();
            commitButton.propEnableFlag().unbind();
        }

        //</editor-fold>
        //<editor-fold desc="Edit Flow">

        private boolean aborting = false;

        private void abortEdit(@NotNull UIHyperlink showField) {
            aborting = true;
            value.set(savedValue.get());
            showField.propVisible().set(true);
        }

        private void startEdit(@NotNull UIHyperlink showField, @NotNull UIInputField<T> editField) {
            aborting = false;
            savedValue.set(value.get());
            editField.propValue().set(value.get());
            showField.propVisible().set(false);
            editField.requestFocus();
        }

        private void commitEdit(@NotNull UIHyperlink showField, @NotNull UIInputField<T> editField) {
            aborting = false;
            savedValue.set(dataType.NIL());
            value.set(editField.propValue().get());
            showField.propVisible().set(true);
        }

        //</editor-fold>
        //<editor-fold desc="PopoverOwner">

        private final ObjectProperty<InputFieldPopoverBehavior> popoverBehavior = new SimpleObjectProperty<>(null);

        @Override
        public ObjectProperty<InputFieldPopoverBehavior> propPopoverBehavior() {
            return popoverBehavior;
        }

        //</editor-fold>

}
