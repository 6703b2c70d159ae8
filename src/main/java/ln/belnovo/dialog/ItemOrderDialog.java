/*
 * Lets the user reorder a list in a modal dialog. The constructor builds a one-column grid backed
 * by a ListContentModel, and display copies the caller's list into that model, so the buttons,
 * shortcuts and dialog actions reorder or reselect rows in the copy only. OK runs applyOrder,
 * which replays the new order onto the caller's W_ObservableList with single-element moves, or
 * shows an error dialog if that list's items changed in the meantime. OK, Cancel and onClose all
 * end in closeDialog. The move buttons' enable flags are bound in display and unbound once the
 * window stops showing, using two hand-invalidated bindings that track whether the first and last
 * rows are selected.
 */
package ln.belnovo.dialog;

import com.lucanet.base.collection.list.IList;
import com.lucanet.base.collection.list.RList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.AbstractBooleanBinding;
import ln.base_binding.bool.BooleanBinding;
import ln.base_binding.function.ToBooleanFunction;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.Data;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_data.Alignment;
import ln.ui_data.geom.Padding;
import ln.ui_data.geom.Spacing;
import ln.ui_data.keyboard.KeyCode;
import ln.ui_data.keyboard.KeyModifiers;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_layout.HorizontalPaneLayout;
import ln.ui_node.UILayoutUtil;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.grid.CellArea;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.UIGridUtil;
import ln.ui_node.control.grid.cellnodefactory.AbstractCachedCellNodeFactory;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;
import ln.ui_node.control.grid.cellnodefactory.LabelGridCellContent;
import ln.ui_node.control.grid.impl.UIGrid;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.grid.layout.AbstractGridLayoutModel;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.control.grid.model.GridSelectionManager;
import ln.ui_node.control.grid.model.GridSelectionMode;
import ln.ui_node.control.grid.model.GridSelectionModel;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.Action;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.event.ActionManager;
import ln.ui_node.event.actionproxy.ActionProxy;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.pane.UIPane;
import ln.ui_node.pane.UIStackPane;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.elementstylesheets.HorizontalPaneStyleSheetBuilder;
import ln.ui_node.styling.elementstylesheets.VerticalPaneStyleSheetBuilder;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.master.UIDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Dialog for setting the order of the entries of a list.
 */
class ItemOrderDialog<T> extends AbstractDialog<Void> {

    // Actions
    private static final ActionIdentifier cycleFocusId;
    /**
     * Identifiers for the dialog's own actions; the static block gives each a shortcut with the
     * global action manager.
     */
    private static final ActionIdentifier sortAlphabeticallyId;
    private static final ActionIdentifier moveLeadCellUpId;
    private static final ActionIdentifier moveLeadCellDownId;

    // Shortcuts
    private static final KeyStroke cycleFocusShortcut;
    /**
     * Keys for those actions: Ctrl+Tab, Ctrl+O, and plain Up and Down.
     */
    private static final KeyStroke sortShortcut;
    private static final KeyStroke moveUpShortcut;
    private static final KeyStroke moveDownShortcut;

    /**
     * Preferred width shared by the sort and move buttons; minButtonWidth lets them shrink to 30
     * when space is short.
     */
    private static final double wideButtonWidth = 150.0;
    private static final double minButtonWidth = 30.0;
    private static final double minGridWidth = 20.0;
    /**
     * Fixed preferred grid height that display sets only when the list has more than 26 items;
     * shorter lists keep the grid's default height.
     */
    private static final double gridPrefHeight = 500.0;
    private static final int scrollThreshold = 26;
    /**
     * True for a lead cell that is neither null nor empty, so a grid with no lead selection
     * disables both move buttons.
     */
    private static final ToBooleanFunction<CellCoordinate> hasSelectionPredicate;

