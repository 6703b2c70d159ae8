/*
 * A control for picking several values: it keeps an observable list of chosen values and shows
 * each one as a row holding a filtered item chooser, laid out in a horizontal pane. Changes to the
 * chosen values are mirrored into a list of rows, and the row list is mirrored into the
 * container's children. Edits made in a row's chooser are written back into the chosen values at
 * that row's index. A checkbox stands in while there are no rows, and an add button shows whenever
 * the checkbox is hidden. Four keyboard actions act on the focused row by editing the chosen
 * values, and every listener is attached and detached together with the UI node.
 */
package ln.belnovo.control.chooser.itemchooser;

import com.lucanet.binding.collection.list.ListChangeListener;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.ArrayList;
import java.util.List;

import ln.base_binding.ValueChangeListener;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_data.keyboard.KeyCode;
import ln.ui_data.keyboard.KeyModifiers;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UICheckBox;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.chooser.item.UIFilteredItemChooser;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.event.ActionManager;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.window.UIWindow;
import ln.belnovo.control.Control;
import ln.belnovo.util.VisualToUINodeFacade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * T is the item type shared by the model, the chosen values and the inner chooser of every row.
 */
public class FilteredItemMultiChooser<T> extends Control{
    /**
     * Used both as the first row position and as the checkbox's slot in the outer pane.
     */
    private static final int ZERO_INDEX = 0;

    /**
     * The four action identifiers get their key strokes in the static block; the actions
     * themselves are added per created node in doCreateUINode.
     */
    public static final ActionIdentifier MULTI_FILTERED_ITEM_CHOOSER_ADD_FILTER = new ActionIdentifier(
            Identifier.valueOf("multiFilterBoxNewFilterBox"),
            UIText.DE("FilterItemMultiChooser: Neue FilteredItemChooser hinz\u00fcfugen"));

    public static final ActionIdentifier MULTI_FILTERED_ITEM_CHOOSER_REMOVE_FILTER = new ActionIdentifier(
            Identifier.valueOf("multiFilterBoxRemoveFilterBox"),
            UIText.DE("FilterItemMultiChooser: Fokusierte FilteredItemChooser entfernen"));

    public static final ActionIdentifier MULTI_FILTERED_ITEM_CHOOSER_MOVE_FILTER_LEFT = new ActionIdentifier(
            Identifier.valueOf("multiFilterBoxMoveToLeftFilterBox"),
            UIText.DE("FilterItemMultiChooser: Fokusierte FilteredItemChooser nach links bewegen"));

    public static final ActionIdentifier MULTI_FILTERED_ITEM_CHOOSER_MOVE_FILTER_RIGHT = new ActionIdentifier(
            Identifier.valueOf("multiFilterBoxMoveToRightFilterBox"),
            UIText.DE("FilterItemMultiChooser: Fokusierte FilteredItemChooser nach rechts bewegen"));


    private final ItemChooserModel<T> model;
    /**
     * The single source of truth for the selection; it exists independently of any UI node, so
     * values can be set before a node is created.
     */
    private final W_ObservableList<T> chosenValues = W_ObservableList.of();
    /**
     * When true, values not contained in the model's item list are dropped at node creation, if
     * any values were already chosen.
     */
    private final boolean strict;

    static {
        // Runs once at class load, so UINodeService must already be available then; it binds
        // Ctrl+Tab, Ctrl+Backspace and Shift+Ctrl+Left/Right.
        ActionManager actionManager = UINodeService.get().getActionManager();
        actionManager.registerShortCut(MULTI_FILTERED_ITEM_CHOOSER_ADD_FILTER.getIdentifier(), KeyStroke.valueOf(KeyCode.TAB, KeyModifiers.CONTROL));
        actionManager.registerShortCut(MULTI_FILTERED_ITEM_CHOOSER_REMOVE_FILTER.getIdentifier(), KeyStroke.valueOf(KeyCode.BACK_SPACE, KeyModifiers.CONTROL));
        actionManager.registerShortCut(MULTI_FILTERED_ITEM_CHOOSER_MOVE_FILTER_LEFT.getIdentifier(), KeyStroke.valueOf(KeyCode.LEFT, KeyModifiers.SHIFT_CONTROL));
        actionManager.registerShortCut(MULTI_FILTERED_ITEM_CHOOSER_MOVE_FILTER_RIGHT.getIdentifier(), KeyStroke.valueOf(KeyCode.RIGHT, KeyModifiers.SHIFT_CONTROL));
    }

