// Stand-in for the missing module ln.base_binding: the nullable derived value that boxedObject() returns.
package ln.base_binding.underthehood;

import java.util.function.Supplier;

import ln.base_binding.ObservableValue;
import ln.base_binding.object.ObservableObject;

import org.jetbrains.annotations.NotNull;

public class ObjectBinding<T> extends ComputedValue<T> implements ObservableObject<T> {

	public ObjectBinding(@NotNull final Supplier<T> computation, final ObservableValue<?>... dependencies) {
		super(computation, dependencies);
	}
}
