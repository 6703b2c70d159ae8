// Stand-in for the missing module ln.ui_layout: LayoutPropertiesStore, the per-node layout constraints a parent pane reads.
package ln.ui_layout;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LayoutPropertiesStore {

	private final Map<String, Object> values = new LinkedHashMap<>();

	/** Stores a constraint; {@code null} removes it. */
	public void put(@NotNull String key, @Nullable Object value) {
		if (value == null) values.remove(key);
		else values.put(key, value);
	}

	public @Nullable Object get(@NotNull String key) {
		return values.get(key);
	}

	public @NotNull Map<String, Object> asMap() {
		return Map.copyOf(values);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
