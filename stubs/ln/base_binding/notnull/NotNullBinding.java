// Stand-in for the missing module ln.base_binding: a never-null derived value (boxedNotNull), recomputed when its source changes.
package ln.base_binding.notnull;

import java.util.function.Supplier;

import ln.base_binding.ObservableValue;
import ln.base_binding.underthehood.ComputedValue;

import org.jetbrains.annotations.NotNull;

public class NotNullBinding<T> extends ComputedValue<T> implements ObservableNotNull<T> {

	public NotNullBinding(@NotNull final Supplier<T> computation, final ObservableValue<?>... dependencies) {
		super(computation, dependencies);
	}
}