    private final UIVerticalPane contentPane = UIVerticalPane.create();
    private final UIButton moveUpButton;
    private final UIButton moveDownButton;
    /**
     * Both bindings have no dependencies and are invalidated by selectionListener; lastRowSelected
     * watches row list.size() - 1 as it was at construction.
     */
    private final SelectionStateBinding firstRowSelected;
    private final SelectionStateBinding lastRowSelected;
    private final GridSelectionModel.SelectionListener selectionListener;
    private final UIGrid grid;
    /**
     * Working copy shown in the grid; the caller's list is written only in applyOrder.
     */
    private final ListContentModel<T> orderModel;
    private final W_ObservableList<T> list;
    private final DelegatingAction moveUpAction;
    private final DelegatingAction moveDownAction;


    ItemOrderDialog(@NotNull UIWindow owner, @NotNull UINameAccess<T> cellValueAccess, @NotNull W_ObservableList<T> list) {
        super(owner, UIText.DE("Reihenfolge festlegen"), UIDialog.Modality.APP_MODAL);
        // The list must not be empty, because lastRowSelected would otherwise watch row -1; the
        // check runs only when assertions are enabled.
        assert !list.isEmpty() : "snh: list is empty";

        this.moveUpButton = UIButton.create(UIText.DE("Nach oben"), Symbol.ARROW_UP_16, __ -> this.moveCellUp());
        this.moveDownButton = UIButton.create(UIText.DE("Nach unten"), Symbol.ARROW_DOWN_16, __ -> this.moveCellDown());
        this.firstRowSelected = new SelectionStateBinding(CellCoordinate.create(0, 0));
        this.lastRowSelected = new SelectionStateBinding(CellCoordinate.create(list.size() - 1, 0));
        // Marks both row bindings stale on any selection change so the enable flags bound in
        // bindControls recompute.
        this.selectionListener = new GridSelectionModel.SelectionListener() {
            @Override
            public void onChange(@NotNull GridSelectionModel.ChangeTarget changeTarget, @Nullable CellArea area) {
                  ItemOrderDialog.this.firstRowSelected.invalidate();
                 ItemOrderDialog.this.lastRowSelected.invalidate();
            }
        };
        // Up and Down shortcuts move a single-row selection. These actions go onto contentPane in
        // display and come off in closeDialog.
        this.moveUpAction = new DelegatingAction(moveLeadCellUpId, (__) -> this.moveLeadUp());
        this.moveDownAction = new DelegatingAction(moveLeadCellDownId, (__) -> this.moveLeadDown());
        // Starts empty; display fills it from the list each time the dialog is shown.
        this.orderModel = new ListContentModel<>(W_ObservableList.of(), cellValueAccess);
        final ItemOrderDialog.ItemChooserLayoutModel layoutModel = new ItemChooserLayoutModel();
        final ItemOrderDialog.SortCellNodeFactory cellNodeFactory = new ItemOrderDialog.SortCellNodeFactory();
        this.grid = UISimpleGrid.create((Identifier) null,layoutModel, this.orderModel,cellNodeFactory, GridSelectionMode.MULTIPLE);
        // Blocks several built-in grid actions (see GridActionFilter) so the dialog's own actions
        // handle those keys.
        this.grid.propActionProxy().set(new GridActionFilter());
        this.grid.propMinWidth().set(minGridWidth);
        // The model gets its grid afterwards, because the grid itself needs the model when it is
        // created.
        this.orderModel.setGrid(this.grid);
        this.list = list;
        // Must follow the field assignments, since the layout uses the grid and move buttons and
        // the actions reference the model and list.
        this.buildLayout();
        this.addDialogActions();
    }

    @Override
    protected void fontSizeChanged() {
        // Repacking is queued with runLater instead of running right away, so the dialog is
        // resized after the current UI work.
        UINodeService.get().runLater(() -> this.getDialog().pack());
    }

    @Override
    @Nullable
    public Void display() {
        // Re-copies the list on every display, so edits abandoned with Cancel leave nothing
        // behind.
        this.orderModel.replaceItems(this.list);
        if (this.list.size() > 26) {
            this.grid.propPrefHeight().set(gridPrefHeight);
        }

        // Self-removing listener: when the window stops showing it unbinds the buttons and removes
        // the selection listener, undoing bindControls.
        this.getDialog().getShowing().addChangeListener(new ValueChangeListener<Bool>() {
            @Override
            public void changed(ObservableValue<Bool> value, Bool oldValue, Bool newValue) {
                if (newValue.isFalse()) {
                    ItemOrderDialog.this.detachListeners(value, this);
                }

            }
        });
        ActionManager am = UINodeService.get().getActionManager();
        // Paired with the removal in closeDialog, so each display adds the two actions once.
        am.addExecutableActionsTo( this.contentPane, this.moveUpAction, new Action[0]);
        am.addExecutableActionsTo( this.contentPane, this.moveDownAction, new Action[0]);
        this.bindControls();
        return (Void)super.display();
    }

