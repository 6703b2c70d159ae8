package ln.belnovo.control.grid.treetable;

import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

/**
 * This class is used as a standard adapter to connect a simple model to a grid.
 * A simple model is one which knows everything it contains. It is possible to "populate" all containers at construction
 * time. There are no elements, which have to be loaded/generated upon expansion.
 */
public class SimpleTreeTableContentModel<T extends TreeNode<T>> extends TreeTableContentModel<T> {

	public SimpleTreeTableContentModel(@NotNull TreeTableModel<T> model) {
		super(model);
	}

	@Override
	protected void initialize() {
		// The containers are created once; the current expansion state is read from the set at any time
		populateChildren(getTreeTableModel().getRowHeaderRoot(), 0, TreeTableModel::getExpandedRowHeaderNodes);
		populateChildren(getTreeTableModel().getColumnHeaderRoot(), 0, TreeTableModel::getExpandedColumnHeaderNodes);
		T placeHolder = getTreeTableModel().getPlaceHolderNode();
		put(placeHolder, new TreeTableNodeContainer<>(getTreeTableModel(), placeHolder, -1));
	}

	private void populateChildren(@NotNull T parent, int level, @NotNull Function<TreeTableModel<T>, W_ObservableSet<T>> setAccessor) {
		for (T child : parent.getChildren()) {
			put(child, new TreeTableNodeContainer<>(getTreeTableModel(), child, level, setAccessor));
			populateChildren(child, level+1, setAccessor);
		}
	}
}
