/*
 * Hands out grid cell content for the list editor and recycles it through a pool keyed by cell
 * kind and edit mode. getCellContent builds a CacheKey, reuses pooled content for that key or
 * creates new content, then binds it to the cell's property. addUINodeToPile unbinds the content
 * and returns it to the pool under a matching key. Row 0 gets header labels, the insert-row cell
 * in the master column gets a placeholder label, and other cells get their column's editor or
 * viewer. setGrid belongs before any editor is created, since the grid field passed to
 * createCellEditor stays null until then.
 */
package ln.belnovo.control.grid.listeditor;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import ln.base_binding.Property;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.Data;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_util.ClassOperators;
import ln.ui_node.UINode;
import ln.ui_node.control.UICheckBox;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.UILabeled;
import ln.ui_node.control.chooser.UIChooserBase;
import ln.ui_node.control.chooser.item.UIItemChooser;
import ln.ui_node.control.grid.CacheKey;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.cellnodefactory.CachedCellNodeFactory;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.LabelGridCellContent;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.belnovo.control.grid.listeditor.columns.ListEditorColumn;

import org.jetbrains.annotations.NotNull;

class ListEditorCellNodeFactory<E> implements CachedCellNodeFactory {

	private static final int HEADER_ROW_INDEX = 0;
	/**
	 * The header and insert keys are negative, so their pool queues stay apart from the per-column
	 * keys.
	 */
	private static final int HEADER_KEY     = -1;
	private static final int INSERT_KEY     = -2;


	private final CellContentPool contentPool;

	private final ListEditorModel<E> model;
	private final ListEditorGridModel<E> context;

	private UIComplexGrid grid;


	ListEditorCellNodeFactory(ListEditorModel<E> model, ListEditorGridModel<E> context) {
		super();
		this.contentPool = new CellContentPool();

		this.model = model;
		this.context = context;
	}

	@NotNull
	public GridCellContent getCellContent(@NotNull CellCoordinate coordinate, boolean edit, @NotNull Property<Object> observable) {
		// Example: with insert row 5 and master column 2, a view request for (5,2) yields key
		// (-2,false), (5,3) yields (3,false), and (0,3) in edit mode yields (-1,true).
		CacheKey key = cacheKeyFor(coordinate, edit);

		GridCellContent content = contentPool.pollContent(key);
		if (content == null) {
			content = createContent(coordinate, edit);
		}
		// Binding is done on every call, pooled content included, because addUINodeToPile unbinds
		// content before pooling it.
		content.bindContent(observable);
		return content;
	}

	public void addUINodeToPile(@NotNull CellCoordinate coordinate, GridCellContent content, boolean edit, Property property, Bool dataValid) {
		content.unbindContent(property, dataValid);
		CacheKey key = cacheKeyForContent(content, coordinate, edit);
		contentPool.offerContent(key, content);
	}

	public void clear() {
		contentPool.clear();
	}


	//
	// Grid along two step initialization
	//

	void setGrid(UIComplexGrid grid) {
		this.grid = grid;
	}

	//
	// implementation details
	//


	private GridCellContent createContent(@NotNull CellCoordinate coordinate, boolean edit) {
		// The header test comes first, so row 0 is never treated as the insert row, even when the
		// insert row property is 0.
		if (coordinate.getRow() == HEADER_ROW_INDEX) {
			// create table header
			return new LabelGridCellContent(true);
		} else if (isInsertRow(coordinate, edit)) {
			// create empty row insert cell
			return new EmptyRowCellContent();
		} else {
			// full cell node
			ListEditorColumn<?, E> column = model.propColumnList().get(coordinate.getColumn());
			if (edit) {
				return column.createCellEditor(grid);
			} else {
				return column.createCellViewer();
			}
		}
	}

