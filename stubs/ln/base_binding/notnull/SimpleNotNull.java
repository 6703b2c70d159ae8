// Stand-in for the missing module ln.base_binding: a never-null observable that keeps one value forever.
package ln.base_binding.notnull;

import java.util.Objects;

import ln.base_binding.underthehood.AbstractObservableValue;

import org.jetbrains.annotations.NotNull;

public class SimpleNotNull<T> extends AbstractObservableValue<T> implements ObservableNotNull<T> {

	private final T value;

	public SimpleNotNull(@NotNull final T value) {
		super(true);
		this.value = Objects.requireNonNull(value, "value");
	}

	@Override
	@NotNull
	public T getValueAsObject() {
		return value;
	}
}
