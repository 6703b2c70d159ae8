// Stand-in for the missing module ln.ui_node: GridAfterLayoutTaskManager, runs work after the grid's next layout;
// the in-memory grid is always laid out, so a task runs at once.
package ln.ui_node.control.grid.model;

import org.jetbrains.annotations.NotNull;

public class GridAfterLayoutTaskManager {

	@FunctionalInterface
	public interface AfterLayoutTask {
		void work();
	}

	public void addTask(@NotNull AfterLayoutTask task) {
		task.work();
	}
}
