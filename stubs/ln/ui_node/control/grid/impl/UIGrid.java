// Stand-in for the missing module ln.ui_node: UIGrid, an in-memory grid node. It keeps its selection, lead cell and
// editing cell in memory, and while it is shown it keeps one bound cell content (from the cell node factory) per cell
// of its content model. A row change the content model reports marks it stale; it reads the rows anew on its next
// layout pass: a layout request, or a read of its cell nodes while it is stale.
package ln.ui_node.control.grid.impl;

import com.lucanet.binding.collection.list.R_ObservableList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ln.base_binding.Property;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.GridDataChangeListener;
import ln.ui_node.control.grid.cellnodefactory.CachedCellNodeFactory;
import ln.ui_node.control.grid.cellnodefactory.CellNodeFactory;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.layout.AbstractGridLayoutModel;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.control.grid.model.EditChangeListener;
import ln.ui_node.control.grid.model.GridAfterLayoutTaskManager;
import ln.ui_node.control.grid.model.GridContentModel;
import ln.ui_node.control.grid.model.GridEditModel;
import ln.ui_node.control.grid.model.GridSelectionManager;
import ln.ui_node.control.grid.model.GridSelectionModel;
import ln.ui_node.control.grid.model.GridSpanningModel;
import ln.ui_node.control.menu.UIContextMenuOwner;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.window.contextmenu.ContextMenuModel;

import org.jetbrains.annotations.NotNull;

public class UIGrid extends UIRegion implements UIContextMenuOwner {

	public static final ActionIdentifier GRID_ADD_NEXT_ROW = action("gridAddNextRow", "Grid: Nächste Zeile anfügen");
	public static final ActionIdentifier GRID_INSERT_ROW = action("gridInsertRow", "Grid: Zeile einfügen");
	public static final ActionIdentifier GRID_DELETE_CELL_VALUE = action("gridDeleteCellValue", "Grid: Zellwert löschen");
	public static final ActionIdentifier GRID_DELETE_CELL_VALUES_AND_ROWS = action("gridDeleteCellValuesAndRows", "Grid: Zellwerte und Zeilen löschen");
	public static final ActionIdentifier GRID_MOVE_CELL_UP = action("gridMoveCellUp", "Grid: Zelle nach oben verschieben");
	public static final ActionIdentifier GRID_MOVE_CELL_DOWN = action("gridMoveCellDown", "Grid: Zelle nach unten verschieben");
	public static final ActionIdentifier GRID_CELL_EDIT = action("gridCellEdit", "Grid: Zelle bearbeiten");
	public static final ActionIdentifier GRID_CELL_COMMIT = action("gridCellCommit", "Grid: Bearbeitung übernehmen");
	public static final ActionIdentifier GRID_CELL_CANCEL = action("gridCellCancel", "Grid: Bearbeitung abbrechen");
	public static final ActionIdentifier GRID_TRAVERSE_LEAD_CELL_NEXT = action("gridTraverseLeadCellNext", "Grid: Nächste Zelle");
	public static final ActionIdentifier GRID_TRAVERSE_LEAD_CELL_PREVIOUS = action("gridTraverseLeadCellPrevious", "Grid: Vorherige Zelle");
	public static final ActionIdentifier GRID_MOVE_LEAD_CELL_UP = action("gridMoveLeadCellUp", "Grid: Zelle darüber");
	public static final ActionIdentifier GRID_MOVE_LEAD_CELL_DOWN = action("gridMoveLeadCellDown", "Grid: Zelle darunter");
	public static final ActionIdentifier GRID_MOVE_LEAD_CELL_LEFT = action("gridMoveLeadCellLeft", "Grid: Zelle links");
	public static final ActionIdentifier GRID_MOVE_LEAD_CELL_RIGHT = action("gridMoveLeadCellRight", "Grid: Zelle rechts");
	public static final ActionIdentifier GRID_MOVE_LEAD_CELL_TO_FIRST_COLUMN = action("gridMoveLeadCellToFirstColumn", "Grid: Erste Spalte");
	public static final ActionIdentifier GRID_MOVE_LEAD_CELL_TO_LAST_COLUMN = action("gridMoveLeadCellToLastColumn", "Grid: Letzte Spalte");
	public static final ActionIdentifier GRID_MOVE_LEAD_CELL_TO_FIRST_ROW = action("gridMoveLeadCellToFirstRow", "Grid: Erste Zeile");
	public static final ActionIdentifier GRID_MOVE_LEAD_CELL_TO_LAST_ROW = action("gridMoveLeadCellToLastRow", "Grid: Letzte Zeile");
	public static final ActionIdentifier GRID_SELECT_UP = action("gridSelectUp", "Grid: Auswahl nach oben erweitern");
	public static final ActionIdentifier GRID_SELECT_DOWN = action("gridSelectDown", "Grid: Auswahl nach unten erweitern");