    @Override
    @NotNull
    public UINode getContent() {
        return this.contentPane;
    }

    /**
     * The close request is routed through cancel, so the order is not applied; the supplier then
     * returns false.
     */
    @Override
    public BooleanSupplier onClose() {
        return () -> {
            this.cancel();
            return false;
        };
    }

    /**
     * Each command is wrapped in a DelegatingAction; the grid identifiers reuse the grid's own
     * action names so their keys reach the dialog's methods.
     */
    private void addDialogActions() {
        final UIDialog dialog = this.getDialog();
        dialog.addAction(new DelegatingAction(UIDialog.DIALOG_COMMIT, (__) -> {
            this.applyOrder();
        }));
        dialog.addAction(new DelegatingAction(UIDialog.DIALOG_CANCEL, (__) -> {
            this.cancel();
        }));
        dialog.addAction(new DelegatingAction(UIGrid.GRID_MOVE_CELL_DOWN, (__) -> {
            this.moveCellDown();
        }));
        dialog.addAction(new DelegatingAction(UIGrid.GRID_MOVE_CELL_UP, (__) -> {
            this.moveCellUp();
        }));
        dialog.addAction(new DelegatingAction(UIGrid.GRID_SELECT_UP, (__) -> {
            this.selectUp();
        }));
        dialog.addAction(new DelegatingAction(UIGrid.GRID_SELECT_DOWN, (__) -> {
            this.selectDown();
        }));
        dialog.addAction(new DelegatingAction(cycleFocusId, (__) -> {
            this.focusNext();
        }));
        dialog.addAction(new DelegatingAction(sortAlphabeticallyId, (__) -> {
            this.sortAlphabetically();
        }));
    }

    private void bindControls() {
        // Selects row 0 so the user starts with a lead cell and the move buttons reflect a
        // selection.
        if (!this.orderModel.isListEmpty()) {
            this.selectionManager().requestClearAndSelect(true, CellCoordinate.create(0, 0));
        }

        this.grid.requestFocus();
        ObservableNullsafe<CellCoordinate>  leadSelectedCell = this.selectionManager().getObservableLeadSelectedCell();
        BooleanBinding hasLeadCell = leadSelectedCell.boxedBoolean(hasSelectionPredicate);
        // Up is enabled only when a lead cell exists and row 0 is not selected. Down is the same
        // check against the last row.
        this.moveUpButton.propEnableFlag().bindTo( hasLeadCell.and( (ObservableValue)this.firstRowSelected.not()));
        this.moveDownButton.propEnableFlag().bindTo( hasLeadCell.and( (ObservableValue)this.lastRowSelected.not()));
        // Added last, after the bindings exist that it invalidates.
        this.grid.getSelectionModel().addSelectionListener(this.selectionListener);
    }

    /**
     * Removes the showing listener passed in plus everything bindControls attached, so a later
     * display can bind again without doubling.
     */
    private void detachListeners(@NotNull ObservableValue<Bool> windowShowing, @NotNull ValueChangeListener<Bool> listener) {
        windowShowing.removeChangeListener(listener);
        this.moveDownButton.propEnableFlag().unbind();
        this.moveUpButton.propEnableFlag().unbind();
        this.grid.getSelectionModel().removeSelectionListener(this.selectionListener);
    }

    private void buildLayout() {
        this.contentPane.addAll(this.createGridPane(), this.createControlButtonPane());
        this.contentPane.propElementStyleSheet().set((new VerticalPaneStyleSheetBuilder()).padding(Padding.TEN).spacing(Spacing.TEN).create());
    }

