package ln.belnovo.control.grid.listeditor;

import com.lucanet.binding.collection.list.ListChange;
import com.lucanet.binding.collection.list.ListChangeListener;
import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.HashMap;
import java.util.Map;

import ln.base_binding.ObservableValue;
import ln.base_binding.Property;
import ln.base_binding.ValueChangeListener;
import ln.base_binding.int32.IntProperty;
import ln.base_binding.int32.ObservableInt;
import ln.base_binding.int32.SimpleIntProperty;
import ln.base_binding.listener.WeakValueChangeListener;
import ln.base_binding.notnull.ChangeAwareNotNullProperty;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.Data;
import ln.base_data.i18n.UIName;
import ln.base_data.locale.LanguageTag;
import ln.ui_node.control.grid.CellArea;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.GridDataChangeListener;
import ln.ui_node.control.grid.impl.UIGrid;
import ln.ui_node.control.grid.model.AbstractGridContentModel;
import ln.ui_node.control.grid.model.GridSelectionManager;
import ln.belnovo.control.grid.listeditor.columns.ListEditorColumn;

import org.jetbrains.annotations.NotNull;

class ListEditorGridModel<E> extends AbstractGridContentModel {

	static final int NO_ROW = -1;

	private final ListEditorModel<E> masterModel;

	//
	// data needed to add new rows to the list
	//
	private final NullsafeProperty<Object> masterValueProperty;
	// NIL value of the master column's data type
	private final Data nilData;

	// Data binding: one property for each column
	private final Map<Integer, NotNullProperty<UIName>> columnProperties;

	// Data binding: one property for each column, except master column
	private final Map<Integer, NullsafeProperty<Object>> emptyRowProperties;

	// Data binding: one property for each master value property in list content
	private final Map<NotNullProperty<Data>, ListEditorGridModel<E>.MasterValueProperty> masterValueBindings;

	private final IntProperty insertRowIndex;

	private UIGrid grid;


	private final ListChangeListener<ListEditorColumn<?, E>> columnListListener;

	private final ListChangeListener<E> rowListListener;

	private final ValueChangeListener<Object> masterValueListener;

	ListEditorGridModel(ListEditorModel<E> masterModel) {
		super();

		this.masterModel = masterModel;

		this.nilData = defaultNilValue(masterModel);
		this.masterValueProperty = new SimpleNotNullProperty<>(nilData);

		this.columnProperties = new HashMap<>();
		this.emptyRowProperties = new HashMap<>();

		this.masterValueBindings = new HashMap<>();
		this.insertRowIndex = new SimpleIntProperty(NO_ROW);
		this.grid = null; // will be set later, to break a circular dependency



		this.columnListListener = (list, change, start, end, oldElem, newElem) -> this.onColumnsChanged(list, change, start, end, oldElem, newElem);

		this.rowListListener = this::onRowsChanged;

		this.masterValueListener = this::onInsertValueChanged;


		//
		// build binding models for initial column set
		//
		this.rebuildColumnProperties();
	}

	@Override
	@NotNull
	public Property getProperty(@NotNull CellCoordinate coordinate) {
		if (coordinate.getRow() == 0) {
			int col = coordinate.getColumn();
			NotNullProperty<UIName> prop = columnProperties.get(col);
			assert prop != null;
			return prop;
		} else if (insertRowIndex.get() != NO_ROW && coordinate.getRow() == insertRowIndex.get()) {
			if (coordinate.getColumn() == this.masterModel.getMasterColumnIndex()) {
				return masterValueProperty;
			} else {
				return emptyRowProperties.get(coordinate.getColumn());
			}
		} else {
			ListEditorColumn<?, E> column = masterModel.propColumnList().get(coordinate.getColumn());
			int contentRowCoordinate = coordinate.getRow() - 1;
			if (insertRowIndex.get() != NO_ROW) {
				if (contentRowCoordinate >= this.insertRowIndex.get()) {
					contentRowCoordinate--;
				}
			}

			E datumRow = rows().get(contentRowCoordinate);
			NotNullProperty cellProperty = column.propCellValue(datumRow);
			if (coordinate.getColumn() == this.masterModel.getMasterColumnIndex()) {
				// master column values need to be managed as a separate observable value to
				// be able to deal with invalid entries
				return this.masterValueBindings.computeIfAbsent(cellProperty, prop -> new MasterValueProperty(cellProperty));
			} else {
				// other columns have the property directly tied to the cell value
				return cellProperty;
			}
		}
	}

