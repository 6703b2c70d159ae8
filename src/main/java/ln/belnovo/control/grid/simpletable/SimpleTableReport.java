/*
 * Presents an observable list of row objects in a grid whose header is built from a tree of
 * columns, and mirrors the grid's selection into a row selection model and a cell selection model.
 * Configuration comes either through the full constructor or through one-shot setters, and
 * checkVisualState requires rows, columns, identifier function and both selection models to be
 * set. doCreateUINode builds layout, content and cell-node models that read this object back
 * through its package-private getters, applies header spanning, and wraps the grid in scroll bars
 * inside a grid pane. The header fills the first getHeaderHeight() rows, an optional sum row
 * follows the data rows, and an optional index column takes column 0; the selection listener skips
 * all of these when mapping grid coordinates back to rows and cell values.
 */
package ln.belnovo.control.grid.simpletable;

import com.lucanet.base.collection.list.RList;
import com.lucanet.base.collection.list.WList;
import com.lucanet.base.collection.set.WSet;
import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.Data;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_util.MathUtil;
import ln.ui_data.keyboard.KeyCode;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_node.UINode;
import ln.ui_node.UINodeFactory;
import ln.ui_node.UINodeService;
import ln.ui_node.control.grid.CellArea;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.UIGridUtil;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.control.grid.impl.UIGrid;
import ln.ui_node.control.grid.model.GridSelectionManager;
import ln.ui_node.control.grid.model.GridSelectionModel;
import ln.ui_node.control.selection.DefaultUISelectionModel;
import ln.ui_node.control.selection.SelectionMode;
import ln.ui_node.control.selection.UISelectionModel;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.event.ActionManager;
import ln.ui_node.pane.UIGridPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.styling.elementstylesheets.GridPaneStyleSheetBuilder;
import ln.belnovo.control.Control;
import ln.belnovo.control.grid.Column;
import ln.belnovo.control.grid.ParentColumn;
import ln.belnovo.control.grid.simpletable.columns.SimpleColumn;

import org.jetbrains.annotations.NotNull;

public class SimpleTableReport<E> extends Control {

    public static final ActionIdentifier SIMPLE_TABLE_REPORT_SELECT_UP;

    public static final ActionIdentifier SIMPLE_TABLE_REPORT_SELECT_RIGHT;

    public static final ActionIdentifier SIMPLE_TABLE_REPORT_SELECT_DOWN;

    public static final ActionIdentifier SIMPLE_TABLE_REPORT_SELECT_LEFT;

    /**
     * Number of header rows the column tree needs, computed by setColumns; 0 until columns are
     * set.
     */
    private int columnDepth;

    private boolean hasSumRow;

    private boolean hasIndexColumn;

    private boolean showColumnLabels = true;

    private NotNullProperty<UISelectionModel<Data>> cellSelectionModel = null;

    private NotNullProperty<UISelectionModel<E>> rowSelectionModel = null;

    private Function<E, Identifier> identifierFunction = null;

    private RList<Column> columns = null;

    /**
     * Leaf columns of the tree in left-to-right display order, derived from columns by setColumns.
     */
    private RList<SimpleColumn<?, E>> leafColumns = null;

    private R_ObservableList<E> rows = null;