    public FilteredItemMultiChooser(@NotNull Identifier identifier, @NotNull ItemChooserModel<T> model, boolean strict){
        super(identifier);
        this.model = model;
        this.strict = strict;
    }

    public FilteredItemMultiChooser(@NotNull Identifier identifier, @NotNull ItemChooserModel<T> model){
        // Defaults to non-strict, so foreign values are kept.
        this(identifier, model, false);
    }

    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.FILTER_16;
    }

    @Override
    protected @NotNull UINode doCreateUINode() {
        // One Row per displayed value; its order matches the container children, and rowsListener
        // keeps each row's index equal to its position.
        W_ObservableList<Row> list = W_ObservableList.of();
        // The checkbox is visible only while the row list is empty (bound in attachListeners);
        // ticking it creates the first row.
        UICheckBox box = UINodeService.get().getNodeFactory().newCheckBox(this);
        UIHorizontalPane container = UINodeService.get().getNodeFactory().newHorizontalPane(this);
        UIHorizontalPane subContainer = UINodeService.get().getNodeFactory().newHorizontalPane(container.getOwner());
        UIButton addButton = UIButton.createSymbolButton(subContainer.getOwner(), Symbol.ADD_16);

        box.propMandatory().set(true);
        subContainer.getStyleOrganizer().setElementType(StyleIdentifiers.ELEMENT_TYPE_MULTI_FILTERED_ITEM_CHOOSER);
        container.getStyleOrganizer().addTag(TagIdentifiers.TAG_INNER);

        // Because the checkbox's visibility follows list emptiness, the add button shows exactly
        // when at least one row exists.
        addButton
                .propVisible()
                .bindTo(box.propVisible().not());

        addButton
                .propOnAction()
                .set(ev -> {
                    // A row made through the checkbox has no entry in chosenValues yet, so with an
                    // empty selection the default is injected twice: one value backs that existing
                    // row and one becomes the new row.
                    if(chosenValues.isEmpty()){
                        chosenValues.inject(model.getDefaultValue());
                    }
                    chosenValues.inject(model.getDefaultValue());
                });

        ValueChangeListener<Bool> enableListener = createEnableListener(container);
        ListChangeListener<T> chosenListener = createListListener(list, container);
        ValueChangeListener<Bool> showListener = createShowListener(list, container);

        // Once the checkbox reappears because the last row is gone, it is unticked, so a later
        // tick again fires showListener as a change to true.
        ValueChangeListener<Bool> deselectListener = (observable, oldValue, newValue) -> {
            if(newValue.isTrue()){
                box.propSelected().set(Bool.FALSE);
            }
        };

        // Applies row-list changes to the container's children, then renumbers every row so its
        // index, identifiers, separator and trailing label match its new position.
        ListChangeListener<Row> rowsListener = (rows, change, from, to, oldItem, newItem) -> {
            if(change.happened()){
                switch (change){
                    case ADDED:
                        container.propContainerChildren().injectAt(newItem.getIndex(), newItem.getPane());
                        break;
                    case REMOVED:
                        // Focus is read before the removal, because extracting the focused child
                        // loses it; if the last row went away while focused, focus is moved to the
                        // checkbox in the outer pane on a later UI pass.
                        boolean focus = container.isUIFocused().getValueAsObject().isTrue();
                        container.propContainerChildren().extractAt(from);
                        if(container.propContainerChildren().isEmpty() && focus){
                            UINodeService.get().runLater(() -> subContainer.propContainerChildren().get(ZERO_INDEX).requestFocus());
                        }
                        break;
                    case MOVED:
                        // Exactly one pane is moved, matching the single-element moves issued by
                        // the move actions.
                        container.propContainerChildren().move(from, to, 1);
                        container.propContainerChildren().get(to).requestFocus();
                        break;
                }

                // Example: after removing the middle of three rows, the remaining two are set to
                // indices 0 and 1.
                int currentIndex = -1;
                for(Row node : list){
                    currentIndex++;
                    node.setIndex(currentIndex);
                }
            }
        };

        // Outer layout order: checkbox first, row container second, add button last.
        subContainer.propContainerChildren().injectAt(ZERO_INDEX, box);
        subContainer.propContainerChildren().injectAt(1, container);
        subContainer.propContainerChildren().inject(addButton);

        // All four actions are added to the row container node and find their target row by focus.
        addAddAction(list, container);
        addRemoveAction(list, container);
        addMoveLeftAction(list, container);
        addMoveRightAction(list, container);

        // With values chosen beforehand, strict filtering happens here, before any listener is
        // attached, so removals touch no rows; attachListeners rebuilds the rows anyway.
        if(!chosenValues.isEmpty()){
            container.propContainerChildren().clear();
            if(strict){
                removeForeignValues();
            }
        }

        // The row list and all listeners are captured by these callbacks, so each created node has
        // its own rows; attach and detach run as the node joins or leaves the surface.
        return register(subContainer, pane -> attachListeners(pane, enableListener, rowsListener, chosenListener, list, showListener, deselectListener, container, box), pane -> detachListeners(pane, enableListener, rowsListener, chosenListener, list, showListener, deselectListener, box));
    }

    /**
     * Returns the live list; while a node is attached, changes made through it show up as rows
     * immediately.
     */
    public W_ObservableList<T> propChosenValues(){
        return chosenValues;
    }

    /**
     * Rebuilds rows and container children from the current chosen values before adding listeners,
     * so the rebuild itself fires none of them.
     */
    private void attachListeners(@NotNull UIHorizontalPane pane, @NotNull ValueChangeListener<Bool> enableListener, @NotNull ListChangeListener<Row> rowsListener, @NotNull ListChangeListener<T> chosenListener, @NotNull W_ObservableList<Row> list, @NotNull ValueChangeListener<Bool> showListener, @NotNull ValueChangeListener<Bool> deselectListener, @NotNull UIHorizontalPane container, @NotNull UICheckBox box){
        attachToSurface(pane, enableListener);
        list.clear();
        container.propContainerChildren().clear();
        int i = 0;

        Row row;
        for(T value : chosenValues){
            row = new Row(container.getOwner(), i++, value, true);
            list.inject(row);
            container.propContainerChildren().injectAt(row.getIndex(), row.getPane());
        }

        chosenValues.addChangeListener(chosenListener);
        list.addChangeListener(rowsListener);
        // The binding makes the checkbox show exactly while there are no rows.
        box.propVisible().bindTo(list.legacyObserveIsEmpty());
        box.propVisible().addChangeListener(deselectListener);
        box.propSelected().addChangeListener(showListener);
    }

    /**
     * Undoes attachListeners; the row list is left as it is and is cleared by the next attach.
     */
    private void detachListeners(@NotNull UIHorizontalPane pane, @NotNull ValueChangeListener<Bool> enableListener, @NotNull ListChangeListener<Row> rowsListener, @NotNull ListChangeListener<T> chosenListener, @NotNull W_ObservableList<Row> list, @NotNull ValueChangeListener<Bool> showListener, @NotNull ValueChangeListener<Bool> deselectListener, @NotNull UICheckBox box){
        detachFromSurface(pane, enableListener);
        chosenValues.removeChangeListener(chosenListener);
        list.removeChangeListener(rowsListener);
        box.propVisible().unbind();
        box.propVisible().removeChangeListener(deselectListener);
        box.propSelected().removeChangeListener(showListener);
    }

    /**
     * Inserts the model's default after the focused row, or at the front if no row has focus.
     * Example: focus on row 1 of three gives an insert at 2 and focus on row 2; this works because
     * createListListener has already created that row synchronously.
     */
    private void addAddAction(@NotNull W_ObservableList<Row> multiModel, UIHorizontalPane container) {
        UINodeService.get().getActionManager().addExecutableActionsTo(
                container,
                new AbstractAction(MULTI_FILTERED_ITEM_CHOOSER_ADD_FILTER) {
                    @Override
                    protected void doExecute(@NotNull ActionContext context) {
                        int nodeIndex = multiModel
                                .filter(row -> row.getPane().isUIFocused().isTrue())
                                .map(Row::getIndex)
                                .firstOrDefault(-1);
                        if(nodeIndex >= 0 && nodeIndex < chosenValues.size()){
                            chosenValues.injectAt(nodeIndex + 1, model.getDefaultValue());
                            multiModel.get(nodeIndex + 1).getChooser().requestFocusAndCheck();
                        }
                        else{
                            chosenValues.injectAt(ZERO_INDEX, model.getDefaultValue());
                            multiModel.get(ZERO_INDEX).getChooser().requestFocusAndCheck();
                        }
                    }
                }
        );
    }

    /**
     * With several rows, focus first moves to a neighbour (the previous one if the focused row is
     * last, otherwise the next) and then the value is extracted; nothing happens without a window.
     * A single row is removed by clearing both lists, which shows the checkbox again.
     */
    private void addRemoveAction(@NotNull W_ObservableList<Row> multiModel, UIHorizontalPane container) {
        UINodeService.get().getActionManager().addExecutableActionsTo(
                container,
                new AbstractAction(MULTI_FILTERED_ITEM_CHOOSER_REMOVE_FILTER) {
                    @Override
                    protected void doExecute(@NotNull ActionContext context) {
                        if(multiModel.size() > 1){
                            int nodeIndex = multiModel
                                    .filter(row -> row.getPane().isUIFocused().isTrue())
                                    .map(Row::getIndex)
                                    .firstOrDefault(-1);

                            if(nodeIndex >= 0 && nodeIndex < multiModel.size()){
                                UIWindow window = context.getUINode().getUIWindow().getValueAsObject();
                                if(window != null){
                                    // Example: three rows with focus on index 2 calls
                                    // focusPrevious, then extracts index 2.
                                    if(nodeIndex == multiModel.size() - 1){
                                        window.getFocusManager().focusPrevious();
                                    }
                                    else{
                                        window.getFocusManager().focusNext();
                                    }
                                    chosenValues.extractAt(nodeIndex);
                                }
                            }
                        }
                        else if(multiModel.size() == 1){
                            chosenValues.clear();
                            multiModel.clear();
                        }
                    }
                }
        );
    }

    /**
     * Moves the focused value one place left in chosenValues; the MOVED event then travels through
     * both listeners to the pane. The first row, or no focus, does nothing.
     */
    private void addMoveLeftAction(@NotNull W_ObservableList<Row> multiModel, UIHorizontalPane container) {
        UINodeService.get().getActionManager().addExecutableActionsTo(
                container,
                new AbstractAction(MULTI_FILTERED_ITEM_CHOOSER_MOVE_FILTER_LEFT) {
                    @Override
                    protected void doExecute(@NotNull ActionContext context) {
                        if(multiModel.size() > 1){
                            int nodeIndex = multiModel
                                    .filter(row -> row.getPane().isUIFocused().isTrue())
                                    .map(Row::getIndex)
                                    .firstOrDefault(-1);
                            if(nodeIndex > 0){
                                chosenValues.move(nodeIndex, nodeIndex - 1, 1);
                                multiModel.get(nodeIndex - 1).getChooser().requestFocusAndCheck();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Same as moving left but toward the end; the last row cannot move right.
     */
    private void addMoveRightAction(@NotNull W_ObservableList<Row> multiModel, UIHorizontalPane container) {
        UINodeService.get().getActionManager().addExecutableActionsTo(
                container,
                new AbstractAction(MULTI_FILTERED_ITEM_CHOOSER_MOVE_FILTER_RIGHT) {
                    @Override
                    protected void doExecute(@NotNull ActionContext context) {
                        if(multiModel.size() > 1){
                            int nodeIndex = multiModel
                                    .filter(row -> row.getPane().isUIFocused().isTrue())
                                    .map(Row::getIndex)
                                    .firstOrDefault(-1);
                            if(nodeIndex >= 0 && nodeIndex < chosenValues.size() - 1){
                                chosenValues.move(nodeIndex, nodeIndex + 1, 1);
                                multiModel.get(nodeIndex + 1).getChooser().requestFocusAndCheck();
                            }
                        }
                    }
                }
        );
    }

    // Mirrors changes of the chosen values into the rows
    private ListChangeListener<T> createListListener(@NotNull W_ObservableList<Row> list, UIHorizontalPane container) {
        // hasFocus is read before any row changes, so new rows take focus only if the container
        // held it.
        return (values, change, from, to, oldValue, newValue) -> {
            boolean hasFocus = container.isUIFocused().getValueAsObject().isTrue();
            switch (change) {
                case WILL_ADD:
                    // Rows can outnumber values when the checkbox-made row has no backing value;
                    // clearing the rows lets them resync from this insert onward.
                    if(list.size() > chosenValues.size()){
                        list.clear();
                    }
                    // An insert before the end creates a row with no value; the ADDED case then
                    // sets it. An insert at the end gets the trailing flag and may take focus.
                    if(to > -1 && to < list.size()) {
                        list.injectAt(to, new Row(container.getOwner(), to, null));
                    }
                    else if(to > -1 && to == list.size()){
                        list.injectAt(to, new Row(container.getOwner(), to, null, true));
                        if(hasFocus){
                            list.get(to).getChooser().requestFocusAndCheck();
                        }
                    }
                    else if(to >= list.size()){
                        list.injectAt(to, new Row(container.getOwner(), to, newValue, true));
                        if(hasFocus){
                            list.get(to).getChooser().requestFocusAndCheck();
                        }
                    }
                    break;
                case ADDED:
                    if(to > -1 && to < list.size()){
                        list.get(to).getChooser().propChosenValue().set(newValue);
                    }
                    break;
                case WILL_REMOVE:
                    // The row stops writing back before its value leaves the list, so the removal
                    // cannot trigger a write into a shifted index.
                    list.get(from).detachListener();
                    break;
                case REMOVED:
                    // Extracting the row makes rowsListener remove its pane and renumber the rest.
                    list.extractAt(from);
                    break;
                case REPLACED:
                    list.get(to).getChooser().propChosenValue().set(newValue);
                    break;
                case MOVED:
                    list.move(from, to, 1);
                    break;
                case REVERSED:
                case SORTED:
                    // Sorting or reversing keeps the rows in place and only reassigns each row the
                    // value now at its position.
                    chosenValues.forEach(val -> {
                        int index = chosenValues.indexOf(val);
                        list.get(index).getChooser().propChosenValue().set(val);
                    });
                    break;
            }
        };
    }

    /**
     * Ticking the checkbox adds a row with the default value at position 0 and focuses it; this
     * row has no entry in chosenValues until its chooser value changes.
     */
    private ValueChangeListener<Bool> createShowListener(@NotNull W_ObservableList<Row> list, UIHorizontalPane container) {
        return (observable, oldValue, newValue) -> {
            if(newValue.isTrue()) {
                list.injectAt(ZERO_INDEX, new Row(container.getOwner(), ZERO_INDEX, model.getDefaultValue(), true));
                list.get(ZERO_INDEX).getChooser().requestFocusAndCheck();
            }
        };
    }

    /**
     * Collects the foreign values first and extracts them afterward, so the list is not changed
     * while it is being iterated; extraction is by value.
     */
    private void removeForeignValues() {
        List<T> foreignValues = new ArrayList<>();

        chosenValues
                .forEach(val -> {
                    if(!model.getItemList().contains(val)){
                        foreignValues.add(val);
                    }
                });

        foreignValues
                .forEach(chosenValues::extract);
    }

    /**
     * One displayed value: a pane holding a ", " separator, the inner chooser and a trailing
     * label, plus its position in the row list.
     */
    private class Row {

        private final UIHorizontalPane pane;
        private final UIFilteredItemChooser<T> chooser;
        private final UILabel separator;
        private final UILabel trailingLabel;
        /**
         * Changed through setIndex whenever the row list shifts, so writes back go to the right
         * slot.
         */
        private int index;

        /**
         * Writes the chooser's value into chosenValues at this row's index, inserting when the
         * index is past the end. Example: the checkbox-made row at index 0 with an empty selection
         * injects at 0; otherwise it replaces.
         */
        private final ValueChangeListener<T> valueListener = (observable, oldValue, newValue) -> {
            if(index >= propChosenValues().size()) {
                propChosenValues().injectAt(index, newValue);
            }
            else{
                propChosenValues().replaceAt(index, newValue);
            }
        };

        private Row(@NotNull UINodeOwner owner, int index, @Nullable T startValue) {
            this(owner, index, startValue, false);
        }

        /**
         * The value listener is added last, so setting the start value here does not write back
         * into chosenValues.
         */
        private Row(@Nullable UINodeOwner owner, int index, @Nullable T startValue, boolean showTrailingComma){
            this.index = index;
            this.pane = UINodeService.get().getNodeFactory().newHorizontalPane(owner);

            pane.getStyleOrganizer().addTag(TagIdentifiers.TAG_INNER);
            pane.setIdentifier(Identifier.valueOf("SubContainer" + index));

            this.separator = UINodeService.get().getNodeFactory().newLabel(owner);
            separator.propText().set(Text.valueOf(", "));

            this.trailingLabel = UINodeService.get().getNodeFactory().newLabel(owner);
            trailingLabel.propVisible().set(showTrailingComma);

            // The inner chooser gets a model converted from this control's own model, so every row
            // offers the same items.
            this.chooser = UINodeService.get().getNodeFactory().newFilterBox(owner, VisualToUINodeFacade.convertToItemChooserModel(model));
            chooser.setIdentifier(Identifier.valueOf("InnerFilteredItemChooser" + index));
            if(startValue != null) {
                chooser.propChosenValue().set(startValue);
            }

            pane.addAll(this.separator, this.chooser, this.trailingLabel);
            // Sets the final identifiers and the separator and trailing visibility from the index.
            setIndex(index);

            chooser.propChosenValue().addChangeListener(valueListener);
        }

        private UIHorizontalPane getPane() {
            return pane;
        }

        private UIFilteredItemChooser<T> getChooser() {
            return chooser;
        }

        private int getIndex() {
            return index;
        }

        private void setIndex(int index) {
            // Indices are positions in the row list, so they are never negative.
            assert index > -1;

            this.chooser.setIdentifier(Identifier.valueOf("InnerFilterBox" + index));
            this.pane.setIdentifier(Identifier.valueOf("SubContainer" + index));
            this.index = index;

            updateSeparator(index);
            updateTrailing();
        }

        private void updateSeparator(int index){
            // Hidden on the first row only, so the rows read as "a, b, c".
            if(index == ZERO_INDEX){
                this.separator.propVisible().set(false);
            }
            else{
                this.separator.propVisible().set(true);
            }
        }

        private void updateTrailing(){
            // Shown only when this pane is the last child of its parent; a pane not yet inserted
            // has no parent and hides it.
            UINode parent = pane.getUIParent().getValueAsObject();
            if(parent != null && EqualsAndHashCodeUtil.equals(pane, parent.children().last())){
                this.trailingLabel.propVisible().set(true);
            }
            else {
                this.trailingLabel.propVisible().set(false);
            }
        }

        private void detachListener() {
            // Called on WILL_REMOVE, before the row's value leaves the list.
            chooser.propChosenValue().removeChangeListener(valueListener);
        }
    }
}
