/*
 * Provides a grid list-editor column whose cell values are picked from a graphic-and-name node
 * chooser model and converted to column data through dataMapper. The viewer is a label that finds
 * the model element matching the cell value and shows that element's name and graphic. The editor
 * is a UINodeChooser that opens its popup as soon as it is added to a window. When the popup
 * hides, the editor commits the grid's current edit, and on commit unbindContent writes the mapped
 * chosen element back into the cell property. ChooserValueProperty ties a chooser path to the data
 * property in both directions.
 */
package ln.belnovo.control.grid.listeditor.columns;

import java.util.function.Function;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_binding.listener.WeakValueChangeListener;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.object.ChangeAwareObjectProperty;
import ln.base_data.Data;
import ln.base_data.i18n.UIName;
import ln.base_data.other.Bool;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Name;
import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.chooser.node.GraphicAndNameNodeChooserModel;
import ln.ui_node.control.chooser.node.NodeChooserModel;
import ln.ui_node.control.chooser.node.NodeChooserModelIterator;
import ln.ui_node.control.chooser.node.UINodeChooser;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.KeyCharCapableGridCellContent;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.control.grid.model.EditChangeListener;
import ln.ui_node.control.selection.TreePath;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.window.UIWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractNodeChooserListEditorColumn<T extends Data, E, O> implements ListEditorColumn<T, E> {

	private final UIName columnName;
	private final UserDefinedDataType<T> columnDataType;
	private final GraphicAndNameNodeChooserModel<O> nodeChooserModel;
	/**
	 * Turns a chooser element into the column's data value. It is used both to find the element
	 * that matches a value and to produce the value stored on commit.
	 */
	private final Function<O, T> dataMapper;

	public AbstractNodeChooserListEditorColumn(final UIName columnName, final UserDefinedDataType<T> columnDataType, final GraphicAndNameNodeChooserModel<O> nodeChooserModel, final Function<O, T> dataMapper) {
		this.columnName = columnName;
		this.columnDataType = columnDataType;
		this.nodeChooserModel = nodeChooserModel;
		this.dataMapper = dataMapper;
	}

	// ############################################################################################################
	// members

	@Override
	public final UIName getColumnName() {
		return columnName;
	}

	@Override
	public final UserDefinedDataType<T> getColumnDataType() {
		return columnDataType;
	}

	// ############################################################################################################
	// cell creation
	
	@Override
	public final GridCellContent createCellViewer() {
		return new LabelCellViewer();
	}

	@Override
	public final GridCellContent createCellEditor(UIComplexGrid grid) {
		// Each call builds a fresh chooser over the same shared model, so all editors of this
		// column show the same elements.
		return new ChooserCellEditor(grid, getNodeChooserModel());
	}
	
	// ############################################################################################################
	// helper
	
	@Nullable
	private O findElement(final T data) {
		// Does a linear scan: every element the iterator yields is mapped and compared with data,
		// and the first equal one is returned. If nothing matches, the result is null, and the
		// cost grows with the size of the model.
		NodeChooserModelIterator iterator = new NodeChooserModelIterator(nodeChooserModel, true);
		while (iterator.hasNext()) {
			final O element = (O) iterator.next().getElement();
			final T userData = dataMapper.apply(element);
			if (EqualsAndHashCodeUtil.equals(userData, data)) {
				return element;
			}
		}
		return null;
	}

	protected final NodeChooserModel<O> getNodeChooserModel() {
		return nodeChooserModel;
	}

	// ############################################################################################################
	// CellViewer
	
	private class LabelCellViewer implements GridCellContent<NotNullProperty<T>> {

		private final UILabel label;

		private LabelCellViewer() {
			label = UILabel.create();
			// Tags the label so it is styled as content inside a cell.
			label.getStyleOrganizer().addTag(TagIdentifiers.TAG_INNER);
		}

		// ---------------------------------------------------------------------------------------------
		// grid content methods
		
		public UINode doGetCellContentNode() {
			return label;
		}

		@Override
		public void bindContent(@NotNull NotNullProperty<T> content) {
			final T valueAsObject = content.getValueAsObject();
			// A NIL value clears both the text and the graphic instead of searching the model for
			// a match.
			if (!valueAsObject.isNIL()) {
				final O match = findElement(valueAsObject);
				label.propText().set(nodeChooserModel.getNameAccess().getUIName(match).getValueAsObject());
				label.propGraphic().set(nodeChooserModel.getGraphicAccess().getGraphic(match).getValueAsObject());
			} else {
				label.propText().set(Name.NIL);
				label.propGraphic().set(null);
			}
			
			// Repeats the same mapping for later changes, so the label keeps following the bound
			// property.
			final ValueChangeListener<T> cellNodeDataChangeListener = (value, oldValue, newValue) -> {
				if (newValue.isNIL()) {
					label.propText().set(Name.NIL);
					label.propGraphic().set(null);
				} else {
					final O match = findElement(newValue);
					label.propText().set(nodeChooserModel.getNameAccess().getUIName(match).getValueAsObject());
					label.propGraphic().set(nodeChooserModel.getGraphicAccess().getGraphic(match).getValueAsObject());
				}
			};
			content.addChangeListener(cellNodeDataChangeListener);
			
			// Once the label loses its window (the new window is null), the data listener is
			// detached so the property stops updating a label that is no longer shown. This
			// listener then removes itself.
			label.getUIWindow().addChangeListener(new ValueChangeListener<UIWindow>() {
				@Override
				public void changed(ObservableValue<UIWindow> value, UIWindow window, UIWindow newWindow) {
					if (newWindow == null) {
						content.removeChangeListener(cellNodeDataChangeListener);
						label.getUIWindow().removeChangeListener(this);
					}
				}
			});
		}
		
		@Override
		public void unbindContent(@NotNull NotNullProperty<T> property, Bool bool) {
			// nothing to do
		}
	}

	// ############################################################################################################
	// CellEditor
	
	private class ChooserCellEditor implements KeyCharCapableGridCellContent<NotNullProperty<T>> {
		private final UINodeChooser<O> chooser;
		private final UIComplexGrid grid;

		private ChooserCellEditor(@NotNull UIComplexGrid grid, @NotNull NodeChooserModel<O> model) {
			this.grid = grid;
			chooser =  UINodeChooser.create(model);
			chooser.getStyleOrganizer().addTag(TagIdentifiers.TAG_INNER);
			chooser.getStyleOrganizer().addTag(TagIdentifiers.TAG_IN_CELL);
		}

		// ---------------------------------------------------------------------------------------------
		// grid content methods
		
		public UINode doGetCellContentNode() {
			return chooser;
		}

		@Override
		public void bindContent(@NotNull NotNullProperty<T> property) {
			
			ChooserValueProperty chooserProperty = new ChooserValueProperty(chooser, property);
			// Seeds the chooser with the path of the element that matches the current value, or
			// with null when the value is NIL.
			this.chooser.propChosenValue().set(chooserProperty.getValueAsObject());
			
			// Runs only the first time a window is set. It opens the popup and registers a
			// one-shot listener that commits the edit at the grid's editing coordinate when the
			// popup closes. It then removes itself, so attaching to a window again does not reopen
			// the popup.
			this.chooser.getUIWindow().addChangeListener(new ValueChangeListener<UIWindow>() {
				@Override
				public void changed(ObservableValue<UIWindow> value, UIWindow window, UIWindow newWindow) {
					//if chooser was added to UIWindow
					if (newWindow != null) {
						
						//open default chooser popup
						ChooserCellEditor.this.chooser.show();
						
						//listen for hiding of chooser popup -> make cellEditor commit the current change that could be made by chooser
						ChooserCellEditor.this.chooser.propShowing().addChangeListener(new ValueChangeListener<Bool>() {
							@Override
							public void changed(ObservableValue<Bool> value, Bool oldValue, Bool newValue) {
								if(newValue.isFalse()) {

									ChooserCellEditor.this.grid.getEditModel().applyChangeToCoordinate(
											ChooserCellEditor.this.grid.getEditModel().getEditingCellCoordinate(), 
											EditChangeListener.EditChange.COMMIT);

									ChooserCellEditor.this.chooser.propShowing().removeChangeListener(this);
								}
							}
						});
						
						//remove this listener after first call
						ChooserCellEditor.this.chooser.getUIWindow().removeChangeListener(this);
					}
				}
			});
		}
		
		@Override
		public void unbindContent(@NotNull NotNullProperty<T> property, Bool commit) {
			// A commit stores the mapped chosen element. A null path leaves the property
			// unchanged, and a non-commit discards whatever was chosen.
			if(commit.isTrue()) {
				
				final TreePath<O> path = chooser.propChosenValue().get();
				
				if (path != null) {
					property.set(dataMapper.apply(path.getElement()));
				}
			}
		}
		
		public boolean handleCharacter(char character) {
			// Only the space character (0x20) is consumed. It opens the popup through runLater and
			// returns true; every other character returns false so the grid can handle it.
			if (character == 0x20) {
				UINodeService.get().runLater(chooser::show);
				return true;
			}
			return false;
		}
		
		//property to know, which node is currently used to represent the data property
		private class ChooserValueProperty extends ChangeAwareObjectProperty<TreePath<O>> {
			
			private final UINodeChooser<O> chooser;
			private final NotNullProperty<T> property;

			ChooserValueProperty(UINodeChooser<O> chooser, NotNullProperty<T> property) {
				super(null);
				this.chooser = chooser;
				this.property = property;
				// The starting path is null for a NIL value, and otherwise it is the path of the
				// first element whose mapped value equals the property value.
				this.set(property.getValueAsObject().isNIL() ? null : chooser.toTreePath(findElement(property.getValueAsObject())));
				
				//observe changes to change this property
				this.property.addChangeListener(new WeakValueChangeListener<T>(dataListener));
			}
			
			@Override
			protected void changed(TreePath<O> oldPath, TreePath<O> newPath) {
				//if this node changes the property then the property should be also updated!
				property.set(newPath == null ? columnDataType.NIL() : dataMapper.apply(newPath.getElement()));
			}
			
			//needed for weak listener
			private final ValueChangeListener<T> dataListener = new ValueChangeListener<T>() {
				@Override
				public void changed(ObservableValue<T> value, T oldValue, T newValue) {
					final O match = findElement(newValue);
					//the node needs to be updated if property from outside changes
					ChooserValueProperty.this.set(chooser.toTreePath(match));
				};
			};
		}
	}
}
