// Stand-in for the missing module ln.base_binding: a derived observable boolean.
package ln.base_binding.bool;

public interface BooleanBinding extends R_ObservableBoolean {
}