    static {
        SIMPLE_TABLE_REPORT_SELECT_UP = new ActionIdentifier(Identifier.valueOf("SimpleTableReportSelectUp"), UIText.DE("SimpleTableReport: Obere Zelle selektieren"));
        SIMPLE_TABLE_REPORT_SELECT_RIGHT = new ActionIdentifier(Identifier.valueOf("SimpleTableReportSelectLeft"), UIText.DE("SimpleTableReport: Rechte Zelle selektieren"));
        SIMPLE_TABLE_REPORT_SELECT_DOWN = new ActionIdentifier(Identifier.valueOf("SimpleTableReportSelectDown"), UIText.DE("SimpleTableReport: Untere Zelle selektieren"));
        SIMPLE_TABLE_REPORT_SELECT_LEFT = new ActionIdentifier(Identifier.valueOf("SimpleTableReportSelectRight"), UIText.DE("SimpleTableReport: Linke Zelle selektieren"));

        // Runs once when the class is loaded, binding the arrow keys as shortcuts for the four
        // action identifiers on the shared action manager.
        ActionManager actionManager = UINodeService.get().getActionManager();
        actionManager.registerShortCut(SIMPLE_TABLE_REPORT_SELECT_UP.getIdentifier(), KeyStroke.valueOf(KeyCode.UP));
        actionManager.registerShortCut(SIMPLE_TABLE_REPORT_SELECT_RIGHT.getIdentifier(), KeyStroke.valueOf(KeyCode.RIGHT));
        actionManager.registerShortCut(SIMPLE_TABLE_REPORT_SELECT_DOWN.getIdentifier(), KeyStroke.valueOf(KeyCode.DOWN));
        actionManager.registerShortCut(SIMPLE_TABLE_REPORT_SELECT_LEFT.getIdentifier(), KeyStroke.valueOf(KeyCode.LEFT));

    }

    /**
     * Leaves columns, rows, identifier function and both selection models null, so the one-shot
     * setters must be called before checkVisualState runs.
     */
    public SimpleTableReport(@NotNull Identifier id) {
        super(id);
        addTags(TagIdentifiers.TAG_INNER);

        propElementStyleSheet().set(GridPaneStyleSheetBuilder.GRID_PANE_MINOR_GAP);
    }

    public SimpleTableReport(@NotNull Identifier id, @NotNull RList<Column> columns, @NotNull R_ObservableList<E> rows,
            @NotNull Function<E, Identifier> identifierFunction) {
        this(id);
        setColumns(columns);
        this.rows = rows;
        this.identifierFunction = identifierFunction;
        // Rows are identified for selection through the supplied identifierFunction, while every
        // cell value maps to Identifier.NIL.
        rowSelectionModel = new SimpleNotNullProperty<>(new DefaultUISelectionModel<>(SelectionMode.MULTIPLE, identifierFunction));
        cellSelectionModel = new SimpleNotNullProperty<>(new DefaultUISelectionModel<>(SelectionMode.MULTIPLE, data -> Identifier.NIL));
    }

    public void setRowSelectionModel(NotNullProperty<UISelectionModel<E>> model) {
        // The check runs only when Java assertions are enabled; with them off, a second call
        // silently replaces the model. After the full constructor this model is already set, so
        // calling the setter fails the assertion.
        assert rowSelectionModel == null : getClass().getSimpleName() + ": RowSelectionModel can only be set once!";
        this.rowSelectionModel = model;
    }

    public void setCellSelectionModel(NotNullProperty<UISelectionModel<Data>> model) {
        assert cellSelectionModel == null : getClass().getSimpleName() + ": CellSelectionModel can only be set once!";
        this.cellSelectionModel = model;
    }

    public void setColumns(RList<Column> columns) {
        assert this.columns == null : getClass().getSimpleName() + ": Colums can only be set once!";
        this.columns = columns;
        var temp = WList.<SimpleColumn<?, E>>of();
        // Depth-first walk of the column tree using the deque as a stack of pending columns.
        var queue = new LinkedList<Column>();
        for (Column c : columns) {
            queue.add(c);
        }
        while (queue.peekFirst() != null) {
            var c = queue.pollFirst();
            if (c instanceof ParentColumn) {
                var children = ((ParentColumn)c).getChildColumns();
                // Children are pushed to the front in reverse so the first child is taken next,
                // which keeps leaves in display order: [A, P(B, C), D] yields A, B, C, D.
                for (int i = children.size() - 1; i >= 0; i--){
                    queue.addFirst(children.get(i));
                }
            } else if (c instanceof SimpleColumn) {
                // Columns that are neither ParentColumn nor SimpleColumn are dropped from the leaf
                // list; a ParentColumn itself never appears in it.
                temp.inject((SimpleColumn<?, E>) c);
            }
        }
        this.leafColumns = temp;
        // Header depth is the deepest top-level entry: a ParentColumn counts getDepth() + 1, a
        // plain column counts 1, and an empty column list gives 0.
        var t = 0;
        for (Column c : columns) {
            if (c instanceof ParentColumn) {
                t = MathUtil.max(t, ((ParentColumn)c).getDepth() + 1);
            } else {
                t = MathUtil.max(t, 1);
            }
        }
        columnDepth = t;
    }

