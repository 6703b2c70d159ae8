/*
 * Keeps the header rows of a tree table whose column tree can be expanded. Level 0 starts as the
 * root's children, and each deeper level holds the children of expanded nodes, aligned under their
 * parent, with the model's placeholder node in every other slot. The constructor subscribes to the
 * model's expanded column set: additions widen all levels and open a new one when needed, and
 * removals narrow them again and drop levels left without expanded nodes. All levels are kept the
 * same length, which is the value column count.
 */
package ln.belnovo.control.grid.treetable;

import com.lucanet.binding.collection.set.R_ObservableSet;
import com.lucanet.binding.collection.set.SetChange;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/*package*/ class MultiLevelColumnHeader<T extends TreeNode<T>> implements ColumnHeader<T> {

    private final TreeTableModel<T> model;
    private final T placeHolder;
    /**
     * One list per header row, index 0 being the top. It is not final because trimLevels replaces
     * it with a prefix view.
     */
    private List<ArrayList<T>> levels = new ArrayList<>();

    /*package*/ MultiLevelColumnHeader(@NotNull T columnHeaderRoot, @NotNull TreeTableModel<T> model) {
        this.model = model;

        model.getExpandedColumnHeaderNodes().addChangeListener((set, change, oldValue, newValue) -> {
            onExpandedNodesChanged(set, change, oldValue, newValue);
        });

        placeHolder = model.getPlaceHolderNode();
        ArrayList<T> root = new ArrayList<>(columnHeaderRoot.getChildren());
        levels.add(root);
    }

    @Override
    public int getColumnLevelCount() {
        return levels.size();
    }

    @Override
    public int getValueColumnCount() {
        return levels.get(0).size();
    }

    @Override
    @NotNull
    public T getColumnNode(int level, int columnIndex) {
        return levels.get(level).get(columnIndex);
    }

    @Override
    @NotNull
    public T getColumnNode(int columnIndex) {
        // Scans from the deepest level upward, so the most detailed header for a column wins. A
        // column that is a placeholder on every level yields the placeholder.
        for (int i = levels.size() - 1; i >= 0; i--) {
            var node = levels.get(i).get(columnIndex);
            if (!node.equals(placeHolder)) {
                return node;
            }
        }
        return placeHolder;
    }

    private void onExpandedNodesChanged(R_ObservableSet<T> set, SetChange change, T oldValue, T newValue) {
        if (change == SetChange.ADDED) {
            insertChildren(newValue);

        } else if (change == SetChange.REMOVED) {
            removeChildren(oldValue, set);
        }
    }

    private void insertChildren(@NotNull T parent) {
        int lvlIdx = model.getLevel(parent);
        List<T> lvl = levels.get(lvlIdx);
        int index = lvl.indexOf(parent);
        // Widening by children minus one slots after the parent lets the parent's own slot hold
        // the first child. Example: with level 0 as [A,B,C], expanding A with three children
        // inserts two placeholders into every level, giving [A,P,P,B,C].
        insertPlaceholders(index, parent.getChildren().size() - 1);
        if (lvlIdx + 1 >= levels.size()) {
            // A new level is sized after the widening, so in the example it is five placeholders
            // long and then receives [a1,a2,a3,P,P].
            addLevel(lvl.size());
        }
        List<T> nextLvl = levels.get(lvlIdx + 1);
        int childIdx = index;
        for (T child : parent.getChildren()) {
            nextLvl.set(childIdx++, child);
        }

    }

    private void insertPlaceholders(int index, int count) {
        for (List<T> lvl : levels) {
            for (int i = 0; i < count; i++) {
                lvl.add(index + 1, placeHolder);
            }
        }

    }

    private void addLevel(int size) {
        ArrayList<T> lvl = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            lvl.add(placeHolder);
        }
        levels.add(lvl);
    }

    private void removeChildren(@NotNull T parent, @NotNull R_ObservableSet<T> expandedSet) {
        int lvlIdx = model.getLevel(parent);
        List<T> lvl = levels.get(lvlIdx);
        List<T> nextLvl = levels.get(lvlIdx + 1);
        int index = lvl.indexOf(parent);
        // The parent's first-child slot goes back to a placeholder before the other child slots
        // are cut, reversing insertChildren.
        nextLvl.set(index, placeHolder);
        removeNodes(index, parent.getChildren().size() - 1);
        trimLevels(parent, expandedSet);
    }

    private void removeNodes(int index, int count) {
        for (List<T> lvl : levels) {
            // each removal shifts the following entries to index + 1
            for (int i = 1; i <= count; i++) {
                lvl.remove(index + 1);
            }
        }
    }

    private void trimLevels(@NotNull T parent, @NotNull R_ObservableSet<T> expandedSet) {
        int endIdx = -1;
        // Finds the first level below the parent's whose level above has no expanded node, and
        // keeps only the levels above it. Level 0 is skipped since it has no level above. Example:
        // if no expanded node is left at level 0, i=1 matches and levels is cut to its first
        // entry.
        for (int i = model.getLevel(parent); i < levels.size(); i++) {
            if (i == 0) {
                continue;
            }
            if (isLevelEmpty(i-1, expandedSet)) {
                endIdx = i;
                break;
            }
        }

        if (endIdx != -1) {
            levels = levels.subList(0, endIdx);
        }
    }

    private boolean isLevelEmpty(int level, @NotNull R_ObservableSet<T> expandedSet) {
        for (T node : expandedSet) {
            if (model.getLevel(node) == level) {
                return false;
            }
        }
        return true;
    }
}
