// Stand-in for the missing module ln.base_binding: a predicate that maps a value to a boolean.
package ln.base_binding.function;

@FunctionalInterface
public interface ToBooleanFunction<T> {

	boolean applyAsBoolean(T value);
}
