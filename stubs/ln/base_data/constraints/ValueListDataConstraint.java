// Stand-in for the missing module ln.base_data: ValueListDataConstraint, a value must be one of a fixed list.
package ln.base_data.constraints;

import ln.base_data.Data;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ValueListDataConstraint implements DataConstraint {

	private final List<Data<?>> values;

	public ValueListDataConstraint(@NotNull List<? extends Data<?>> values) {
		this.values = List.copyOf(values);
	}

	public @NotNull List<Data<?>> getValues() {
		return values;
	}

	@Override
	public boolean isValid(@NotNull Data<?> value) {
		return values.contains(value);
	}
}