    @NotNull
    private UINode createGridPane() {
        final UIHorizontalPane gridPane = UIHorizontalPane.createInner();
        // The grid is wrapped with a vertical scroll bar and set to grow horizontally, keeping the
        // button column at its preferred width.
        final UIStackPane gridWithBar = UIGridUtil.createInnerVerticalScrollBar(Identifier.valueOf("gridWithScrollBar"), this.grid);
        HorizontalPaneLayout.setHGrow(gridWithBar.getLayoutPropertiesStore(), true);
        gridPane.addAll(gridWithBar, this.createSortButtonPane());
        gridPane.propFocusTraversable().set(false);
        gridPane.propElementStyleSheet().set(((new HorizontalPaneStyleSheetBuilder()).alignment(Alignment.LEFT_TOP)).fillHeight(true).spacing(Spacing.TEN).create());
        // Lets the grid row take the dialog's spare height above the OK and Cancel row.
        UIVerticalPane.setVGrow(gridPane, true);
        return gridPane;
    }

    @NotNull
    private UIPane createSortButtonPane() {
        final UIButton sortButton = UIButton.create(UIText.DE("Alphabetisch"), Symbol.SORT_A_TO_Z_16, __ -> this.sortAlphabetically());
        // These buttons are left out of focus traversal, so Tab moves between the grid and the OK
        // and Cancel buttons.
        sortButton.propFocusTraversable().set(false);
        this.moveUpButton.propFocusTraversable().set(false);
        this.moveDownButton.propFocusTraversable().set(false);
        (this.moveUpButton.getTooltipManager()).propTooltipText().set(UIText.textGlobal("%1+%2").param("%1", UIText.DE("Strg")).param("%2", UIText.DE("Oben (AWT.up)")).build());
        (this.moveDownButton.getTooltipManager()).propTooltipText().set(UIText.textGlobal("%1+%2").param("%1", UIText.DE("Strg")).param("%2", UIText.DE("Unten (AWT.down)")).build());
        (sortButton.getTooltipManager()).propTooltipText().set(UIText.textGlobal("%1+%2").param("%1", UIText.DE("Strg")).param("%2", UIText.DE("O")).build());
        // The same width settings go to all three buttons; fillWidth in the pane stretches them to
        // one column width.
        final IList<UIButton>  buttons = IList.of(new UIButton[]{sortButton, this.moveUpButton, this.moveDownButton});
        buttons.forEach((button) -> {
            button.propPrefWidth().set(wideButtonWidth);
        });
        buttons.forEach((button) -> {
            button.propMinWidth().set(minButtonWidth);
        });
        final UIVerticalPane buttonPane = UIVerticalPane.createInner();
        buttonPane.addAll(buttons);
        buttonPane.propElementStyleSheet().set(((((new VerticalPaneStyleSheetBuilder()).alignment(Alignment.RIGHT_TOP)).fillWidth(true)).spacing(Spacing.FIVE)).padding(Padding.NONE).create());
        return buttonPane;
    }

    @NotNull
    private UIHorizontalPane createControlButtonPane() {
        final UIButton cancelButton = UIButton.create(UIText.DE("Abbrechen"), (__) -> {
            this.cancel();
        });
        final UIButton okButton = UIButton.create(UIText.DE("OK"), (__) -> {
                this.applyOrder();
            });
        // OK comes before Cancel, and the sub style sheet aligns the row to the right.
        final UIHorizontalPane buttonPane = UILayoutUtil.asRow(new UINode[]{okButton, cancelButton});
        buttonPane.propSubStyleSheet().set(HorizontalPaneStyleSheetBuilder.HORIZONTAL_PANE_RIGHT);
        return buttonPane;
    }

