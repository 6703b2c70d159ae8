// Stand-in for the missing module ln.base_binding: a function that also takes null (it maps null to a value of its own).
package ln.base_binding.function;

@FunctionalInterface
public interface NullSafeFunction<T, R> extends LNFunction<T, R> {
}
