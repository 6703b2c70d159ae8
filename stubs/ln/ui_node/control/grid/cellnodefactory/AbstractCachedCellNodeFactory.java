// Stand-in for the missing module ln.ui_node: AbstractCachedCellNodeFactory, pools cell contents by their supplier's
// cache key and binds them to the cell's property; a NIL key (e.g. the identifier of a node that has none) names no
// kind of content, so such contents are not pooled.
package ln.ui_node.control.grid.cellnodefactory;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import ln.base_binding.Property;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.ui_node.control.grid.CellCoordinate;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractCachedCellNodeFactory implements CachedCellNodeFactory {

	private final Map<Object, Deque<GridCellContent>> pool = new HashMap<>();
	private final Map<GridCellContent, Object> keys = new IdentityHashMap<>();

	/** The supplier of the kind of content the cell needs. */
	protected abstract GridCellContentSupplier<?> getCacheableNodeType(@NotNull CellCoordinate coordinate, boolean edit);

	@Override
	@NotNull
	@SuppressWarnings({"unchecked", "rawtypes"})
	public GridCellContent getCellContent(@NotNull CellCoordinate coordinate, boolean edit, @NotNull Property<Object> property) {
		GridCellContentSupplier supplier = getCacheableNodeType(coordinate, edit);
		Object key = supplier.getCacheKey();
		Deque<GridCellContent> pooled = isNoKind(key) ? null : pool.get(key);
		GridCellContent content = pooled == null || pooled.isEmpty()
				? supplier.createNewGridCellContent(property, edit)
				: pooled.pop();
		keys.put(content, key);
		content.bindContent(property);
		return content;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void addUINodeToPile(@NotNull CellCoordinate coordinate, GridCellContent content, boolean edit, Property property, Bool commit) {
		content.unbindContent(property, commit);
		Object key = keys.remove(content);
		if (!isNoKind(key)) {
			pool.computeIfAbsent(key, k -> new ArrayDeque<>()).push(content);
		}
	}

	private static boolean isNoKind(Object key) {
		return key == null || key instanceof Data data && data.isNIL();
	}

	@Override
	public void clear() {
		pool.clear();
	}
}