    /**
     * Applies the model's order to the caller's list only when both still have the same size and
     * the list's items all appear in the model.
     */
    private void applyOrder() {
        final RList<T> items = this.orderModel.getItems();
        if (items.size() == this.list.size() && items.containsAll(this.list)) {
            // Positions below i already match, so each pass moves one element from where indexOf
            // finds it to index i. Example: list [A,B,C], model [C,A,B]. At i=0, C is at 2 and
            // moves to 0, giving [C,A,B]; i=1 and i=2 already match.
            for (int i = 0; i < items.size(); ++i) {
                final T item = items.get(i);
                final int oldIndex = this.list.indexOf(item);
                if (oldIndex != i) {
                    this.list.move(oldIndex, i, 1);
                }
            }
        } else {
            // Shown when the list changed while the dialog was open; the dialog still closes after
            // it.
            DialogFactory.newErrorDialog(this.getOwner(), UIText.DE("Fehler"), UIText.NIL, UIText.DE("Die Reihenfolge kann nicht geändert werden, da mindestens ein Element hinzugefügt oder gelöscht wurde. Bitte führen Sie den Befehl 'Reihenfolge festlegen' erneut aus!")).display();
        }
        this.closeDialog();
    }

    private void cancel() {
        this.closeDialog();
    }

    /**
     * Removes the per-display actions before hiding, so no stale actions stay on contentPane.
     */
    private void closeDialog() {
        final ActionManager am = UINodeService.get().getActionManager();
        am.removeExecutableActionsFrom( this.contentPane, this.moveUpAction, new Action[0]);
        am.removeExecutableActionsFrom( this.contentPane, this.moveDownAction, new Action[0]);
        super.hide();
    }

    @NotNull
    private GridSelectionManager selectionManager() {
        return this.grid.getSelectionManager();
    }

    /**
     * These helpers always read the grid's current selection manager; firstSelectedRow and
     * lastSelectedRow serve as the top and bottom rows of the selection.
     */
    private boolean isNoRowSelected() {
        return this.selectionManager().getSelectedRows().isEmpty();
    }

    private boolean isFirstCellSelected() {
        return this.selectionManager().isSelected(CellCoordinate.create(0, 0));
    }

    private boolean isLastCellSelected() {
        return this.selectionManager().isSelected(CellCoordinate.create(this.orderModel.getRowCount() - 1, 0));
    }

    private CellCoordinate leadCell() {
        return this.selectionManager().getLeadSelectedCell();
    }

    private int firstSelectedRow() {
        return this.selectionManager().getSelectedRows().first();
    }

    private int lastSelectedRow() {
        return this.selectionManager().getSelectedRows().last();
    }

    private int leadRow() {
        return this.leadCell().getRow();
    }

    private void sortAlphabetically() {
        this.orderModel.sortRows();
    }

    /**
     * A selection that includes row 0 cannot move higher, so the model is left unchanged;
     * moveCellDown does the same for the last row.
     */
    private void moveCellUp() {
        if (!this.isNoRowSelected() && !this.isFirstCellSelected()) {
            this.orderModel.moveSelectedUp();
        }
    }

    private void moveCellDown() {
        if (!this.isNoRowSelected() && !this.isLastCellSelected()) {
            this.orderModel.moveSelectedDown();
        }
    }

    /**
     * Shift-style shrink or grow. If rows extend below the lead, the bottom row is dropped: lead 3
     * with rows 3-6 becomes rows 3-5. Otherwise one row is added above the top: rows 3-6 with lead
     * 6 also gets row 2, unless row 0 is already selected.
     */
    private void selectUp() {
        if (!this.isNoRowSelected()) {
            final int leadRow = this.leadRow();
            final int lastRow = this.lastSelectedRow();
            if (lastRow > leadRow) {
                // Clears, then selects lead through lastRow - 1, and scrolls that range into view.
                this.selectionManager().requestClearAndSelectArea(false, CellArea.create(CellCoordinate.create(leadRow, 0), CellCoordinate.create(lastRow - 1, 0)));
                this.grid.ensureVisibility(CellCoordinate.create(lastRow - 1, 0), CellCoordinate.create(leadRow, 0));
            } else if (!this.isFirstCellSelected()) {
                final int firstRow = this.firstSelectedRow();
                this.selectionManager().requestSelectSimple(false, CellCoordinate.create(firstRow - 1, 0));
                this.grid.ensureVisibility(CellCoordinate.create(firstRow - 1, 0), CellCoordinate.create(firstRow, 0));
            }

        }
    }