	/** A cell shown while the grid is shown: its bound content and the node of it. */
	private record ShownCell(CellCoordinate coordinate, GridCellContent content, boolean edit, Property property, UINode node) {
	}

	private final GridContentModel contentModel;
	private final CellNodeFactory cellNodeFactory;
	private final GridSelectionModel selectionModel;
	private final GridSelectionManager selectionManager;
	private final GridEditModel editModel;
	private final GridAfterLayoutTaskManager afterLayoutTaskManager = new GridAfterLayoutTaskManager();
	private final GridSpanningModel spanningModel = new GridSpanningModel();
	private final List<GridDataChangeListener> dataChangeListeners = new CopyOnWriteArrayList<>();
	private final Map<CellCoordinate, ShownCell> shownCells = new LinkedHashMap<>();
	private final ObjectProperty<ContextMenuModel> contextMenuModel = new SimpleObjectProperty<>(null);
	private final W_ObservableBoolean focusCycleRoot = W_ObservableBoolean.of(true);
	private boolean shown = false;
	private boolean stale = false;

	protected UIGrid(UINodeOwner owner, @NotNull GridLayoutModel layoutModel, @NotNull GridContentModel contentModel,
			@NotNull CellNodeFactory cellNodeFactory) {
		super(owner);
		if (layoutModel instanceof AbstractGridLayoutModel styled) {
			setElementType(styled.getElementType());
		}
		this.contentModel = contentModel;
		this.cellNodeFactory = cellNodeFactory;
		this.selectionModel = new GridSelectionModel(contentModel);
		this.selectionManager = new GridSelectionManager(selectionModel);
		this.editModel = new GridEditModel(contentModel, this::switchEditedCell);

		contentModel.addRowListener(change -> stale = true);
		getUIWindow().addChangeListener((value, oldWindow, newWindow) -> {
			if (newWindow != null) {
				showCells();
			} else {
				hideCells();
			}
		});
	}

	private static ActionIdentifier action(String id, String text) {
		return new ActionIdentifier(Identifier.valueOf(id), UIText.DE(text));
	}

	@NotNull
	public GridContentModel getContentModel() {
		return contentModel;
	}

	@NotNull
	public GridSelectionModel getSelectionModel() {
		return selectionModel;
	}

	@NotNull
	public GridSelectionManager getSelectionManager() {
		return selectionManager;
	}

	@NotNull
	public GridEditModel getEditModel() {
		return editModel;
	}

	@NotNull
	public GridAfterLayoutTaskManager getAfterLayoutTaskManager() {
		return afterLayoutTaskManager;
	}

	public void addGridDataChangeListener(@NotNull GridDataChangeListener listener) {
		dataChangeListeners.add(listener);
	}

	public void removeGridDataChangeListener(@NotNull GridDataChangeListener listener) {
		dataChangeListeners.remove(listener);
	}

	@Override
	@NotNull
	public ObjectProperty<ContextMenuModel> propContextMenuModel() {
		return contextMenuModel;
	}

	/** Whether focus traversal cycles inside the grid. */
	@NotNull
	public W_ObservableBoolean propFocusCycleRoot() {
		return focusCycleRoot;
	}

