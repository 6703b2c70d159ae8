package ln.belnovo.control;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.ValueChangeListener;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.other.Bool;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Identifier;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIHistoryField;

import org.jetbrains.annotations.NotNull;

/**
 * <p>Input field with history.</p>
 *
 * <p>This user interface element shows the user input for this instance and all the previous ones.
 * This can for example be used for search functionalities.</p>
 *
 * @see InputField
 */
public class HistoryField<T extends Data<T>> extends InputField<T> {

    //<editor-fold desc="Properties">

    /**
     * History list of the different values.
     */
    private final W_ObservableList<T> history = W_ObservableList.of();

    /**
     * Maximum size of the history.
     */
    private final int maxSize;

    /**
     * Type of the value for easier creation in the UIHistoryField.
     */
    private final UserDefinedDataType<T> userDefinedType;

    //</editor-fold>
    //<editor-fold desc="Listeners">

    /**
     * Listener that adds changed values to the history.
     */
    private final ValueChangeListener<T> valueListener;

    //</editor-fold>

    //<editor-fold desc="Creation">

    /**
     * Creates a new history field instance.
     *
     * @param identifier  Identifier of the component.
     * @param type        Data type of the input value.
     * @param maximumSize Maximum number of remembered input. Has to be bigger than zero.
     */
    public HistoryField(@NotNull Identifier identifier, @NotNull DataType<T> type, int maximumSize) {
        super(identifier, type);
        // Checked only when assertions are enabled; the limit is also used by the listener and the
        // UI node.
        assert maximumSize > 0 : "Maximal history size must be greater than 0.";
        userDefinedType = UserDefinedDataType.valueOf(type);
        maxSize = maximumSize;

        // Newest value goes to the front, a value already present is not moved, and the oldest
        // entries are dropped past the limit. With limit 3, history [c, b, a] and new value d, the
        // list is [d, c, b, a], then [d, c, b].
        valueListener = (observable, oldValue, newValue) -> {
            // new value gets put in history if it is not already in
            if (!history.contains(newValue)) {
                // add value to history
                history.injectAt(0, newValue);
                // check, if max number of items in history is reached and remove last one if the size is too big
                while (history.size() > maximumSize)
                    history.extractAt(history.size() - 1);
            }
        };
    }

    /**
     * Creates a new history field instance with the specified history.
     *
     * @param identifier  Identifier of the component.
     * @param type        Data type of the input value.
     * @param maximumSize Maximum number of remembered input. Has to be bigger than zero.
     * @param inHistory   Input list of previous values, which get copied into the history.
     *                    Entries in the history list start with the most recent one.
     */
    public HistoryField(@NotNull Identifier identifier, @NotNull DataType<T> type, int maximumSize, @NotNull W_ObservableList<T> inHistory) {
        this(identifier, type, maximumSize);
        // The given entries are copied in their order and not trimmed here; the size limit is
        // applied only when the listener adds a value.
        if (!inHistory.isEmpty())
            history.injectAll(inHistory);
    }

    /**
     * Creates a new history field instance with the specified history and start value.
     *
     * @param identifier  Identifier of the component.
     * @param type        Data type of the input value.
     * @param maximumSize Maximum number of remembered input. Has to be bigger than zero.
     * @param inHistory   Input list of previous values, which get copied into the history.
     *                    Entries in the history list start with the most recent one.
     * @param startValue  Initial value of this component.
     */
    public HistoryField(@NotNull Identifier identifier, @NotNull DataType<T> type, int maximumSize, @NotNull W_ObservableList<T> inHistory, @NotNull T startValue) {
        this(identifier, type, maximumSize, inHistory);
        // The value listener is only attached in bindParts, so this set is not recorded by it; the
        // start value is therefore put at the front explicitly.
        propValue().set(startValue);
        // add start value to history
        history.injectAt(0, startValue);
    }

    //</editor-fold>
    //<editor-fold desc="Properties">

    public R_ObservableList<T> getHistory() {
        // Callers get the live list, typed so they cannot modify it.
        return history;
    }

    //</editor-fold>
    //<editor-fold desc="Overrides">

    @Override
    @NotNull
    protected UIHistoryField<T> doCreateUINode() {
        UIHistoryField<T> historyField = UINodeService.get().getNodeFactory().newHistoryField(this, userDefinedType, maxSize);
        ValueChangeListener<Bool> enableListener = createEnableListener(historyField);
        return register(historyField, node -> bindParts(node, enableListener), node -> unbindParts(node, enableListener));
    }

    private void bindParts(@NotNull UIHistoryField<T> uiNode, @NotNull ValueChangeListener<Bool> enableListener) {
        super.attachToSurface(uiNode, enableListener);
        // Changes are recorded only while a UI node is bound; values set while no node exists
        // never reach the history.
        propValue().addChangeListener(valueListener);
        uiNode.getHistory().bindTo(history);
    }

    private void unbindParts(@NotNull UIHistoryField<T> uiNode, @NotNull ValueChangeListener<Bool> enableListener) {
        super.detachFromSurface(uiNode, enableListener);
        // Mirrors bindParts so the listener and binding do not outlive the removed node.
        propValue().removeChangeListener(valueListener);
        uiNode.getHistory().unbind();
    }

    //</editor-fold>

}