	private CacheKey cacheKeyFor(@NotNull CellCoordinate coordinate, boolean edit) {
		if (coordinate.getRow() == HEADER_ROW_INDEX) {
			return new CacheKey(HEADER_KEY, edit);
		} else if (isInsertRow(coordinate, edit)) {
			// edit is always false here because isInsertRow requires it.
			return new CacheKey(INSERT_KEY, false);
		} else {
			return new CacheKey(coordinate.getColumn(), edit);
		}
	}

	/**
	 * Unlike cacheKeyFor, the insert case is chosen by the content's class, not by the insert row
	 * property. A placeholder therefore returns to the INSERT_KEY queue even after the insert row
	 * has moved, and is not handed out later as a column viewer.
	 */
	private CacheKey cacheKeyForContent(GridCellContent content, @NotNull CellCoordinate coordinate, boolean edit) {
		if (coordinate.getRow() == HEADER_ROW_INDEX) {
			return new CacheKey(HEADER_KEY, edit);
		} else if (content instanceof EmptyRowCellContent) {
			return new CacheKey(INSERT_KEY, false);
		} else {
			return new CacheKey(coordinate.getColumn(), edit);
		}
	}

	/**
	 * Only view mode counts: in edit mode, the master-column cell at the insert row gets the
	 * column's regular editor.
	 */
	private boolean isInsertRow(@NotNull CellCoordinate coordinate, boolean edit) {
		return !edit
				&& coordinate.getRow() == context.insertRowProperty().get()
				&& coordinate.getColumn() == model.getMasterColumnIndex();
	}

	/**
	 * Keeps one FIFO queue of free content per key, created on the first offer for that key.
	 */
	private static class CellContentPool {

		private final Map<CacheKey, Queue<GridCellContent>> queuesByKey;

		CellContentPool() {
			queuesByKey = new HashMap<>();
		}

		public void clear() {
			queuesByKey.clear();
		}

		GridCellContent<Property<Data>> pollContent(CacheKey key) {
			Queue<GridCellContent> queue = queuesByKey.get(key);
			if (queue == null || queue.isEmpty()) {
				// A key that was never offered, or whose queue is drained, gives null, so the
				// caller creates fresh content.
				return null;
			} else {
				return queue.remove();
			}
		}

		void offerContent(CacheKey key, GridCellContent content) {
			queuesByKey.computeIfAbsent(key, k -> new LinkedList<>())
					.add(content);
		}

	}

	/**
	 * Maps UI node classes to accessors for the property that holds each node's value, such as a
	 * check box's selected state or an input field's value.
	 */
	private final static ClassOperators<UINode,Property> propertyByNodeType;

	static {
		propertyByNodeType = new ClassOperators<>();

		propertyByNodeType.add(UICheckBox.class,        UICheckBox::propSelected);
		propertyByNodeType.add(UILabel.class,           UILabeled::propText);
		propertyByNodeType.add(UIItemChooser.class,     UIChooserBase::propChosenValue);
		propertyByNodeType.add(UIInputField.class,      UIInputField::propValue);
	}

	/**
	 * Placeholder shown in the insert-row cell; it always displays the fixed hint text, whatever
	 * the cell holds.
	 */
	private static final class EmptyRowCellContent implements GridCellContent<NotNullProperty<Data>> {

		private final NotNullProperty<Data> placeholderText = new SimpleNotNullProperty<>(
			  UIText.DE("[Hier klicken, um Elemente einzufügen]")
		);

		private final UILabel label = UILabel.create();

		@SuppressWarnings("unchecked")
		public UINode doGetCellContentNode() {
			return label;
		}

		public void bindContent(@NotNull NotNullProperty<Data> observable) {
			// The cell's observable is ignored, and the label is bound to the constant
			// placeholder; unbindContent only drops that binding.
			label.propText().bindTo(placeholderText);
		}

		public void unbindContent(@NotNull NotNullProperty<Data> observable, Bool dataValid) {
			label.propText().unbind();
		}

	}

}