    /**
     * Mirror of selectUp. When rows extend above the lead, the top row is dropped; otherwise the
     * row below the bottom is added, unless the last row is already selected.
     */
    private void selectDown() {
        if (!this.isNoRowSelected()) {
            final int leadRow = this.leadRow();
            final int firstRow = this.firstSelectedRow();
            if (firstRow < leadRow) {
                this.selectionManager().requestClearAndSelectArea(false, CellArea.create(CellCoordinate.create(firstRow + 1, 0), CellCoordinate.create(leadRow, 0)));
                this.grid.ensureVisibility(CellCoordinate.create(firstRow + 1, 0), CellCoordinate.create(leadRow, 0));
            } else if (!this.isLastCellSelected()) {
                final int lastRow = this.lastSelectedRow();
                this.selectionManager().requestSelectSimple(false, CellCoordinate.create(lastRow + 1, 0));
                this.grid.ensureVisibility(CellCoordinate.create(lastRow + 1, 0), CellCoordinate.create(lastRow, 0));
            }

        }
    }

    private void focusNext() {
        this.getDialog().getFocusManager().focusNext();
    }

    /**
     * Replaces any selection with the single cell above the lead. The guard checks that row 0 is
     * unselected, which also keeps the target row at 0 or above.
     */
    private void moveLeadUp() {
        if (!this.isNoRowSelected() && !this.isFirstCellSelected()) {
            final CellCoordinate lead = this.leadCell();
            this.selectionManager().requestClearSelection(false);
            this.selectionManager().requestSelectSimple(false, lead.translate(CellCoordinate.RelDir.UP));
            // Scrolls so both the new row and the old lead row are visible.
            this.grid.ensureVisibility(CellCoordinate.create(lead.getRow() - 1, 0), CellCoordinate.create(lead.getRow(), 0));
        }
    }

    /**
     * Mirror of moveLeadUp, moving down with the last row as the limit.
     */
    private void moveLeadDown() {
        if (!this.isNoRowSelected() && !this.isLastCellSelected()) {
            final CellCoordinate lead = this.leadCell();
            this.selectionManager().requestClearSelection(false);
            this.selectionManager().requestSelectSimple(false, lead.translate(CellCoordinate.RelDir.DOWN));
            this.grid.ensureVisibility(CellCoordinate.create(lead.getRow() + 1, 0), CellCoordinate.create(lead.getRow(), 0));
        }
    }

    /**
     * Boolean for whether one fixed cell is selected. It declares no observed inputs, so it
     * recomputes only after invalidate is called from selectionListener.
     */
    private class SelectionStateBinding extends AbstractBooleanBinding {
        private final CellCoordinate cell;

        SelectionStateBinding(@NotNull CellCoordinate cell) {
            super( new ObservableValue[0]);
            this.cell = cell;
        }

        public void invalidate() {
            super.markInvalid();
        }

        /**
         * Asks the outer dialog's selection manager each time it recomputes.
         */
        protected boolean compute() {
            return ItemOrderDialog.this.selectionManager().isSelected(this.cell);
        }
    }

    /**
     * Adapts a Consumer to AbstractAction, so a lambda can back a dialog action or a shortcut.
     */
    private final static class DelegatingAction extends AbstractAction {
        private final Consumer<ActionContext> action;

        private DelegatingAction(@NotNull ActionIdentifier actionId, @NotNull Consumer<ActionContext> action) {
            super(actionId);
            this.action = action;
        }

        protected void doExecute(@NotNull ActionContext context) {
            this.action.accept(context);
        }
    }

    /**
     * Grid layout styled as a list view and laid out with the item-chooser controller.
     */
    private final static  class ItemChooserLayoutModel extends AbstractGridLayoutModel {
        private ItemChooserLayoutModel() {
            super(StyleIdentifiers.ELEMENT_TYPE_LIST_VIEW);
        }

        @NotNull
        public GridLayoutModel.LayoutControllerType getLayoutControllerType() {
            return LayoutControllerType.ITEM_CHOOSER;
        }
    }

    /**
     * One cache key serves every cell, so any cell content can be reused for any row; the
     * coordinate and selection state are not used.
     */
    private final static class SortCellNodeFactory extends AbstractCachedCellNodeFactory {
        private static final Identifier cacheKeyId = Identifier.valueOf("SortListCellKey");

