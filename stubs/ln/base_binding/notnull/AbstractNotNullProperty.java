// Stand-in for the missing module ln.base_binding: the base of the never-null object properties (doSetValue is the hook for subclasses).
package ln.base_binding.notnull;

import ln.base_binding.underthehood.AbstractNullsafeProperty;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractNotNullProperty<T> extends AbstractNullsafeProperty<T> implements NotNullProperty<T> {

	protected AbstractNotNullProperty(@NotNull final T value) {
		super(value);
	}
}
