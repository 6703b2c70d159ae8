/*
 * Builds a grid-based editor over a list model. doCreateUINode wires a grid model, a cell factory
 * and a layout model around one grid. It then adds four buttons and four grid actions, all of
 * which delegate to one Rows helper, so a button and its action share the same enable rule. Button
 * states are recomputed whenever the rows, the selection or the grid model's insert row change.
 * Listeners and actions are attached only in the install callback of register and detached in its
 * uninstall callback, so the model is observed only while the node is installed.
 */
package ln.belnovo.control.grid.listeditor;

import com.lucanet.binding.collection.list.ListChangeListener;

import java.util.NavigableSet;
import java.util.function.BooleanSupplier;

import ln.base_binding.ValueChangeListener;
import ln.base_data.i18n.UIText;
import ln.base_data.num.Int32;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.UINodeFactory;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.grid.CellArea;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.UIGridUtil;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.control.grid.impl.UIGrid;
import ln.ui_node.control.grid.model.GridSelectionModel;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.Action;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.pane.UIPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.control.Control;

import org.jetbrains.annotations.NotNull;

/**
 * A control that edits the rows of a {@link ListEditorModel} in a grid: one column for each
 * of the model's columns, a header row, and buttons to add, remove and move rows.
 *
 * @param <E> the type of the model's rows
 */
public class ListEditor<E> extends Control {

	/**
	 * The list model being edited; each created node builds its own grid, cell and layout models
	 * over this one instance.
	 */
	private final ListEditorModel<E> model;

	public ListEditor(@NotNull Identifier identifier, @NotNull ListEditorModel<E> model) {
		super(identifier);
		this.model = model;
	}

	@NotNull
	public ListEditorModel<E> getModel() {
		return model;
	}

	@Override
	@NotNull
	public Symbol getSymbol() {
		return Symbol.TEXT_LIST_16;
	}