	/** Scrolls the cells into view: every cell of the in-memory grid is in view. */
	public void ensureVisibility(@NotNull CellCoordinate first, @NotNull CellCoordinate second) {
	}

	/** The in-memory layout pass: the cells are read anew from the content model. */
	@Override
	public void requestLayout() {
		rowsChanged();
	}

	/** The cell nodes, as laid out after the last change of the content. */
	@Override
	public @NotNull R_ObservableList<UINode> children() {
		if (stale) {
			rowsChanged();
		}
		return super.children();
	}

	@NotNull
	GridSpanningModel spanningModel() {
		return spanningModel;
	}

	// ---- cells

	private void rowsChanged() {
		stale = false;
		selectionModel.clipToContent();
		CellCoordinate editing = editModel.getEditingCellCoordinate();
		if (editing.nonEmpty() && !isInContent(editing)) {
			editModel.applyChangeToCoordinate(editing, EditChangeListener.EditChange.CANCEL);
		}
		if (shown) {
			pileAll();
			showAll();
		}
	}

	private void showCells() {
		if (!shown) {
			shown = true;
			showAll();
		}
	}

	private void hideCells() {
		if (shown) {
			pileAll();
			shown = false;
			if (cellNodeFactory instanceof CachedCellNodeFactory cached) {
				cached.clear();
			}
		}
	}

	private void showAll() {
		CellCoordinate editing = editModel.getEditingCellCoordinate();
		for (int row = 0; row < contentModel.getRowCount(); row++) {
			for (int column = 0; column < contentModel.getColumnCount(); column++) {
				CellCoordinate coordinate = CellCoordinate.create(row, column);
				if (!spanningModel.isCovered(coordinate)) {
					showCell(coordinate, coordinate.equals(editing));
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void showCell(@NotNull CellCoordinate coordinate, boolean edit) {
		Property property = contentModel.getProperty(coordinate);
		GridCellContent content = cellNodeFactory.getCellContent(coordinate, edit, (Property<Object>) property);
		UINode node = content.getCellContentNode();
		shownCells.put(coordinate, new ShownCell(coordinate, content, edit, property, node));
		attachCellNode(node);
	}

	private void pileAll() {
		for (ShownCell cell : new ArrayList<>(shownCells.values())) {
			pile(cell, Bool.FALSE);
		}
	}

	private void pile(@NotNull ShownCell cell, @NotNull Bool commit) {
		shownCells.remove(cell.coordinate());
		detachCellNode(cell.node());
		cellNodeFactory.addUINodeToPile(cell.coordinate(), cell.content(), cell.edit(), cell.property(), commit);
	}

	/** Swaps the cell's viewer for its editor (EDIT) or back (COMMIT writes the editor's value, CANCEL does not). */
	private void switchEditedCell(@NotNull CellCoordinate coordinate, @NotNull EditChangeListener.EditChange change) {
		ShownCell cell = shownCells.get(coordinate);
		if (cell != null) {
			pile(cell, change == EditChangeListener.EditChange.COMMIT ? Bool.TRUE : Bool.FALSE);
			// a commit may change the rows, so that the cells were rebuilt meanwhile (the edited one included)
			ShownCell rebuilt = shownCells.get(coordinate);
			if (rebuilt != null) {
				pile(rebuilt, Bool.FALSE);
			}
			if (isInContent(coordinate)) {
				showCell(coordinate, change == EditChangeListener.EditChange.EDIT);
			}
		}
		if (change == EditChangeListener.EditChange.COMMIT) {
			for (GridDataChangeListener listener : dataChangeListeners) {
				listener.dataChanged();
			}
		}
	}

	private boolean isInContent(@NotNull CellCoordinate coordinate) {
		return coordinate.getRow() < contentModel.getRowCount() && coordinate.getColumn() < contentModel.getColumnCount();
	}

	/** Makes the cell node an internal child, so it gets this grid's window. */
	private void attachCellNode(@NotNull UINode node) {
		node.propInternal().set(true);
		getModifiableChildren().inject(node);
	}

	private void detachCellNode(@NotNull UINode node) {
		getModifiableChildren().extract(node);
	}
}
