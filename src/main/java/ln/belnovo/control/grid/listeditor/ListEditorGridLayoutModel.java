/*
 * Supplies the list editor grid's layout: a header row frozen at the top, line functions between
 * rows and between columns, and per-cell style tags derived from the model's columns and the edit
 * state.
 */
package ln.belnovo.control.grid.listeditor;

import com.lucanet.base.collection.set.ISet;
import com.lucanet.base.collection.set.ISetBuilder;

import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.FrozenInsets;
import ln.ui_node.control.grid.layout.AbstractColumnBasedLayoutModel;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.control.grid.listeditor.columns.ListEditorColumn;

import org.jetbrains.annotations.NotNull;

class ListEditorGridLayoutModel extends AbstractColumnBasedLayoutModel {

    @NotNull
    private final ListEditorModel<?> model;

    @NotNull
    private final ListEditorGridModel editState;

    public <T> ListEditorGridLayoutModel(@NotNull final ListEditorModel<T> model,
                                         @NotNull final ListEditorGridModel editState){
        super(StyleIdentifiers.ELEMENT_TYPE_LIST_EDITOR_GRID);
        this.model = model;
        this.editState = editState;

        // Freezes the top area, which holds header row 0.
        this.propFrozenAreas().set(FrozenInsets.TOP);
        this.propLineBetweenRowFactory().set(new RowPairLineFunction());
        this.propLineBetweenColumnFactory().set(new ColumnPairLineFunction());
    }

    @NotNull
    public ISet<Identifier> getAdditionalTags(@NotNull CellCoordinate cellCoordinate) {
        ISetBuilder<Identifier> identifiers = ISetBuilder.of();

        if(cellCoordinate.getRow() == 0){
            identifiers.inject(TagIdentifiers.TAG_CELL_COLUMN_HEADLINE);
        } else{
            // Indexes the model's column list directly, so grid columns correspond one to one to
            // model columns.
            final ListEditorColumn<?,?> column = model.propColumnList().get(cellCoordinate.getColumn());
            if(column.getColumnDataType().getBaseDataType() == Bool.TYPE){
                identifiers.inject(TagIdentifiers.TAG_CENTER_ALIGN);
            }
        }

        if(!editState.isEditable(cellCoordinate)){
            identifiers.inject(TagIdentifiers.TAG_NOT_USABLE);
        }

        if(editState.insertRowProperty().get() == cellCoordinate.getRow()
                && model.getMasterColumnIndex() == cellCoordinate.getColumn()){
            identifiers.inject(TagIdentifiers.TAG_MESSAGE);
        }

        return identifiers.build();
    }
}