	@Override
	@NotNull
	protected UINode doCreateUINode() {
		UINodeFactory factory = UINodeService.get().getNodeFactory();

		ListEditorGridModel<E> gridModel = new ListEditorGridModel<>(model);
		ListEditorCellNodeFactory<E> cellNodeFactory = new ListEditorCellNodeFactory<>(model, gridModel);
		ListEditorGridLayoutModel layoutModel = new ListEditorGridLayoutModel(model, gridModel);
		UIComplexGrid grid = factory.newComplexGrid(this, layoutModel, gridModel, cellNodeFactory);
		// The grid is created from these models, so it can only be handed back to them afterwards.
		gridModel.setGrid(grid);
		cellNodeFactory.setGrid(grid);
		// The grid gets an action proxy with true; the surrounding pane, set further down, gets
		// one with false over the same grid.
		grid.propActionProxy().set(new ListEditorActionProxy(true, grid));

		// Rows counts grid rows with row 0 as the header; the master column is where the selection
		// lands after an insert.
		Rows rows = new Rows(grid, gridModel, model.getMasterColumnIndex());
		UIButton addButton = createButton(Symbol.ROW_ADD_16, UIText.DE("Zeile hinzufügen"), rows::insert);
		UIButton removeButton = createButton(Symbol.ROW_DELETE_16, UIText.DE("Zeilen entfernen"), rows::remove);
		UIButton upButton = createButton(Symbol.ARROW_UP_16, UIText.DE("Nach oben"), rows::moveUp);
		UIButton downButton = createButton(Symbol.ARROW_DOWN_16, UIText.DE("Nach unten"), rows::moveDown);
		// Recomputes all four enable flags from the current selection and insert-row state; it
		// runs once here so the buttons start with the right state before install.
		Runnable updateButtons = () -> {
			addButton.propEnableFlag().set(rows.canInsert());
			removeButton.propEnableFlag().set(rows.canRemove());
			upButton.propEnableFlag().set(rows.canMoveUp());
			downButton.propEnableFlag().set(rows.canMoveDown());
		};
		updateButtons.run();

		// The same operations as executable grid actions, each enabled by the same Rows check as
		// its button.
		Action[] actions = {
				new RowAction(UIGrid.GRID_INSERT_ROW, rows::insert, rows::canInsert),
				new RowAction(UIGrid.GRID_DELETE_CELL_VALUES_AND_ROWS, rows::remove, rows::canRemove),
				new RowAction(UIGrid.GRID_MOVE_CELL_UP, rows::moveUp, rows::canMoveUp),
				new RowAction(UIGrid.GRID_MOVE_CELL_DOWN, rows::moveDown, rows::canMoveDown)
		};

		UIPane<UINode> root;
		UIPane<UINode> buttonPane;
		// NORTH puts the buttons in a row above the grid; any other orientation puts them in a
		// column to the right of the grid.
		if (model.getButtonOrientation() == ButtonOrientation.NORTH) {
			root = factory.newVerticalPane(this);
			buttonPane = factory.newHorizontalPane(this);
			root.addAll(buttonPane, UIGridUtil.createBothOuterScrollBars(grid));
		} else {
			root = factory.newHorizontalPane(this);
			buttonPane = factory.newVerticalPane(this);
			root.addAll(UIGridUtil.createBothOuterScrollBars(grid), buttonPane);
		}
		buttonPane.addAll(addButton, removeButton, upButton, downButton);
		buttonPane.addTag(TagIdentifiers.TAG_INNER);
		root.propActionProxy().set(new ListEditorActionProxy(false, grid));

		// the grid reads the rows anew whenever the list changes (also when it is refilled from outside)
		ListChangeListener<E> rowListener = (list, change, from, to, oldElem, newElem) -> {
			// Notifications that report no change are ignored, so layout and button updates run
			// only on real changes.
			if (change.happened()) {
				grid.requestLayout();
				updateButtons.run();
			}
		};
		// A selection change or a new insert row alters what canInsert, canRemove and the move
		// checks return, so both refresh the buttons.
		GridSelectionModel.SelectionListener selectionListener = (target, area) -> updateButtons.run();
		ValueChangeListener<Int32> insertRowListener = (value, oldRow, newRow) -> updateButtons.run();
		ValueChangeListener<Bool> enableListener = createEnableListener(root);

		// Each listener and action added in the install callback is removed again in the uninstall
		// callback; the listener objects are created once above so the same instances can be
		// removed.
		return register(root,
				node -> {
					install(node);
					installStyling(grid);
					installEnableSupport(node, enableListener);
					// The grid carries the editor's own identifier and the pane a suffixed one, so
					// the two identifiers stay distinct.
					node.setIdentifier(getIdentifier().concat("$ListEditorPane"));
					grid.setIdentifier(getIdentifier());
					gridModel.activate();
					model.propRowList().addChangeListener(rowListener);
					grid.getSelectionManager().addSelectionListener(selectionListener);
					gridModel.insertRowProperty().addChangeListener(insertRowListener);
					UINodeService.get().getActionManager().addExecutableActionsTo(grid, actions[0], actions[1], actions[2], actions[3]);
					// Refreshes again after attaching, since the list or the selection may have
					// changed while no listener was registered.
					updateButtons.run();
				},
				node -> {
					uninstall(node);
					uninstallStyling(grid);
					uninstallEnableSupport(node, enableListener);
					gridModel.deactivate();
					model.propRowList().removeChangeListener(rowListener);
					grid.getSelectionManager().removeSelectionListener(selectionListener);
					gridModel.insertRowProperty().removeChangeListener(insertRowListener);
					UINodeService.get().getActionManager().removeExecutableActionsFrom(grid, actions[0], actions[1], actions[2], actions[3]);
				});
	}

	@NotNull
	private static UIButton createButton(@NotNull Symbol symbol, @NotNull UIText tooltip, @NotNull Runnable onAction) {
		// Buttons show only their symbol, with the text as tooltip; they are not
		// focus-traversable, so keyboard focus does not move from the grid to them.
		UIButton button = UIButton.create(Text.NIL, symbol, event -> onAction.run());
		button.addTag(TagIdentifiers.TAG_IMAGE_ONLY);
		button.propFocusTraversable().set(false);
		button.getTooltipManager().propTooltipText().set(tooltip);
		return button;
	}

	/**
	 * The row operations of the buttons and actions, on the grid's selection.
	 * Grid row 0 is the header; the content rows follow.
	 */
	private static final class Rows {