	@Override
	public int getRowCount() {
		// we have an additional header row
		// and we have an additional insert row, if the insertRowIndex is set
		return rows().size() + 1 + (insertRowIndex.get() == NO_ROW ? 0 : 1);
	}

	public int getColumnCount() {
		return masterModel.propColumnList().size();
	}

	/**
	 * Controls which elements may be accessed by the user's mouse.
	 */
	public boolean isSelectable(@NotNull CellCoordinate coordinate) {
		// the header row is not selectable
		if (coordinate.getRow() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Controls which elements may be edited (entered) by the user's mouse. The
	 * effective cell edit mode is affected by multiple conditions, including:
	 *
	 * <li>the general grid edit mode and multi-edit mode settings
	 * <li>this {@link #isEditable(CellCoordinate)} value
	 * <li>the grid's currently selected single or multiple cells.
	 */
	public boolean isEditable(@NotNull CellCoordinate coordinate) {
		if (coordinate.getRow() == 0
			|| insertRowIndex.get() == coordinate.getRow() && coordinate.getColumn() != masterModel.getMasterColumnIndex()) {
			return false;
		}
		ListEditorColumn<?, E> column = masterModel.propColumnList().get(coordinate.getColumn());
		return column.isEditable();
	}


	//
	// cross-object initialization
	//

	void setGrid(UIGrid grid) {
		this.grid = grid;
	}

	//
	// manage inserts
	//

	ObservableInt insertRowProperty() {
		return insertRowIndex;
	}

	boolean hasNoInsertRow() {
		return insertRowIndex.get() == NO_ROW;
	}

	void insertRowAt(int coordinateRow) {
		if (nilData.equals(LanguageTag.NIL)
			&& masterModel.isMasterColumnValueInsertable(LanguageTag.NIL)) {
			// if the master value is NIL and NIL would directly create a valid value
			// then we create the row directly (means we don't do an intermediate selection
			// for
			// creating the new list element, because otherwise a value would be selected
			// from which the user could never get out again)
			rows().injectAt(coordinateRow - 1, masterModel.createRow(LanguageTag.NIL));
			this.rowContentChanged(ContentChange.ADD);
		} else {
			masterValueProperty.set(nilData);
			insertRowIndex.set(coordinateRow);
			this.rowContentChanged(ContentChange.ADD);

			masterValueProperty.addChangeListener(this.masterValueListener);
		}
	}

	void removeRowAt(int coordinateRow) {
		this.rowContentChanged(ContentChange.REMOVE);
		int currInsertRowIndex = this.insertRowIndex.get();
		if (coordinateRow == currInsertRowIndex) {
			// this is a remove of the insert row, so only reset the insert process
			this.cancelInsert();
		} else {
			int listIndex = coordinateRow - 1;
			if (currInsertRowIndex != NO_ROW) {
				if (listIndex >= currInsertRowIndex)
					listIndex--;
			}
			rows().extractAt(listIndex);
		}
		masterModel.fireContentChanged();
	}


	//
	// observing the model
	//

	@Override
	public void activate() {

		rebuildColumnProperties();   // column names may have been changed before activation...

		masterModel.propColumnList().addChangeListener(columnListListener);

		rows().addChangeListener(rowListListener);

		grid.addGridDataChangeListener(gridDataListener);
	}

	@Override
	public void deactivate() {

		grid.removeGridDataChangeListener(gridDataListener);

		masterModel.propColumnList().removeChangeListener(columnListListener);

		rows().removeChangeListener(rowListListener);

		columnProperties.clear();
		emptyRowProperties.clear();
		masterValueBindings.clear();

		if (insertRowIndex.get() != NO_ROW) {
			cancelInsert();
		}
	}

	//
	// area manipulation
	//

	void shiftAreaDown(@NotNull CellArea area) {
		moveRowsDown(area);
		rowContentChanged(ContentChange.TOTAL_REFRESH);
		reselectArea(area, 1); // translate +1: old + 1
	}


	void shiftAreaUp(@NotNull CellArea area) {
		moveRowsUp(area);
		rowContentChanged(ContentChange.TOTAL_REFRESH);
		reselectArea(area, -1); // translate -1: old - 1
	}

	private void reselectArea(@NotNull CellArea oldArea, int dC) {
		CellCoordinate oldLead = this.selectionManager().getLeadSelectedCell();

		this.selectionManager().requestClearAndSelectArea(true, oldArea.doRowShift(dC));
		this.selectionManager().requestSetLeadSelected(true, oldLead.translate(dC, 0));
	}

	private void moveRowsDown(@NotNull CellArea area) {
		int a = area.getStartCoordinateRow();
		int b = area.getEndCoordinateRow();
		int insRow = this.insertRowIndex.get();
		if (insRow == NO_ROW) {
			//-> shift (a-1,b-1) --> (a, b)   --->   (a, b+1) + DOWN
			//-> swap content of row coordinate b+1 with area row index a-1
			rows().move( b, a-1 ,  1 );
		} else if (insRow == b+1) {
			//-> area slides downwards below insert row
			insertRowIndex.set(a);
		} else if (insRow == a && insRow == b) {
			//-> single row moves, and insRow is at the current row, so this shifts down one also together with the row
			insertRowIndex.set(insertRowIndex.get() + 1);
		} else if (a <= insRow && insRow <= b) {
			//-> shift  (a-1, b-1)  -->  (a, b+1)
			//-> swap content of row b with content of row a-1
			rows().move( b-1 , a-1 ,  1 );
			insertRowIndex.set(insertRowIndex.get() + 1);
		} else if (b > insRow) {
			//-> shift  (a-1, b)  -->  (a, b+1)
			//-> swap content of row b with a-2
			rows().move( b-1 , a-2 ,  1 );
		} else {
			//-> shift  (a-1, b-1)  -->  (a, b)
			//-> swap content of row b with content of row a-1
			rows().move( b , a-1 ,  1 );
		}
	}

	private void moveRowsUp(@NotNull CellArea area) {
		int a = area.getStartCoordinateRow();
		int b = area.getEndCoordinateRow();
		int insRow = this.insertRowIndex.get();
		if (insRow == NO_ROW) {
			//-> shift  (a-1,b-1)  -->  (a-2,b-2)
			//-> swap content of row coordinate a-2 with area row index b-1
			rows().move( a-2, b-1 ,  1 );
		} else if (insRow == a-1) {
			//-> area slides upwards above insert row
			insertRowIndex.set(b);
		} else if (insRow == a && insRow == b) {
			//-> single row moves, and insRow is at the current row, so this shifts up one also together with the row
			insertRowIndex.set(insertRowIndex.get() - 1);
		} else if (a <= insRow && insRow <= b) {
			//-> shift  (a-1, b-1)  -->  (a-2, b-2)
			//-> swap content of row a-2 with content of row b-2
			rows().move( a-2, b-2 ,  1 );
			insertRowIndex.set(insertRowIndex.get() - 1);
		} else if (a > insRow) {
			//-> shift  (a-1, b-1)  -->  (a-3, b-2)
			//-> swap content of row a-3 with content of row b-2
			rows().move( a-3, b-2 ,  1 );
		} else {
			//-> shift  (a-1, b-1)  -->  (a-2, b-1)
			//-> swap content of row a-2 with content of row b-1
			rows().move( a-2, b-1 ,  1 );
		}
	}


	//
	// internals
	//

	private Data defaultNilValue(ListEditorModel<?> masterModel) {
		ListEditorColumn<?, ?> masterCol = masterModel.propColumnList().get(masterModel.getMasterColumnIndex());
		return masterCol.getColumnDataType().NIL();
	}


	private void rebuildColumnProperties() {
		columnProperties.clear();
		for (int i = 0; i < masterModel.propColumnList().size(); i++) {
			ListEditorColumn<?, E> col = masterModel.propColumnList().get(i);
			columnProperties.put(i, new SimpleNotNullProperty<>(col.getColumnName()));
			if (i != masterModel.getMasterColumnIndex()) {
				emptyRowProperties.put(i, new ChangeAwareNotNullProperty<Object>(col.getColumnDataType().NIL()) {
					@Override
					protected void changed(@NotNull Object oldValue, @NotNull Object newValue) {
						throw new AssertionError("no changes allowed in empty row for non master column cell!");
					}
				});
			}
		}
	}

	// listeners

	private final GridDataChangeListener gridDataListener = new GridDataChangeListener() {
		@Override
		public void dataChanged() {
			// fire a content change event each time, to make sure the
			// underlying model is aware of the state
			masterModel.fireContentChanged();
		}
	};

	private void onColumnsChanged(
		R_ObservableList<ListEditorColumn<?, E>> list,
		ListChange listChange,
		int start,
		int end,
		ListEditorColumn<?, E> oldElem,
		ListEditorColumn<?, E> newElem
	) {
		rebuildColumnProperties();

		if (listChange.happened()) {
			switch (listChange) {
				case ADDED:
					rowContentChanged(ContentChange.ADD);
					break;
				case REMOVED:
					rowContentChanged(ContentChange.REMOVE);
					break;
				default:
					// table needs full update
					rowContentChanged(ContentChange.TOTAL_REFRESH);
			}
		}
	}

	private void onRowsChanged(
		R_ObservableList<E> list,
		ListChange listChange,
		int start,
		int end,
		E oldElem,
		E newElem
	) {
		if (listChange == ListChange.REMOVED) {
			for (int colIndex = 0; colIndex < masterModel.propColumnList().size(); colIndex++) {
				ListEditorColumn<?, E> c = masterModel.propColumnList().get(colIndex);
				NotNullProperty property = c.propCellValue(oldElem);
				if (colIndex == masterModel.getMasterColumnIndex()) {
					masterValueBindings.remove(property);
				}
			}
		}
	}

	private void onInsertValueChanged(ObservableValue<Object> source, Object oldValue, Object newValue) {
		assert newValue instanceof Data;
		if (((Data) newValue).isNIL()) {
			// no NIL values allowed at all in a row insert process
			return;
		}
		ListEditorColumn<?, E> masterCol = masterModel.propColumnList().get(masterModel.getMasterColumnIndex());
		final Data coercedValue = masterCol.getColumnDataType().accept((Data) newValue);

		int currentInsertRow = insertRowIndex.get();
		if (!coercedValue.isNIL()) {
			// type of updated objects is consistent with column
			if (this.masterModel.isMasterColumnValueInsertable(coercedValue)) {
				// as soon as we have a valid value, we directly insert the list
				// element
				rows().injectAt(currentInsertRow - 1, this.masterModel.createRow(coercedValue));
				cancelInsert();
				rowContentChanged(ContentChange.TOTAL_REFRESH);
				masterModel.fireContentChanged();
			} else {
				// values that can't be inserted are reset
				masterValueProperty.set(nilData);
			}
		}
	}

	private void cancelInsert() {
		insertRowIndex.set(NO_ROW);
		masterValueProperty.removeChangeListener(masterValueListener);
	}


	@NotNull
	private W_ObservableList<E> rows() {
		return masterModel.propRowList();
	}

	@NotNull
	private GridSelectionManager selectionManager() {
		return grid.getSelectionManager();
	}


	//
	// internal types
	//

	private class MasterValueProperty extends ChangeAwareNotNullProperty<Data> {
		private final NotNullProperty<Data> source;
		private boolean updatingFromSource = false;
		private boolean propagating = false;

		private MasterValueProperty(NotNullProperty<Data> source) {
			super((Data) source.getValueAsObject());
			this.source = source;
			this.source.addChangeListener(new WeakValueChangeListener<>(sourceListener));
		}

		@Override
		protected void changed(@NotNull Data oldValue, @NotNull Data newValue) {
			if (!updatingFromSource) {
				if (!propagating) {
					propagate(newValue, oldValue);
				}
			}
		}

		// delegate on update to source property
		private void propagate(@NotNull Data newValue, @NotNull Data oldValue) {
			propagating = true;
			try {
				if (masterModel.isMasterColumnValueInsertable(newValue)) {
					source.set(newValue);
					masterModel.fireContentChanged();
				} else {
					set(oldValue);
				}
			} finally {
				propagating = false;
			}
		}

		private final ValueChangeListener<Data> sourceListener = (s, o, v) -> {
			if (!propagating) {
				updatingFromSource = true;
				try {
					set(v);
				} finally {
					updatingFromSource = false;
				}
			}
		};
	}

}
