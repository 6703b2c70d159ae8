// Stand-in for the missing module ln.ui_node: EditChangeListener, told when a grid cell starts or ends being edited.
package ln.ui_node.control.grid.model;

import ln.ui_node.control.grid.CellCoordinate;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface EditChangeListener {

	enum EditChange {
		EDIT,
		COMMIT,
		CANCEL
	}

	void editChanged(@NotNull CellCoordinate coordinate, @NotNull EditChange change);
}
