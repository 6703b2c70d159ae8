// Stand-in for the missing module ln.base_binding: keeps a target map holding a copy (made by a copier) of each value of a source map; released copies go to a releaser.
package ln.base_binding.util;

import com.lucanet.base.collection.map.RMap;
import com.lucanet.binding.collection.map.MapChange;
import com.lucanet.binding.collection.map.MapChangeListener;
import com.lucanet.binding.collection.map.R_ObservableMap;
import com.lucanet.binding.collection.map.W_ObservableMap;

import java.util.function.Consumer;

import ln.base_binding.function.LNFunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MapToMapBinding<K, V> {

	private final R_ObservableMap<K, V> source;
	private final Consumer<V> releaser;
	@Nullable
	private W_ObservableMap<K, V> target;
	@Nullable
	private LNFunction<V, V> copier;
	private final MapChangeListener<K, V> sourceListener = (map, change, key, oldValue, newValue) -> {
		remove(key);
		if (change != MapChange.REMOVED) {
			put(key, newValue);
		}
	};

	public MapToMapBinding(@NotNull final R_ObservableMap<K, V> source, @NotNull final Consumer<V> releaser) {
		this.source = source;
		this.releaser = releaser;
	}

	public void bind(@NotNull final W_ObservableMap<K, V> target, @NotNull final LNFunction<V, V> copier) {
		unbind();
		this.target = target;
		this.copier = copier;
		for (RMap.Entry<K, V> entry : source) {
			put(entry.key(), entry.value());
		}
		source.addChangeListener(sourceListener);
	}

	/** Stops following the source and takes the copies out of the target, releasing each. */
	public void unbind() {
		if (target == null) {
			return;
		}
		source.removeChangeListener(sourceListener);
		for (RMap.Entry<K, V> entry : source) {
			remove(entry.key());
		}
		target = null;
		copier = null;
	}

	private void put(final K key, final V value) {
		if (target != null && copier != null) {
			target.force(key, copier.apply(value));
		}
	}

	private void remove(final K key) {
		if (target != null) {
			final V copy = target.getOrNull(key);
			if (copy != null) {
				target.absent(key);
				releaser.accept(copy);
			}
		}
	}
}