    public void setRows(R_ObservableList<E> rows) {
        assert this.rows == null : getClass().getSimpleName() + ": Rows can only be set once!";
        this.rows = rows;
    }

    public void setIdentifierFunction(Function<E, Identifier> identifierFunction) {
        assert this.identifierFunction == null : getClass().getSimpleName() + ": IdentifierFunction can only be set once!";
        this.identifierFunction = identifierFunction;
    }

    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.TABLE_16;
    }

    @Override
    protected void checkVisualState() {
        if (rowSelectionModel == null)
            throw new IllegalStateException(getClass().getSimpleName() + ": RowSelectionModel must not be null.");
        if (cellSelectionModel == null)
            throw new IllegalStateException(getClass().getSimpleName() + ": CellSelectionModel must not be null.");
        if (columns == null)
            throw new IllegalStateException(getClass().getSimpleName() + ": Columns must not be null.");
        if (rows == null)
            throw new IllegalStateException(getClass().getSimpleName() + ": Rows is null.");
        if (identifierFunction == null)
            throw new IllegalStateException(getClass().getSimpleName() + ": IdentifierFunction must not be null.");
    }

    @Override
    protected @NotNull UINode doCreateUINode() {
        UINodeFactory factory = UINodeService.get().getNodeFactory();

        // The three models get this report and read columns, rows and the header, sum-row and
        // index-column flags from it.
        SimpleTableGridLayoutModel layoutModel = new SimpleTableGridLayoutModel(this);
        SimpleTableContentModel contentModel = new SimpleTableContentModel<>(this);

        UIComplexGrid grid = factory.newComplexGrid(this,
                layoutModel,
                contentModel,
                new SimpleTableCellNodeFactory<>(this));

        applyHeaderSpanning(grid);

        UIGridPane gridPane = factory.newGridPane(this);
        gridPane.setIdentifier(getIdentifier().concat("$gridPane"));
        // Integer.MAX_VALUE as max width lets the pane grow as wide as its parent allows.
        gridPane.propMaxWidth().set((double) Integer.MAX_VALUE);
        gridPane.getStyleOrganizer().propElementStyleSheet().set(GridPaneStyleSheetBuilder.GRID_PANE_MINOR_GAP);
        gridPane.getStyleOrganizer().addTag(TagIdentifiers.TAG_INNER);

        gridPane.add(0, 0, UIGridUtil.createBothOuterScrollBars(grid));

        ValueChangeListener<Bool> enableListener = createEnableListener(grid);

        // Rebuilds both selection models from the grid's current selection on every selection
        // change except ENHANCE, which leaves them untouched.
        GridSelectionModel.SelectionListener selectionListener = (target, possibleArea) -> {
            if (target == GridSelectionModel.ChangeTarget.ENHANCE) {
                return;
            }

            GridSelectionManager selectionManager = grid.getSelectionManager();

            Set<Integer> selectedRows = selectionManager.getSelectedRows();
            UISelectionModel<E> rowSelectionModel = this.rowSelectionModel.get();
            UISelectionModel<Data> cellSelectionModel = this.cellSelectionModel.get();

            CellCoordinate leadCoordinate = selectionManager.getLeadSelectedCell();
            // An empty lead coordinate gives -1, which fails the header check below, so no lead
            // row is added.
            int lead = leadCoordinate.isEmpty() ? -1 : leadCoordinate.getRow();
            // The sum row sits right after the last data row: with a header height of 2 and 5
            // rows, data rows are 2 to 6 and the sum row is 7; without a sum row, -1 never matches
            // a grid row.
            int sum = isHasSumRow() ? getHeaderHeight() + rows.size() : -1;

            WList<E> selectedRowsValues = WList.of();
            // The lead row is added first so it lands at index 0 of the row selection, which
            // syncRows then keeps at index 0 of the target; grid row 4 with header height 2 maps
            // to rows.get(2).
            if (lead >= getHeaderHeight() && lead != sum) {
                selectedRowsValues.inject(rows.get(lead - getHeaderHeight()));
            }

            // The lead row is skipped here because it was already added above, and header and sum
            // rows have no row object behind them.
            for (int row : selectedRows) {
                if (row != lead && row != sum && row >= getHeaderHeight()) {
                    selectedRowsValues.inject(rows.get(row - getHeaderHeight()));
                }
            }

            Iterator<CellCoordinate> coordinates = selectionManager.getSelectedCoordinates();
            WList<Data> selectedCellsValues = WList.of();

            while (coordinates.hasNext()) {
                CellCoordinate coordinate = coordinates.next();
                // The index column shows positions, not row values, so its cells never reach the
                // cell selection model.
                if (isHasIndexColumn() && coordinate.getColumn() == 0) {
                    continue;
                }
                if (coordinate.getRow() == sum || coordinate.getRow() < getHeaderHeight()) {
                    continue;
                }

                Object propertyData = grid.getContentModel().getProperty(coordinate).getValueAsObject();
                // Only content values that are Data instances are collected; other cell values are
                // ignored.
                if (propertyData instanceof Data) {
                    selectedCellsValues.inject((Data) propertyData);
                }
            }

            syncRows(selectedRowsValues, rowSelectionModel.propSelectedValues());
            // Unlike rows, the cell selection is replaced wholesale on each change rather than
            // synced in place.
            cellSelectionModel.clear();
            cellSelectionModel.addAll(selectedCellsValues);
        };

        // Attach and detach run as the node enters and leaves use, so the content model and
        // listeners are active only while the node is attached.
        return register(gridPane,
                n -> attach(n, grid, contentModel, selectionListener, enableListener),
                n -> detach(n, grid, contentModel, selectionListener, enableListener));
    }

    public void setHasSumRow(boolean hasSumRow) {
        this.hasSumRow = hasSumRow;
    }

    public void setHasIndexColumn(boolean hasIndexColumn) {
        this.hasIndexColumn = hasIndexColumn;
    }

    public void setShowColumnLabels(boolean showColumnLabels) {
        this.showColumnLabels = showColumnLabels;
    }

    public NotNullProperty<UISelectionModel<E>> propRowSelectionModel() {
        return rowSelectionModel;
    }

    public NotNullProperty<UISelectionModel<Data>> propCellSelectionModel() {
        return cellSelectionModel;
    }

    public R_ObservableList<E> getRowList() {
        return rows;
    }

    RList<Column> getColumns() {
        return columns;
    }

    RList<SimpleColumn<?, E>> getLeafColumns() {
        return leafColumns;
    }

    int getHeaderHeight() {
        // With labels hidden no header rows are drawn, so grid row 0 is the first data row.
        return showColumnLabels ? columnDepth : 0;
    }

    boolean isHasSumRow() {
        return hasSumRow;
    }

    boolean isHasIndexColumn() {
        return hasIndexColumn;
    }

    boolean isShowColumnLabels() {
        return showColumnLabels;
    }

    private void attach(UINode node, UIGrid grid, SimpleTableContentModel<E> contentModel, GridSelectionModel.SelectionListener selectionListener,
                        ValueChangeListener<Bool> enableListener) {
        install(node);
        installStyling(grid);
        node.setIdentifier(getIdentifier().concat("$ListEditorPane"));
        grid.setIdentifier(getIdentifier());
        // Activated before the selection listener is added, so the listener reads content from a
        // live model.
        contentModel.activate();
        grid.getSelectionManager().addSelectionListener(selectionListener);
        installEnableSupport(grid, enableListener);
    }

    private void detach(UINode node, UIGrid grid, SimpleTableContentModel<E> contentModel, GridSelectionModel.SelectionListener selectionListener,
                        ValueChangeListener<Bool> enableListener) {
        uninstall(node);
        uninstallStyling(grid);
        // Mirrors attach in reverse order of concern so the listener and enable support do not
        // outlive the node.
        contentModel.deactivate();
        grid.getSelectionManager().removeSelectionListener(selectionListener);
        uninstallEnableSupport(grid, enableListener);
    }

    private void applyHeaderSpanning(UIComplexGrid grid) {
        // Header columns start at 1 when column 0 is taken by the index column.
        int column = isHasIndexColumn() ? 1 : 0;
        for (Column c : columns) {
            if (c instanceof ParentColumn) {
                ParentColumn parentColumn = (ParentColumn) c;
                applyParentSpanning(grid, parentColumn, 0, column);
                // A parent advances the start column by its full spanning width, a plain column by
                // one.
                column += parentColumn.getSpanning();
            } else {
                column++;
            }
        }
    }

    /**
     * Merges row cells startColumn to startColumn + spanning - 1 into one header cell, then
     * recurses one row down for each nested parent. With a spanning of 3 at column 1, row 0
     * columns 1 to 3 become one cell.
     */
    private void applyParentSpanning(UIComplexGrid grid, ParentColumn parentColumn, int row, int startColumn) {
        grid.getSpanningModel()
                .setSpanning(CellArea.create(CellCoordinate.create(row, startColumn),
                        CellCoordinate.create(row, startColumn + parentColumn.getSpanning() - 1)));
        int column = startColumn;
        for (Column c : parentColumn.getChildColumns()) {
            if (c instanceof ParentColumn) {
                ParentColumn p = (ParentColumn) c;
                applyParentSpanning(grid, p, row + 1, column);
                column += p.getSpanning();
            } else {
                column++;
            }
        }
    }

    // Brings target in line with source, keeping source's first element at index 0.
    private void syncRows(RList<E> source, W_ObservableList<E> target) {
        // An empty source clears the target, which covers the case where only header, sum or empty
        // cells are selected.
        if (source.isEmpty()) {
            target.clear();
            return;
        }

        if (target.isEmpty()) {
            target.injectAll(source);
            return;
        }

        // A single-to-single change replaces in place, and nothing happens when the value is
        // unchanged, so the target fires no change event.
        if (target.size() == 1 && source.size() == 1) {
            E existingSourceValue = target.get(0);
            E newValue = source.get(0);

            if (!Objects.equals(existingSourceValue, newValue)) {
                target.replaceAt(0, newValue);
            }
            return;
        }

        // Starts as every old target value; values found in source are dropped from it below, so
        // what remains afterwards is removed from the target.
        WSet<E> extractedValues = WSet.ofAll(target);
        E newValue = source.get(0);
        E existingSourceValue = target.get(0);
        if (!Objects.equals(existingSourceValue, newValue)) {
            // Removing newValue from its old position first keeps it from appearing twice once it
            // is written to index 0.
            target.extract(newValue);
            target.replaceAt(0, newValue);
        }
        extractedValues.absent(newValue);
        // The old first value was overwritten by replaceAt, so it must not be extracted again.
        extractedValues.absent(existingSourceValue);

        for (int i = 1; i < source.size(); i++) {
            newValue = source.get(i);
            extractedValues.absent(newValue);
            // New values are appended after the values already kept, so the target keeps its
            // existing order apart from index 0.
            if (!target.contains(newValue)) {
                target.inject(newValue);
            }
        }
        for (E extractedValue : extractedValues) {
            target.extract(extractedValue);
        }
    }
}
