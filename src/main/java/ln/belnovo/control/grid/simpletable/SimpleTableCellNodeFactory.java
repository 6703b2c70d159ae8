/*
 * Supplies grid cells for a simple table report and reuses their nodes. getCellContent turns a
 * cell coordinate into a cache key, takes a pooled content stored under that key or builds a new
 * one, binds it to the cell's property and records which key it was handed out with.
 * addUINodeToPile unbinds a content and puts it back into the pool under that recorded key. A
 * content should therefore come from getCellContent before it is passed back to addUINodeToPile.
 */
package ln.belnovo.control.grid.simpletable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import ln.base_binding.Property;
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
import ln.belnovo.control.grid.simpletable.columns.SimpleColumn;

import org.jetbrains.annotations.NotNull;

public class SimpleTableCellNodeFactory<E> implements CachedCellNodeFactory {
    /**
     * Column used in the key of every label cell, so label contents are shared across all columns.
     */
    private static final int NO_COLUMN = -1;
    private static final int ZERO_INDEX = 0;
    /**
     * Pairs each node class with a getter for the property that holds its value.
     */
    private static final ClassOperators<UINode, Property> PROPERTY_ACCESSORS = new ClassOperators<>();
    
    static{
        PROPERTY_ACCESSORS.add(UICheckBox.class, UICheckBox::propSelected);
        PROPERTY_ACCESSORS.add(UILabel.class, UILabeled::propText);
        PROPERTY_ACCESSORS.add(UIItemChooser.class, UIChooserBase::propChosenValue);
        PROPERTY_ACCESSORS.add(UIInputField.class, UIInputField::propValue);
    }
    
    private final SimpleTableReport<E> report;
    private final ContentPool pool = new ContentPool();
    private final Map<GridCellContent, CacheKey> handedOutKeys = new HashMap<>();
    
    
    
    
    /**
     * Pooled contents start empty and are filled only by addUINodeToPile.
     */
    public SimpleTableCellNodeFactory(SimpleTableReport<E> report) {
        this.report = report;            
    }
    
    @Override
    public void addUINodeToPile(@NotNull CellCoordinate coordinate, GridCellContent content, boolean selected, Property property, Bool activated) {
        // Unbinding first keeps a pooled content from still following the old cell's property.
        content.unbindContent(property, activated);
        // Removing the entry means a returned content is no longer tracked while it waits in the
        // pool.
        CacheKey key = handedOutKeys.remove(content);
        pool.offer(key, content);
    }
    
    
    @Override
    public @NotNull GridCellContent getCellContent(@NotNull CellCoordinate coordinate, boolean selected, @NotNull Property<Object> property) {
        CacheKey key = cacheKeyFor(coordinate);
        // A reused content always shares its key, so it was built for the same column or is a
        // label.
        GridCellContent content = pool.poll(key);
        if(content == null)
            content = createContent(coordinate);
        content.bindContent(property);
        // Remembers the key so the content later goes back to the queue it came from.
        handedOutKeys.put(content, key);
        return content;
    }
        
    public void clear(){
        // Only pooled contents are dropped; contents already handed out keep their recorded keys.
        this.pool.clear();
    }
    
    private CacheKey cacheKeyFor(@NotNull CellCoordinate coordinate){
        if(isLabelCoordinate(coordinate)){
            return new CacheKey(NO_COLUMN, false);
        } else {
            return new CacheKey(coordinate.getColumn(), false);
        }
    }
    
    private GridCellContent createContent(@NotNull CellCoordinate coordinate){                
            if(isLabelCoordinate(coordinate)){
                return new LabelGridCellContent();
            } else {
                int column = coordinate.getColumn();
                // With an index column the grid columns are shifted by one, so grid column 3 maps
                // to leaf column 2.
                int addIndex = report.isHasIndexColumn() ? 1 : 0;
                SimpleColumn col = report.getLeafColumns().get(column - addIndex);
                return col.createCellViewer();
            }
    }
    
    // Header cells, the index column and the sum row are shown as plain labels
    private boolean isLabelCoordinate(@NotNull CellCoordinate coordinate){
        // The sum row follows the header and data rows; with header height 2 and 10 rows it is row
        // 12.
        return coordinate.getRow() < report.getHeaderHeight() ||
                (report.isHasIndexColumn() && coordinate.getColumn() == ZERO_INDEX) ||
                (report.isHasSumRow() && coordinate.getRow() == report.getHeaderHeight() + report.getRowList().size());
    }
    
    
    
    /**
     * Holds idle contents in first-in, first-out queues per cache key.
     */
    private static class ContentPool {
        private final Map<CacheKey, Queue<GridCellContent>> queues = new HashMap<>();
        
        public void clear(){
            queues.clear();
        }
        
        private GridCellContent poll(CacheKey key) {
            Queue<GridCellContent> queue = queues.get(key);
            // Returns null when nothing is pooled for the key, so the caller builds new content.
            if(queue == null || queue.isEmpty())
                return null;
            return queue.remove();
        }
        
        private void offer(CacheKey key, GridCellContent content) {
            Queue<GridCellContent> queue = queues.get(key);
            // A key's queue is made on its first offer.
            if(queue == null){
                queue = new LinkedList<>();
                queues.put(key, queue);
            }
            queue.add(content);
        }
    
        
        
    }
    
}
