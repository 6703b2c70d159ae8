// Stand-in for the missing module ln.base_binding: the plain never-null object property.
package ln.base_binding.notnull;

import org.jetbrains.annotations.NotNull;

public class SimpleNotNullProperty<T> extends AbstractNotNullProperty<T> {

	public SimpleNotNullProperty(@NotNull final T value) {
		super(value);
	}
}
