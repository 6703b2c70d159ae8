// Stand-in for the missing module ln.base_binding: the plain nullable object property.
package ln.base_binding.object;

import org.jetbrains.annotations.Nullable;

public class SimpleObjectProperty<T> extends AbstractObjectProperty<T> {

	public SimpleObjectProperty(@Nullable final T value) {
		super(value);
	}
}
