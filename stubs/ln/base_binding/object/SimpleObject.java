// Stand-in for the missing module ln.base_binding: a nullable observable that keeps one value forever.
package ln.base_binding.object;

import ln.base_binding.underthehood.AbstractObservableValue;

import org.jetbrains.annotations.Nullable;

public class SimpleObject<T> extends AbstractObservableValue<T> implements ObservableObject<T> {

	@Nullable
	private final T value;

	public SimpleObject(@Nullable final T value) {
		super(true);
		this.value = value;
	}

	@Override
	@Nullable
	public T getValueAsObject() {
		return value;
	}
}