        private SortCellNodeFactory() {
        }

        protected GridCellContentSupplier<?> getCacheableNodeType(@NotNull CellCoordinate cellCoordinate, boolean selected) {
            return new GridCellContentSupplier<NullsafeProperty<Data>>() {
                public Identifier getCacheKey() {
                    return SortCellNodeFactory.cacheKeyId;
                }

                @Override
                public GridCellContent<NullsafeProperty<Data>> createNewGridCellContent(NullsafeProperty<Data> support, boolean editable) {
                    // Each new cell is a plain label; the cast adapts the label content to the
                    // generic type the supplier declares.
                    return (GridCellContent) new LabelGridCellContent();
                }
            };
        }
    }

    /**
     * Suppresses the grid's own lead-cell navigation and selection actions; all others run normally.
     */
    private static class GridActionFilter implements ActionProxy {
        private GridActionFilter() {
        }

        /**
         * Returns false without running the action for the blocked identifiers. Any other action
         * runs only when enabled, and its shouldEventBeConsumed result is returned.
         */
        public boolean executeAction(@NotNull Action action, @NotNull ActionContext context) {
            ActionIdentifier actionId = action.getActionIdentifier();
            if (actionId.equals(UIGrid.GRID_MOVE_LEAD_CELL_TO_LAST_ROW)) {
                return false;
            } else if (actionId.equals(UIGrid.GRID_MOVE_LEAD_CELL_TO_FIRST_ROW)) {
                return false;
            } else if (actionId.equals(UIGrid.GRID_MOVE_LEAD_CELL_UP)) {
                return false;
            } else if (actionId.equals(UIGrid.GRID_MOVE_LEAD_CELL_DOWN)) {
                return false;
            } else if (actionId.equals(UIGrid.GRID_CELL_CANCEL)) {
                return false;
            } else if (actionId.equals(UIGrid.GRID_SELECT_UP)) {
                return false;
            } else if (actionId.equals(UIGrid.GRID_SELECT_DOWN)) {
                return false;
            } else {
                boolean consumed;
                if (action.isEnabled()) {
                    action.execute(context);
                    consumed = action.shouldEventBeConsumed();
                } else {
                    consumed = false;
                }

                return consumed;
            }
        }
    }

    static {
        // Built once per class load and shared by all dialog instances.
        cycleFocusId = new ActionIdentifier(Identifier.valueOf("cycleFocus"), UIText.GLOBAL("comingSoon..."));
        sortAlphabeticallyId = new ActionIdentifier(Identifier.valueOf("gridSortAlphabetically"), UIText.GLOBAL("comingSoon..."));
        moveLeadCellUpId = new ActionIdentifier(Identifier.valueOf("moveLeadCellUp"), UIText.GLOBAL("comingSoon..."));
        moveLeadCellDownId = new ActionIdentifier(Identifier.valueOf("moveLeadCellDown"), UIText.GLOBAL("comingSoon..."));
        cycleFocusShortcut = KeyStroke.valueOf(KeyCode.TAB, KeyModifiers.CONTROL);
        sortShortcut = KeyStroke.valueOf(KeyCode.O, KeyModifiers.CONTROL);
        moveUpShortcut = KeyStroke.valueOf(KeyCode.UP);
        moveDownShortcut = KeyStroke.valueOf(KeyCode.DOWN);
        // Shortcuts are registered globally at class load; they act only where the matching
        // actions are added, such as on contentPane during display.
        ActionManager am = UINodeService.get().getActionManager();
        am.registerShortCut(cycleFocusId.getIdentifier(), cycleFocusShortcut);
        am.registerShortCut(sortAlphabeticallyId.getIdentifier(), sortShortcut);
        am.registerShortCut(moveLeadCellUpId.getIdentifier(), moveUpShortcut);
        am.registerShortCut(moveLeadCellDownId.getIdentifier(), moveDownShortcut);
        // Backs hasLeadCell in bindControls; null and empty coordinates both count as no
        // selection.
        hasSelectionPredicate = (coord) -> {
            return coord != null && !coord.isEmpty();
        };
    }
}
