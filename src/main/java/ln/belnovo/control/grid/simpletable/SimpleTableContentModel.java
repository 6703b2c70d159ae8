/*
 * Presents a report's rows as a read-only grid: header rows at the top, then one row per element,
 * then an optional sum row, with an optional leading index column. Header cells are built once
 * into a cache by the constructor, while body and sum cells are built from the leaf columns on
 * each request. Calling activate registers a listener that turns row list changes into content
 * change notifications, and deactivate removes it.
 */
package ln.belnovo.control.grid.simpletable;

import com.lucanet.base.collection.list.RList;
import com.lucanet.binding.collection.list.ListChangeListener;

import java.util.HashMap;
import java.util.Map;

import ln.base_binding.Property;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.i18n.UIName;
import ln.base_data.num.Int32;
import ln.base_data.text.Text;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.model.AbstractGridContentModel;
import ln.belnovo.control.grid.Column;
import ln.belnovo.control.grid.ParentColumn;
import ln.belnovo.control.grid.simpletable.columns.SimpleColumn;

import org.jetbrains.annotations.NotNull;

public class SimpleTableContentModel<E> extends AbstractGridContentModel {
    private final SimpleTableReport<E> report;
    /**
     * Filled only by populateHeaders; getProperty never adds to it, so body and sum cells are
     * rebuilt on every call.
     */
    private final Map<CellCoordinate, Property> propertyCache = new HashMap<>();
    private final ListChangeListener<E> rowListener;
    
    public SimpleTableContentModel(SimpleTableReport<E> report) {        
        this.report = report;
        this.populateHeaders();
        rowListener = (src, changeType, from, to, oldRow, newRow)->{
            // Notifications for which willHappen is true are ignored; only the remaining ones
            // trigger a content change.
            if(changeType.willHappen()) return;            
            switch(changeType){
                case ADDED -> this.rowContentChanged(ContentChange.ADD);
                case REMOVED -> this.rowContentChanged(ContentChange.REMOVE);
                default -> this.rowContentChanged(ContentChange.TOTAL_REFRESH);
            }
        };
    }


    @Override
    public int getRowCount() {
        // Example: header height 2, ten elements and a sum row give 2 + 10 + 1 = 13 rows.
        return report.getHeaderHeight() + report.getRowList().size() + (report.isHasSumRow() ? 1 : 0);
    }

    @Override
    public int getColumnCount() {
        return report.getLeafColumns().size() + (report.isHasIndexColumn() ? 1 : 0);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public @NotNull Property getProperty(@NotNull CellCoordinate coordinate) {
        NullsafeProperty prop = (NullsafeProperty) propertyCache.get(coordinate);
        if(prop != null)
            return prop;
        
        int col = coordinate.getColumn();
        // Makes the row relative to the body: with header height 2, grid row 5 becomes element
        // index 3.
        int row = coordinate.getRow() - report.getHeaderHeight();              
        RList<E> rows = report.getRowList();
        
        if(report.isHasIndexColumn() && coordinate.getColumn() == 0){            
            // The index column shows Int32.NIL on the sum row and the zero-based element index on
            // data rows.
            if(row >= rows.size())
                return new SimpleNotNullProperty<>(Int32.NIL);
            else
                return new SimpleNotNullProperty<>(Int32.valueOf(row));
        } else if(report.isHasIndexColumn()) {
            // Shifts past the index column so leaf columns are addressed from zero.
            col--;
        }
        
        
            
        var columnEntry = report.getLeafColumns().get(col);
        
        if(row < rows.size())
            return columnEntry.getCellValue(rows.get(row));
        
        // The sum row sits directly after the last element; any other row past the elements is
        // rejected.
        if(row == rows.size() && report.isHasSumRow())
            return new SimpleNotNullProperty<>(columnEntry.getSum(rows));
        throw new IllegalStateException("invalid coordinate " + coordinate);
    }

    @Override
    public boolean isEditable(@NotNull CellCoordinate coordinate) {
        return false;
    }
    
    @Override
    public boolean isSelectable(@NotNull CellCoordinate coordinate) {
        // Header rows cannot be selected; data rows and the sum row can.
        return coordinate.getRow() >= report.getHeaderHeight();
    }

    @Override
    public void activate() {
        // Must be balanced by deactivate, which removes this same listener instance.
        this.report.getRowList().addChangeListener(rowListener);
    }

    @Override
    public void deactivate() {
        this.report.getRowList().removeChangeListener(rowListener);
    }
    
     

    
    
    
    private void populateHeaders(){
        int startOffset = 0;
        if(report.isHasIndexColumn()){
            // Only the bottom header row of the index column gets the label; the rows above it
            // hold blank text.
            propertyCache.put(CellCoordinate.create(report.getHeaderHeight() - 1, 0), new SimpleNotNullProperty<>(UIName.GLOBAL("#")));            
            for(int i = report.getHeaderHeight() - 2; i >= 0; i--){
                propertyCache.put(CellCoordinate.create(i, 0), new SimpleNotNullProperty<>(Text.NIL));
            }
            startOffset = 1;
        }
        
        // Without column labels, only the index column's header cells are cached, and parent
        // headers are skipped as well.
        if(!report.isShowColumnLabels())
            return;
        
        for(int i = 0; i < report.getLeafColumns().size(); i++){
            SimpleColumn childColumn = report.getLeafColumns().get(i);
            // Leaf labels go on the bottom header row with blanks above; the parent headers
            // written afterwards replace some of those blanks.
            propertyCache.put(CellCoordinate.create(report.getHeaderHeight() - 1, i + startOffset), new SimpleNotNullProperty<>(childColumn.getColumnName()));                                              
            for(int r = report.getHeaderHeight() - 2; r >= 0; r--){
                propertyCache.put(CellCoordinate.create(r, i + startOffset), new SimpleNotNullProperty<>(Text.NIL));
            }
        }
        
        int top = 0;
        int left = startOffset;
        // Moves left by a parent's span or by one for a leaf, so each parent label lands over its
        // first leaf. Example: with an index column, a leaf and then a parent spanning 3, the
        // parent goes to column 2 and the next column starts at 5.
        for(Column column : report.getColumns()){
            if(column instanceof ParentColumn) {
                populateParentHeader((ParentColumn)column, top, left);
                left += ((ParentColumn)column).getSpanning();
            } else {
                ++left;
            }
        }
    }
    
    /**
     * Each nesting level is written one row lower, shifted right by the width of the sibling
     * columns before it.
     */
    private void populateParentHeader(ParentColumn parentColumn, int row, int column){
        propertyCache.put(CellCoordinate.create(row, column), new SimpleNotNullProperty<>(parentColumn.getColumnName()));
        int left = 0;
        for(Column col : parentColumn.getChildColumns()){
            if(col instanceof ParentColumn){
                populateParentHeader((ParentColumn)col, row + 1, column + left);
                left += ((ParentColumn)col).getSpanning();
            } else {
                ++left;
            }
        }
    }

    

}