		private final UIComplexGrid grid;
		private final ListEditorGridModel<?> gridModel;
		private final int masterColumn;

		Rows(@NotNull UIComplexGrid grid, @NotNull ListEditorGridModel<?> gridModel, int masterColumn) {
			this.grid = grid;
			this.gridModel = gridModel;
			this.masterColumn = masterColumn;
		}

		boolean canInsert() {
			return gridModel.hasNoInsertRow();
		}

		boolean canRemove() {
			return !selectedRows().isEmpty();
		}

		/**
		 * Row 1 is the first content row under the header, so moving up needs the first selected
		 * row to be at least 2.
		 */
		boolean canMoveUp() {
			return canRemove() && selectedRows().first() > 1;
		}

		boolean canMoveDown() {
			// The last grid row is getRowCount minus 1; for example, with 5 grid rows (header plus
			// 4 content rows) the last selected row must be at most 3 to move down.
			return canRemove() && selectedRows().last() < gridModel.getRowCount() - 1;
		}

		/** Adds a row below the lead cell's row, or at the end if there is no lead cell. */
		void insert() {
			if (!canInsert()) {
				return;
			}
			CellCoordinate lead = grid.getSelectionManager().getLeadSelectedCell();
			// With a lead cell on a content row the new row goes just below it; a lead on the
			// header or no lead appends at getRowCount. For example, a lead at row 2 inserts at
			// row 3.
			int row = lead.nonEmpty() && lead.getRow() > 0 ? lead.getRow() + 1 : gridModel.getRowCount();
			gridModel.insertRowAt(row);
			// Selects the new row's cell in the master column.
			grid.getSelectionManager().requestClearAndSelect(true, CellCoordinate.create(row, masterColumn));
		}

		/** Removes the selected rows. */
		void remove() {
			NavigableSet<Integer> rows = selectedRows();
			if (rows.isEmpty()) {
				return;
			}
			// Removing from the highest row downward keeps the remaining indexes valid; in
			// ascending order each removal would shift the later rows. For example, for rows {1,
			// 3}, row 3 is removed first, then row 1.
			for (int row : rows.descendingSet()) {
				gridModel.removeRowAt(row);
			}
			// The selection moves to the row now at the first removed index, or to the last row if
			// that index is past the end; if only the header is left, the selection is cleared.
			// For example, 4 grid rows with rows 2 and 3 removed leaves 2 rows, so next = min(2,
			// 1) = 1.
			int next = Math.min(rows.first(), gridModel.getRowCount() - 1);
			if (next > 0) {
				grid.getSelectionManager().requestClearAndSelect(true, CellCoordinate.create(next, 0));
			} else {
				grid.getSelectionManager().requestClearSelection(true);
			}
		}

		void moveUp() {
			if (canMoveUp()) {
				gridModel.shiftAreaUp(selectedArea());
			}
		}

		void moveDown() {
			if (canMoveDown()) {
				gridModel.shiftAreaDown(selectedArea());
			}
		}

		/** The selected content rows (the header row is never part of them). */
		@NotNull
		private NavigableSet<Integer> selectedRows() {
			return grid.getSelectionManager().getSelectedRows().tailSet(1, true);
		}

		@NotNull
		private CellArea selectedArea() {
			NavigableSet<Integer> rows = selectedRows();
			// The area spans every column from the first to the last selected row, so unselected
			// rows in between move with the block.
			return CellArea.create(CellCoordinate.create(rows.first(), 0),
					CellCoordinate.create(rows.last(), gridModel.getColumnCount() - 1));
		}
	}

	/**
	 * Adapts a row operation and its check to the action framework; the check is asked each time
	 * enablement is determined.
	 */
	private static final class RowAction extends AbstractAction {

		private final Runnable operation;
		private final BooleanSupplier enabled;

		RowAction(@NotNull ActionIdentifier identifier, @NotNull Runnable operation, @NotNull BooleanSupplier enabled) {
			super(identifier);
			this.operation = operation;
			this.enabled = enabled;
		}

		@Override
		public boolean determineIfEnabled() {
			return enabled.getAsBoolean();
		}

		@Override
		protected void doExecute(@NotNull ActionContext context) {
			operation.run();
		}
	}
}
