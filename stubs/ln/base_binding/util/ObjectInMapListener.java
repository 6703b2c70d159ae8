// Stand-in for the missing module ln.base_binding: while active, applies each map entry's value (or the default once absent) to the node found for its key.
package ln.base_binding.util;

import com.lucanet.base.collection.map.RMap;
import com.lucanet.binding.collection.map.MapChange;
import com.lucanet.binding.collection.map.MapChangeListener;
import com.lucanet.binding.collection.map.R_ObservableMap;

import java.util.function.BiConsumer;

import ln.base_binding.function.LNFunction;
import ln.ui_node.UINode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** N is bounded by UINode so that a diamond with implicit lambda parameters (AnchorPane) infers the node type. */
public class ObjectInMapListener<K, V, N extends UINode> {

	private final R_ObservableMap<K, V> map;
	private final BiConsumer<N, V> applier;
	@Nullable
	private final V defaultValue;
	@Nullable
	private LNFunction<K, N> nodeFunction;
	private final MapChangeListener<K, V> mapListener = (map, change, key, oldValue, newValue) ->
			apply(key, change == MapChange.REMOVED ? null : newValue);

	public ObjectInMapListener(@NotNull final R_ObservableMap<K, V> map,
	                           @NotNull final BiConsumer<N, V> applier,
	                           @Nullable final V defaultValue) {
		this.map = map;
		this.applier = applier;
		this.defaultValue = defaultValue;
	}

	public void activate(@NotNull final LNFunction<K, N> nodeFunction) {
		deactivate();
		this.nodeFunction = nodeFunction;
		for (RMap.Entry<K, V> entry : map) {
			apply(entry.key(), entry.value());
		}
		map.addChangeListener(mapListener);
	}

	public void deactivate() {
		if (nodeFunction != null) {
			map.removeChangeListener(mapListener);
			nodeFunction = null;
		}
	}

	private void apply(final K key, @Nullable final V value) {
		final LNFunction<K, N> function = nodeFunction;
		final N node = function == null ? null : function.apply(key);
		if (node != null) {
			applier.accept(node, value == null ? defaultValue : value);
		}
	}
}
