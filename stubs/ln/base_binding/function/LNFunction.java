// Stand-in for the missing module ln.base_binding: a function that maps one value to another.
package ln.base_binding.function;

import java.util.function.Function;

/** A java.util.function.Function, so that boxedNotNull also takes a function of a supertype of the value. */
@FunctionalInterface
public interface LNFunction<T, R> extends Function<T, R> {

	@Override
	R apply(T value);
}
