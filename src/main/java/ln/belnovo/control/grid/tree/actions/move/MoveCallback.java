/*
 * Decides whether items may be moved under a parent at an insertion index, and performs that move.
 */
package ln.belnovo.control.grid.tree.actions.move;

import com.lucanet.base.collection.list.RList;

public interface MoveCallback<T> {

    boolean isEnabled(T parent, RList<T> toMove, int insertionIndex);

    void move(T parent, RList<T> toMove, int insertionIndex);
}
