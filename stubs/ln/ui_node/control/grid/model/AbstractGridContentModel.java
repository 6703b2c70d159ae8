// Stand-in for the missing module ln.ui_node: AbstractGridContentModel, a content model that tells its row listeners
// (among them its grid) about row changes.
package ln.ui_node.control.grid.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ln.ui_node.control.grid.CellCoordinate;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractGridContentModel implements GridContentModel {

	private final List<ContentChangeListener> rowListeners = new CopyOnWriteArrayList<>();

	@Override
	public boolean isSelectable(@NotNull CellCoordinate coordinate) {
		return true;
	}

	@Override
	public void activate() {
	}

	@Override
	public void deactivate() {
	}

	@Override
	public void addRowListener(@NotNull ContentChangeListener listener) {
		rowListeners.add(listener);
	}

	@Override
	public void removeRowListener(@NotNull ContentChangeListener listener) {
		rowListeners.remove(listener);
	}

	/** Tells the row listeners that rows changed. */
	protected void rowContentChanged(@NotNull ContentChange change) {
		for (ContentChangeListener listener : rowListeners) {
			listener.contentChanged(change);
		}
	}
}
