/*
 * Groups child columns under one header, forming a tree that header layout can measure. Depth
 * counts the header levels from this column down; spanning counts the non-parent columns beneath
 * it. Both are computed on the first call and cached. The child list is filled only in the
 * constructor.
 */
package ln.belnovo.control.grid;

import com.lucanet.base.collection.list.RList;
import com.lucanet.base.collection.list.WList;

import java.util.Deque;
import java.util.LinkedList;

import ln.base_data.i18n.UIName;
import ln.base_util.MathUtil;

public class ParentColumn implements Column{

    /**
     * Marks depth and spanning as not yet computed; the computed values are always at least 1.
     */
    private static final int NO_DEPTH = -1;

    private final UIName columnName;
    private final WList<Column> childColumns = WList.of();

    private int depth;
    private int spanning;

    public ParentColumn(final UIName columnName, final Column first, final Column... following){
        this.depth = NO_DEPTH;
        this.spanning = NO_DEPTH;

        // The required first argument guarantees at least one child column.
        this.childColumns.inject(first);   //at least one child column
        this.childColumns.inject(following);

        this.columnName = columnName;
    }

    @Override
    public UIName getColumnName() {
        return columnName;
    }

    public RList<Column> getChildColumns(){
        return childColumns;
    }

    public int getDepth(){
        if(depth == NO_DEPTH){
            int maxDepth = 0;
            for (Column childColumn : childColumns) {
                if (childColumn instanceof ParentColumn) {
                    maxDepth = MathUtil.max(maxDepth, ((ParentColumn) childColumn).getDepth());
                }
            }
            // For example, a parent with only plain children has depth 1, and a parent holding
            // such a parent has depth 2.
            depth = maxDepth + 1;  //add my own depths
        }
        return depth;
    }

    public int getSpanning(){
        if(spanning == NO_DEPTH) {
            int totalSpanning = 0;

            final Deque<Column> queue = new LinkedList<>();
            for (Column child : this.childColumns) {
                queue.add(child);
            }

            // The deque is used as a stack: a parent's children are pushed at the front in reverse
            // order so that they come out in their own order, and each non-parent column adds one.
            // For example, children A and P(B, C) give a spanning of 3.
            while(queue.peekFirst() != null){
                Column child = queue.pollFirst();
                if(child instanceof ParentColumn){
                    final RList<Column> grandChildren =  ((ParentColumn) child).getChildColumns();
                    for(int i = grandChildren.size() - 1; i >= 0; i--){
                        queue.addFirst(grandChildren.get(i));
                        /*when decomposing, the depth first order was to be preserved;
                        since the queue reversed when adding multiple elements, need to reverse theses elements, too
                         */
                    }
                } else {
                    totalSpanning++;
                }
            }
            spanning = totalSpanning;
        }
        return spanning;
    }

}
